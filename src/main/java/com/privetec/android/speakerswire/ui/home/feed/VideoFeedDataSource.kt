/*
 * Loads the home video feed page by page for the paging library, keyed by page number. loadInitial
 * fetches the first page and loadAfter fetches each following key. Both map the response to
 * VideoUIModel items with videoList and pass the next key on. Every request and its outcome is
 * also posted to networkState as a LoadState, whose subclass tells an initial load from an append,
 * so observers can show progress or the error message.
 */
package com.privetec.android.speakerswire.ui.home.feed

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.privetec.android.speakerswire.models.game.VideoFeed
import com.privetec.android.speakerswire.models.game.videoList
import com.privetec.android.speakerswire.network.ApiClient
import com.privetec.android.speakerswire.network.ApiResponse
import com.privetec.android.speakerswire.ui.home.model.VideoUIModel
import com.privetec.android.speakerswire.ui.home.status.JobStatus
import com.privetec.android.speakerswire.util.orFalse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VideoFeedDataSource : PageKeyedDataSource<Int, VideoUIModel>() {
    companion object {
        private val TAG = VideoFeedDataSource::class.java.simpleName
    }

    /**
     * postValue is used throughout because it can be called from any thread.
     */
    val networkState = MutableLiveData<LoadState>()
    private val retrofitServices = ApiClient.instance.retrofitServices
    /**
     * One fixed message is used for every failure; neither the throwable nor the HTTP status is
     * passed on.
     */
    private val errorMessage = "Some error occurred. Please try again."

    /**
     * Fixed at 10 per request; the load sizes the paging library requests are not sent to the
     * server.
     */
    private val pageSize = 10

    /**
     * Only read by loadInitial, which always asks for this page; loadAfter takes its page from
     * params.key instead.
     */
    private var page = 0

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, VideoUIModel>) {
        networkState.postValue(LoadState.InitialLoadState(JobStatus.runningStatus))
        retrofitServices.paginatedFeed(page, pageSize).enqueue(object : Callback<ApiResponse<VideoFeed>> {
            override fun onFailure(call: Call<ApiResponse<VideoFeed>>, t: Throwable) {
                networkState.postValue(LoadState.InitialLoadState(JobStatus(JobStatus.JobState.FAILED, errorMessage)))
            }

            override fun onResponse(call: Call<ApiResponse<VideoFeed>>, response: Response<ApiResponse<VideoFeed>>) {
                val feed = response.body()?.data
                // When the body or its data is null, or the content list is empty, onResult is not
                // called; an error status is posted as FAILED, otherwise the state is LOADED.
                if (feed != null && !feed.content?.isEmpty().orFalse()) {
                    val list = feed.videoList()
                    // A null previous key tells the paging library there is nothing before this
                    // page, and page + 1 makes the first loadAfter ask for page 1 when page is 0.
                    callback.onResult(list, null, page + 1)
                    networkState.postValue(LoadState.InitialLoadState(JobStatus.successStatus))

                } else if (!response.isSuccessful) {
                    networkState.postValue(LoadState.InitialLoadState(JobStatus(JobStatus.JobState.FAILED, errorMessage)))
                } else {
                    networkState.postValue(LoadState.InitialLoadState(JobStatus.successStatus))
                }
            }
        })
    }

    /**
     * Left empty because the initial load hands on no previous key.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, VideoUIModel>) {}

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, VideoUIModel>) {
        Log.i(TAG, "Loading Rang " + params.key + " Count " + params.requestedLoadSize)
        networkState.postValue(LoadState.AppendLoadState(JobStatus.runningStatus))
        // For example, after the initial page 0, key 1 is requested here with size 10, and a
        // non-empty result hands on key 2.
        retrofitServices.paginatedFeed(params.key, pageSize).enqueue(object : Callback<ApiResponse<VideoFeed>> {
            override fun onFailure(call: Call<ApiResponse<VideoFeed>>, t: Throwable) {
                networkState.postValue(LoadState.AppendLoadState(JobStatus(JobStatus.JobState.FAILED, errorMessage)))
            }

            override fun onResponse(call: Call<ApiResponse<VideoFeed>>, response: Response<ApiResponse<VideoFeed>>) {
                val feed = response.body()?.data
                if (feed != null && !feed.content?.isEmpty().orFalse()) {
                    val list = feed.videoList()
                    callback.onResult(list, params.key + 1)
                    networkState.postValue(LoadState.AppendLoadState(JobStatus.successStatus))
                } else if (!response.isSuccessful) {
                    networkState.postValue(LoadState.AppendLoadState(JobStatus(JobStatus.JobState.FAILED, errorMessage)))
                } else {
                    // A successful response with no content posts a success status without calling
                    // onResult, so no further key is handed on.
                    networkState.postValue(LoadState.AppendLoadState(JobStatus.successStatus))
                }
            }
        })
    }


    // Network state of either the initial load or an appended page
    sealed class LoadState(val networkState: JobStatus) {
        class InitialLoadState(networkState: JobStatus) : LoadState(networkState)
        class AppendLoadState(networkState: JobStatus) : LoadState(networkState)
    }
}
