/*
 * Loads one video's detail by videoId from ContestRepository and publishes the outcome as a
 * UiState through videoDetail. Callers observe videoDetail and call fetchVideoDetail, and each run
 * posts exactly one state.
 */
package com.privetec.android.speakerswire.games.p2p

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.privetec.android.speakerswire.helper.BaseViewModel
import com.privetec.android.speakerswire.models.game.toVideoUIModel
import com.privetec.android.speakerswire.models.state.UiState
import com.privetec.android.speakerswire.repo.RepoResult
import com.privetec.android.speakerswire.ui.home.model.VideoUIModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SingleVideoActivityViewModel(
    val videoId: String
) : BaseViewModel() {

    private val mutableVideoDetail = MutableLiveData<UiState>()
    val videoDetail: LiveData<UiState>
        get() = mutableVideoDetail

    fun fetchVideoDetail(): Job = ioScope.launch {
        when (val result = ContestRepository.instance.fetchSwooperstarVideoDetail(videoId)) {
            is RepoResult.Success -> {
                // Only the first returned item is used, and a null or empty data list passes null
                // into toVideoUIModel.
                val videoUIModel = toVideoUIModel(result.response.data?.firstOrNull())

               // A null model becomes Success.Empty rather than a failure.
               val uiState = videoUIModel?.let { WithVideoUIModel(videoUIModel = videoUIModel) }
                ?: UiState.Success.Empty

                // postValue is used because this coroutine may run off the main thread.
                mutableVideoDetail.postValue(uiState)

            }
            is RepoResult.Error -> {
                mutableVideoDetail.postValue(UiState.Failure.Unknown)
            }
        }
    }


    data class WithVideoUIModel(
        val videoUIModel: VideoUIModel
    ) : UiState.Success()

}
