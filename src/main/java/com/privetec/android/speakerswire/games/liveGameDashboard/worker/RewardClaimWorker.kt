/*
 * Redeems one reward in the background under WorkManager. It reads partKey and rewardId from the
 * input data and blocks on the repository's redeem call. On success it then refreshes user
 * balances. An Error result asks WorkManager to run the job again, while a missing rewardId or any
 * other result ends the job as success.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.privetec.android.speakerswire.games.liveGameDashboard.model.RewardRequestBody
import com.privetec.android.speakerswire.games.p2p.ContestRepository
import com.privetec.android.speakerswire.repo.RepoResult
import com.privetec.android.speakerswire.util.Logger
import kotlinx.coroutines.runBlocking

class RewardClaimWorker(context: Context, workerParams: WorkerParameters): Worker(context, workerParams) {
    override fun doWork(): Result {
        // Falls back to -1 when partKey was not supplied, and that value is still sent in the
        // request.
        val partKey = inputData.getLong("partKey", -1)
        val rewardId = inputData.getString("rewardId") ?: return Result.success()
        var shouldRetry = false
        val body = RewardRequestBody(partKey,rewardId)
        val repoResult = runBlocking {
            ContestRepository.instance.redeem(body)
        }
        if(repoResult is RepoResult.Success){
            runBlocking {
                // A failed balance refresh is only logged, so the claim is still reported as
                // success and is not redeemed again.
                try {
                     ContestRepository.instance.userBalances()
                }catch (e: Exception){
                    Logger.logError(e)
                }
            }
        }else if(repoResult is RepoResult.Error){
            shouldRetry = true
        }
        return if(shouldRetry){
            // WorkManager reschedules doWork later with the same input data.
            Result.retry()
        }else{
            Result.success()
        }
    }
}
