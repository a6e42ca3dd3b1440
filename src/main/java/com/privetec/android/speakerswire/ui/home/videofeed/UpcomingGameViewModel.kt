/*
 * Finds the id of the next SwooperStar game that still accepts submissions. It runs the repository
 * call on the IO dispatcher, looks at the first games entry, and checks its games in order of
 * start time.
 */
package com.privetec.android.speakerswire.ui.home.videofeed

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import com.privetec.android.speakerswire.models.game.SwooperStarGameTypeDetails
import com.privetec.android.speakerswire.models.trivia.GameInfoModel
import com.privetec.android.speakerswire.repo.GameRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpcomingGameViewModel: ViewModel() {


    suspend fun resolveNextUpcomingGameId(): String? {
        return withContext(Dispatchers.IO){
            // A null response, an empty games list or a null gameListData each fall through to the
            // null result.
            GameRepository.instance.getGameCardDetailsForSwooperstar()?.apply {
                this.games?.firstOrNull()?.apply {
                    // Sorting by startTime, ascending, makes the earliest open game win when
                    // several qualify.
                    gameListData?.sortedWith(GameIdComparator())?.forEach {
                        (it.gameTypeDetails as? SwooperStarGameTypeDetails)?.apply {
                            // A null remaining time counts as 0, so such a game is skipped; the
                            // labelled return exits withContext from inside the inline lambdas.
                            if (submissionEndRemainingTime?:0L > 0){
                                return@withContext it.gameId
                            }
                        }

                    }
                }
            }
            return@withContext null
        }
    }

    private class GameIdComparator: Comparator<GameInfoModel<Parcelable>> {
        override fun compare(p1: GameInfoModel<Parcelable>, p2: GameInfoModel<Parcelable>): Int {
            return compareValues(p1.startTime, p2.startTime)
        }

    }

}
