/*
 * Drives a read-through cache and emits its Resource states through one MediatorLiveData. It shows
 * the database value first and asks shouldFetch whether to call the network. A successful network
 * result is saved and the database is then served again. Subclasses supply loadFromDb,
 * shouldFetch, createCall and saveCallResult. The flow starts in the constructor, so it runs as
 * soon as the object is built. Callers observe getAsLiveData; saveCallResult runs on the diskIO
 * executor, while every source change is handled on the main thread.
 */
package com.privetec.android.speakerswire.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.privetec.android.speakerswire.util.Logger

/**
 * A generic class that can provide a resource backed by both the sqlite database and the network.
 */
@Suppress("LeakingThis")
abstract class NetworkBoundResource<ResultType, RequestType>(
    private val appExecutors: AppExecutors
) {
    private val result = MediatorLiveData<Resource<ResultType>>()

    /**
     * The abstract loadFromDb and shouldFetch run from here, before a subclass's own constructor
     * finishes, so implementations must not depend on properties the subclass initializes. Because
     * result.setValue is called here, the object must be built on the main thread.
     */
    init {
        Logger.debug(this, "fetching init")
        result.setValue(Resource.loading(null))
        val dbSource = loadFromDb()
        @Suppress("LeakingThis")
        result.addSource(dbSource) { data ->
            Logger.debug(this@NetworkBoundResource, "fetching db source changed")
            // Only the first database emission decides the branch. The source is removed so it can
            // be re-added with a different observer, which MediatorLiveData would reject while the
            // old one is attached.
            result.removeSource(dbSource)
            if (shouldFetch(data)) {
                Logger.debug(this@NetworkBoundResource, "fetching from network")
                fetchFromNetwork(dbSource)
            } else {
                Logger.debug(this@NetworkBoundResource, "fetching from db")
                result.addSource(dbSource) { newData ->
                    Logger.debug(this@NetworkBoundResource,
                                 "fetching from network: new data found")
                    if (newData != null) {
                        Logger.debug(this@NetworkBoundResource,
                                     "fetching from network: new data nonNull")
                        setValue(Resource.success(newData))
                    }
                }
            }
        }
    }

    private fun setValue(newValue: Resource<ResultType>) {
        if (result.value != newValue) {
            result.setValue(newValue)
        }
    }

    private fun fetchFromNetwork(dbSource: LiveData<ResultType>) {
        val apiResponse = createCall()
        // we re-attach dbSource as a new source
        result.addSource(dbSource) { newData ->
            if (newData != null) {
                // While the request is in flight, each non-null database value is re-emitted as
                // loading with that data.
                setValue(Resource.loading(newData))
            }
        }
        result.addSource(apiResponse) { response ->
            result.removeSource(apiResponse)
            // Both sources are dropped once the response arrives, so later database changes reach
            // only the observers attached in the branches below.
            result.removeSource(dbSource)
            when(response) {
                is SuccessResponse -> {
                    Logger.debug(this@NetworkBoundResource,
                                 "ApiSuccessResponse fetching from network: processing new data found")
                    // Saving runs on the disk executor. The hop back to the main thread is needed
                    // because addSource and setValue must run there, and a fresh loadFromDb picks
                    // up the saved rows.
                    appExecutors.diskIO.execute {
                        saveCallResult(processResponse(response))
                        appExecutors.mainThread.execute {
                            // request a new live data from the database
                            result.addSource(loadFromDb()) {
                                Logger.debug(this@NetworkBoundResource,
                                             "fetching from network: processing new data found")
                                if (it != null) {
                                    setValue(Resource.success(it))
                                }
                            }
                        }
                    }
                }
                is EmptyResponse -> {
                    Logger.debug(this@NetworkBoundResource,
                                 "ApiEmptyResponse fetching from network: processing new data found")
                    appExecutors.mainThread.execute {
                        // reload from disk whatever we had
                        result.addSource(loadFromDb()) {
                            if (it != null) {
                                setValue(Resource.success(it))
                            }
                        }
                    }
                }
                is ErrorResponse -> {
                    Logger.debug(this@NetworkBoundResource,
                                 "ApiErrorResponse fetching from network: processing new data found")
                    // On error, every emission of the old database source becomes an error
                    // Resource with null data, so cached data is not passed along.
                    onFetchFailed()
                    result.addSource(dbSource) {
                        setValue(Resource.error(response.body))
                    }
                }
            }
        }
    }

    fun getAsLiveData() = result as LiveData<Resource<ResultType>>

    protected open fun onFetchFailed() {
        // Do nothing
    }

    protected open fun processResponse(response: SuccessResponse<RequestType>) = response.body

    // Called to save the result of the API response into the database.
    protected abstract fun saveCallResult(item: RequestType)

    // Called with the data in the database to decide whether to Fetch potentially updated data from the network.
    protected abstract fun shouldFetch(data: ResultType?): Boolean

    // Called to get the cached data from the database.
    protected abstract fun loadFromDb(): LiveData<ResultType>

    // Called to create the API call.
    protected abstract fun createCall(): LiveData<ApiResponse<RequestType>>
}
