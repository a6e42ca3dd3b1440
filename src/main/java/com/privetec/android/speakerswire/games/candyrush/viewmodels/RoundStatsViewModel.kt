/*
 * Builds the UI model for a round's stats from the collected points, the score buckets and the
 * level. buildRoundStats formats the level into a string resource. It passes the points LiveData
 * through as the same object, so the view keeps seeing later updates. It then maps each bucket, in
 * list order, to one milestone row.
 */
package com.privetec.android.speakerswire.games.candyrush.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.games.candyrush.models.MilesStoneUiModel
import com.privetec.android.speakerswire.games.candyrush.models.RoundStatsUiModel
import com.privetec.android.speakerswire.models.game.GameScoreBucket
import com.privetec.android.speakerswire.util.Utility

class RoundStatsViewModel : ViewModel() {

    // Stats are only built when at least three score buckets are available
    fun buildRoundStats(pointsCollected: MutableLiveData<Double>, pots: List<GameScoreBucket>?, level: Int): RoundStatsUiModel? =
        if (pots != null && pots.size >= 3) {
            RoundStatsUiModel(
                levelText = SpeakerswireApplication.instance.getString(R.string.level_full_form).format(level),
                points = pointsCollected,
                buckets = this.toBucketModels(pots)
            )
        } else {
            null
        }

    private fun toBucketModels(pots: List<GameScoreBucket>): MutableList<MilesStoneUiModel> {
        val res = mutableListOf<MilesStoneUiModel>()

        pots.forEach {
            // The milestone is the bucket's minScore as an Int, and null is passed on when
            // minScore is null.
            res.add(MilesStoneUiModel(Utility.formatNumber(it.minScore?.toInt()), prizeText(it)))
        }

        return res
    }

    /**
     * A non-blank prize text is shown as it is; otherwise the formatted amount is shown. For
     * example, prize "" with amount 500 shows formatNumber(500).
     */
    private fun prizeText(bucket: GameScoreBucket) =
        if (bucket.prize.isNullOrBlank()) {
            Utility.formatNumber(bucket.amount)
        } else {
            bucket.prize ?: ""
        }

}
