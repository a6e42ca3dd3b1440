/*
 * Loads the current reward from ContestRepository on the IO scope, checks it and publishes through
 * reward either a success state that wraps a ScratchRewardUIModel or a failure. claimReward
 * depends on that published success. It enqueues a RewardClaimWorker that needs a network
 * connection and carries the reward id and key, then logs an analytics event. mutableReward is the
 * only state the two calls share.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.privetec.android.speakerswire.analytics.Analytics.ContestEvents
import com.privetec.android.speakerswire.games.liveGameDashboard.util.getCurrencyRewardIcon
import com.privetec.android.speakerswire.games.liveGameDashboard.uimodel.ScratchRewardUIModel
import com.privetec.android.speakerswire.games.liveGameDashboard.worker.RewardClaimWorker
import com.privetec.android.speakerswire.games.p2p.ContestRepository
import com.privetec.android.speakerswire.helper.BaseViewModel
import com.privetec.android.speakerswire.models.state.UiState
import com.privetec.android.speakerswire.repo.RepoResult
import com.privetec.android.speakerswire.util.firstNonNull
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class RewardScratchViewModel : BaseViewModel() {
    /**
     * Written only from the background coroutine through postValue. reward exposes it read-only to
     * observers.
     */
    private val mutableReward = MutableLiveData<UiState>()
    val reward: LiveData<UiState> = mutableReward

    fun fetchReward() {
        ioScope.launch {
            val response = ContestRepository.instance.getReward()
            if (response is RepoResult.Success) {
                val model = response.response.data
                // Each field the UI model needs is checked here. A single missing value publishes
                // the same failure as a failed request, never a partial reward.
                if (model == null || model.rewardId == null || model.rewardStatus == null || model.text == null ||
                    model.partKey == null || model.rewardUnits == null || model.rewardType == null
                ) {
                    mutableReward.postValue(UiState.Failure.CustomError(""))
                    return@launch
                }
                // The description slot gets an empty string, and units get a leading plus sign, so
                // a value that prints as 50 becomes "+50".
                mutableReward.postValue(
                    RewardScratchViewModel.WithRewardData(
                        ScratchRewardUIModel(
                            model.rewardId,
                            getCurrencyRewardIcon(model.rewardType),
                            model.text,
                            "",
                            model.partKey,
                            model.ctaText.firstNonNull(""),
                            "+${model.rewardUnits}",
                            model.rewardType,
                            model.rewardStatus
                        )
                    )
                )
                return@launch
            }

            mutableReward.postValue(UiState.Failure.CustomError(""))
        }
    }

    fun claimReward() {
        // reward.value only holds what postValue has already delivered to the main thread. A claim
        // made before the fetch result lands therefore does nothing.
        val data = reward.value
        if (data is RewardScratchViewModel.WithRewardData) {
            val myConstraints: Constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // The work runs only while a network is connected. It retries with exponential backoff
            // starting at two minutes, so successive retries wait about 2, 4, then 8 minutes.
            val rewardClaimWorker = OneTimeWorkRequest.Builder(RewardClaimWorker::class.java)
                .setConstraints(myConstraints)
                .setInputData(buildInputData(data.data.rewardId, data.data.parkKey))
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 2, TimeUnit.MINUTES)
                .build()
            WorkManager
                .getInstance()
                .enqueue(rewardClaimWorker)
            // The analytics event fires as soon as the work is enqueued, not when the worker
            // succeeds.
            val rewardData = mutableReward.value
            if (rewardData is RewardScratchViewModel.WithRewardData) {
                ContestEvents.trackDailyRewardRedeemed(rewardData.data)
            }
        }
    }

    /**
     * The worker receives its input under the keys rewardId and partKey.
     */
    private fun buildInputData(rewardId: String, partKey: Long) = Data.Builder()
        .putString("rewardId", rewardId)
        .putLong("partKey", partKey)
        .build()


    data class WithRewardData(val data: ScratchRewardUIModel) : UiState.Success()
}
