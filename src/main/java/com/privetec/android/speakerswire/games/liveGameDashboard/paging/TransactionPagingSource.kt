/*
 * Feeds transactions to the Paging library one page at a time, keyed by creation time. loadInitial
 * requests with the current time, and loadAfter requests with the createdAt of the previous page's
 * last transaction. The mapper turns each response into UI models before handing them to the
 * paging callback. Every request posts a running state and then a success or failure state to
 * networkState, tagged as initial or later page. A missing or empty body counts as success but is
 * marked not retryable, and pages only extend forward.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.paging

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.privetec.android.speakerswire.games.liveGameDashboard.model.Transaction
import com.privetec.android.speakerswire.games.liveGameDashboard.transformer.ContestUiMapper as TransactionUiModelTransformer
import com.privetec.android.speakerswire.games.liveGameDashboard.uimodel.CashTransactionUiModel
import com.privetec.android.speakerswire.network.ApiClient
import com.privetec.android.speakerswire.network.ApiResponse
import com.privetec.android.speakerswire.network.RetrofitServices
import com.privetec.android.speakerswire.ui.home.status.JobStatus as NetworkState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A [PageKeyedDataSource] that handles network fetching of [Transaction's][Transaction]
 */
class TransactionPagingSource : PageKeyedDataSource<Long, CashTransactionUiModel>() {
    private val api: RetrofitServices = ApiClient.instance.retrofitServices
    /**
     * This one fixed message is used for every failure, and the Throwable is not inspected.
     */
    private val errorMessage = "Some error occurred. Please try again."
    /**
     * The mapper is built on the first non-empty response.
     */
    private val transformer by lazy {
        TransactionUiModelTransformer()
    }

    /**
     * [LiveData] on top of [PagingState] to dispatch state changes.
     */
    val networkState = MutableLiveData<PagingState>()

    companion object {
        private val TAG = TransactionPagingSource::class.java.simpleName
    }

    override fun loadInitial(params: LoadInitialParams<Long>, callback: LoadInitialCallback<Long, CashTransactionUiModel>) {
        // postValue is used because Paging calls these loads off the main thread and Retrofit
        // callbacks may arrive on any thread.
        networkState.postValue(PagingState.InitialState(NetworkState.runningStatus))
        // The current time in milliseconds is the first key; later requests pass createdAt values
        // instead.
        api.transactions(System.currentTimeMillis()).enqueue(object : Callback<ApiResponse<List<Transaction>>> {
            override fun onFailure(call: Call<ApiResponse<List<Transaction>>>, t: Throwable) {
                networkState.postValue(PagingState.InitialState(NetworkState(NetworkState.JobState.FAILED, errorMessage)))
            }

            override fun onResponse(
                call: Call<ApiResponse<List<Transaction>>>,
                response: Response<ApiResponse<List<Transaction>>>
            ) {
                val data = response.body()?.data
                if (!data.isNullOrEmpty()) {
                    val list = transformer.toUiModels(data)
                    // A null previous key means there is no earlier page. The next key is the last
                    // item's createdAt, or -1 when that is null. For example, a page ending at
                    // createdAt 5000 makes loadAfter receive key 5000.
                    callback.onResult(list, null, data.last().createdAt ?: -1L)
                    networkState.postValue(PagingState.InitialState(NetworkState.successStatus))
                } else {
                    // No onResult call is made here, and isRetryable false tells observers that
                    // retrying an empty result is pointless.
                    networkState.postValue(
                        PagingState.InitialState(
                            NetworkState.successStatus,
                            isRetryable = false
                        )
                    )
                }
            }

        })
    }

    override fun loadBefore(params: LoadParams<Long>, callback: LoadCallback<Long, CashTransactionUiModel>) {
        // Nothing is loaded before the initial page.
    }

    override fun loadAfter(params: LoadParams<Long>, callback: LoadCallback<Long, CashTransactionUiModel>) {
        // Logs the key and the requested load size for each page request.
        Log.i(TAG, "Loading Rang " + params.key + " Count " + params.requestedLoadSize)
        networkState.postValue(PagingState.PageState(NetworkState.runningStatus))
        // For key -1 no request is sent and no page is delivered, so paging goes no further.
        when (params.key) {
            // -1 is the next key when the last loaded transaction has no creation time
            -1L -> Unit
            else -> {
                api.transactions(params.key).enqueue(object : Callback<ApiResponse<List<Transaction>>> {
                    override fun onFailure(call: Call<ApiResponse<List<Transaction>>>, t: Throwable) {
                        networkState.postValue(
                            PagingState.PageState(
                                NetworkState(
                                    NetworkState.JobState.FAILED,
                                    errorMessage
                                )
                            )
                        )
                    }

                    override fun onResponse(
                        call: Call<ApiResponse<List<Transaction>>>,
                        response: Response<ApiResponse<List<Transaction>>>
                    ) {
                        val data = response.body()?.data
                        if (!data.isNullOrEmpty()) {
                            val list = transformer.toUiModels(data)
                            // Same key rule as the first page: a page whose last createdAt is 5000
                            // makes the following request use 5000, and a null createdAt yields
                            // -1.
                            val key = data.last().createdAt ?: -1L
                            callback.onResult(list, key)
                            networkState.postValue(PagingState.PageState(NetworkState.successStatus))
                        } else {
                            // An empty page posts success with isRetryable false, marking the end
                            // of the data.
                            networkState.postValue(
                                PagingState.PageState(
                                    NetworkState.successStatus,
                                    isRetryable = false
                                )
                            )
                        }
                    }

                })
            }
        }
    }

    /**
     * A wrapper class for holding the UI state for Paging.
     */
    sealed class PagingState(val networkState: NetworkState, val isRetryable: Boolean) {
        /**
         * PageState is posted by loadAfter and InitialState by loadInitial. isRetryable defaults
         * to true and is set to false only for empty results.
         */
        class PageState(networkState: NetworkState, isRetryable: Boolean = true) :
            PagingState(networkState, isRetryable)

        class InitialState(networkState: NetworkState, isRetryable: Boolean = true) :
            PagingState(networkState, isRetryable)
    }
}
