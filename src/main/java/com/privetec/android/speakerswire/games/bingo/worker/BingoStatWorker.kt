/*
 * Background job that reports a game's claimable card positions. It reads GAME_ID, loads that
 * game's stored cards, and posts one BingoStat per card. On success it clears the game; if the
 * post fails, it asks WorkManager to retry.
 */
package com.privetec.android.speakerswire.games.bingo.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.privetec.android.speakerswire.db.dao.SessionDao
import com.privetec.android.speakerswire.games.bingo.BingoCardUtils
import com.privetec.android.speakerswire.models.bingo.BingoStat
import com.privetec.android.speakerswire.repo.BingoRepository

class BingoStatWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    /**
     * The DAO is resolved on the first use of bingoDao inside doWork, not when the worker is
     * constructed.
     */
    private val bingoDaoLazy = lazy(BingoDaoProvider)
    private val bingoDao:SessionDao
     get() {
         return bingoDaoLazy.value
     }

    override fun doWork(): Result {
        // A missing or empty id, a null query result or an empty card list all end in success
        // without any request, so nothing is retried.
        return inputData.getString("GAME_ID")
                ?.let { gameId -> bingoDao.findByUser(gameId)?.map { entity -> BingoStat(BingoCardUtils.helper.getClaimablePositions(entity), entity.cardId) }?.let { bingoStat -> if(bingoStat.isNotEmpty() && gameId.isNotEmpty()) Pair(gameId, bingoStat) else null }}
                ?.let {(gameId,bingoStat) ->
                    val response = BingoRepository.instance.postStreak(gameId, bingoStat.toMutableList())
                    if(response.isSuccessful()){
                        BingoRepository.instance.clearGame(gameId)
                        Result.success()
                    } else Result.retry()
                }?: Result.success()
    }

}
