/*
 * Backs a broadcast voting screen by exposing LiveData for a shuffled video list, the vote
 * outcome, the winner board, the share message and the remaining play time. Each loader launches
 * on ioScope, calls the SwooperStarRepository singleton and publishes the result with postValue,
 * because the coroutine runs off the main thread. The methods share no state beyond these fields,
 * so they can be called in any order.
 */
package com.privetec.android.speakerswire.swooperstar.viewmodel

import androidx.lifecycle.MutableLiveData
import com.privetec.android.speakerswire.helper.BaseViewModel
import com.privetec.android.speakerswire.models.ShareMessageModel
import com.privetec.android.speakerswire.network.ApiResponse
import com.privetec.android.speakerswire.repo.GameRepository
import com.privetec.android.speakerswire.swooperstar.repo.SwooperStarRepository
import com.privetec.android.speakerswire.swooperstar.models.SwooperstarBroadcastDetail
import com.privetec.android.speakerswire.swooperstar.models.SwooperstarTimeRemainingModel
import com.privetec.android.speakerswire.swooperstar.models.SwooperstarWinnerModel
import com.privetec.android.speakerswire.swooperstar.models.request.SwooperstarSubmitVoteModel
import java.util.Collections
import kotlinx.coroutines.launch

class SwooperStarBroadcastViewModel : BaseViewModel() {


    val broadcastVideos = MutableLiveData<ArrayList<SwooperstarBroadcastDetail>>()
    val voteSubmitted = MutableLiveData<Boolean>()
    val winnerBoard = MutableLiveData<SwooperstarWinnerModel>()
    val shareMessageResult : MutableLiveData<ApiResponse<ShareMessageModel>> = MutableLiveData()

    /**
     * Nullable because a successful response may still carry no data, and that null is posted as
     * is.
     */
    val videoPlayTimeRemaining = MutableLiveData<SwooperstarTimeRemainingModel?>()

    fun getShareMessage(type: String) : MutableLiveData<ApiResponse<ShareMessageModel>> {
        // Passes shareMessageResult in so the repository can deliver into the field that observers
        // already watch.
        return GameRepository.instance.fetchShareMessage(shareMessageResult, type)
    }

    fun getSwooperStarVideoList(gameId: String) {
        ioScope.launch {
            val videos:ArrayList<SwooperstarBroadcastDetail> = SwooperStarRepository.instance.loadSwooperstarVideos(gameId)
            // The shuffle happens in place before posting, so the order of videos differs on each
            // load.
            Collections.shuffle(videos)
            broadcastVideos.postValue(videos)
        }
    }

    fun updateVideoSelection(gameId: String, broadcastId: Long, isSelected: Boolean) {
        ioScope.launch {
            // Nothing is posted here, so observers get no confirmation that the selection was
            // saved.
            SwooperStarRepository.instance.saveVideoState(gameId, broadcastId, isSelected)
        }
    }

    fun submitVote(data: SwooperstarSubmitVoteModel, gameId: String) {
        ioScope.launch {
            val submitVote = SwooperStarRepository.instance.submitSwooperStarVote(data, gameId)
            // Whatever Boolean the repository returns is posted directly, so observers must tell
            // success from failure by its value.
            voteSubmitted.postValue(submitVote)
        }
    }

    fun fetchWinnerBoardList(gameId: String) {
        ioScope.launch {
            val swooperStarInfraResult = SwooperStarRepository.instance.fetchWinnerBoard(gameId)
            // On an exception nothing is posted, so observers keep the previous board and receive
            // no error signal.
            if (swooperStarInfraResult.exception == null) {
                winnerBoard.postValue(swooperStarInfraResult.response?.data)
            }
        }
    }

    fun videoPlayRemainingTime(gameId: String) {
        ioScope.launch {
            val swooperstarTimeRemainingInfraResult = SwooperStarRepository.instance.fetchRemainingTime(gameId)
            // As with the winner board, a failure leaves the last posted time in place.
            if (swooperstarTimeRemainingInfraResult.exception == null) {
                videoPlayTimeRemaining.postValue(swooperstarTimeRemainingInfraResult.response?.data)
            }
        }
    }
}
