/*
 * Turns awaited API calls into results in two forms: invokeAPI gives a RepoResult Success or
 * Error, and callAPI gives a RepoNetworkResult that keeps the response and may add an exception.
 * Both treat status codes 200, 2000, 2 and 3 as success, and both treat 1006 as a forced logout
 * launched on an IO coroutine. Thrown exceptions are caught, and callAPI also fills in a readable
 * message and a negative status code for network failures. networkBoundResource adapts ready
 * LiveData sources and lambdas into a NetworkBoundResource that uses the shared AppExecutors.
 */
package com.privetec.android.speakerswire.repo

import androidx.lifecycle.LiveData
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.data.AppExecutors
import com.privetec.android.speakerswire.data.NetworkBoundResource
import com.privetec.android.speakerswire.data.ApiResponse as NetworkResponse
import com.privetec.android.speakerswire.data.Resource
import com.privetec.android.speakerswire.network.ApiResponse
import com.privetec.android.speakerswire.util.Logger
import com.privetec.android.speakerswire.util.Utility
import com.privetec.android.speakerswire.util.showToastRes
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class BaseRepository {

    /**
     * Built on first use, then shared by every resource this repository creates.
     */
    internal val appExecutors: AppExecutors by lazy {
        AppExecutors()
    }


    /**
     * Any exception from awaiting the call becomes RepoResult.Error instead of propagating to the
     * caller.
     */
    suspend fun <T> invokeAPI(apiCall: Deferred<ApiResponse<T>>): RepoResult<T> {
        return try {
            val response = apiCall.await()
            handleApiResponse(response)
        } catch (e: Exception) {
            handleApiException(e)
        }
    }

    private fun <T> handleApiResponse(response: ApiResponse<T>): RepoResult<T> {
        // The whole response is wrapped on success; any other code becomes an Error whose
        // exception carries the server's message.
        return when (response.statusCode) {
            200 -> {
                RepoResult.Success(response)
            }
            2000 -> {
                RepoResult.Success(response)
            }
            2 -> {
                RepoResult.Success(response)
            }
            3 -> {
                RepoResult.Success(response)
            }
            1006 -> {
                // Forced logout: log the user out if still logged in
                GlobalScope.launch(Dispatchers.IO) {
                    if (UserManager.getInstance().isLoggedIn) {
                        Utility.onUserForceLogout()
                    }
                }
                // The logout coroutine is not awaited, so this Error returns before the logout has
                // run.
                RepoResult.Error(Exception(response.message))
            }
            else -> {
                RepoResult.Error(Exception(response.message))
            }
        }
    }

    private fun <T> handleApiException(e: Exception): RepoResult<T> {
        return RepoResult.Error(e)
    }


    /**
     * Unlike invokeAPI, the caller can read statusCode and message from the returned response even
     * when the call failed.
     */
    suspend fun <T> callAPI(apiCall: Deferred<ApiResponse<T>>): RepoNetworkResult<T> {
        return try {
            val response = apiCall.await()
            handleResponse(response)
        } catch (e: Exception) {
            handleException(e)
        }
    }


    private fun <T> handleResponse(response: ApiResponse<T>): RepoNetworkResult<T> {


        // Same success codes as handleApiResponse; a failure keeps the original response and adds
        // an exception built from its message.
        return when (response.statusCode) {
            1006 -> {
                // Forced logout: log the user out if still logged in
                GlobalScope.launch(Dispatchers.IO) {
                    if (UserManager.getInstance().isLoggedIn) {
                        Utility.onUserForceLogout()
                    }
                }
                RepoNetworkResult(response, Exception(response.message))
            }

            2000 -> {
                RepoNetworkResult(response)
            }

            200 -> {
                RepoNetworkResult(response)
            }

            2 -> {
                RepoNetworkResult(response)
            }

            3 -> {
                RepoNetworkResult(response)
            }
            else -> {
                RepoNetworkResult(response, Exception(response.message))
            }
        }
    }


    private fun <T> handleException(e: Exception): RepoNetworkResult<T> {

        // Starts from an empty result; the response fields are then set by exception type.
        val networkResult = RepoNetworkResult<T>().apply {
            exception = e
        }

        // For an unknown host or a refused connection, the no-internet toast is posted to the main
        // thread, and the response gets that text and status -100.
        if (e is UnknownHostException || e is ConnectException) {
            GlobalScope.launch(Dispatchers.Main) {
                SpeakerswireApplication.instance.applicationContext.showToastRes(R.string.no_internet)
            }

            networkResult.response.message = SpeakerswireApplication.instance.applicationContext.getString(R.string.no_internet)
            networkResult.response.statusCode = -100

        } else if (e is SocketTimeoutException) {
            // A timeout gets the slow-internet text and status -101, but no toast.
            networkResult.response.message = SpeakerswireApplication.instance.applicationContext.getString(R.string.internet_too_slow)
            networkResult.response.statusCode = -101

        } else {
            try {
                // Other exceptions pass their localized message through; if that fails, the error
                // is logged and the message stays unchanged.
                networkResult.response.message = e.localizedMessage
            } catch (e1: Exception) {
                Logger.logError(e1)
            }
        }

        return networkResult
    }


    /**
     * The anonymous subclass hands back dbCall and networkCall exactly as given, so the same
     * LiveData instances are observed. It forwards saving and the fetch decision to the two
     * lambdas.
     */
    fun <ResultType, RequestType> networkBoundResource(
            dbCall: LiveData<ResultType>,
            networkCall: LiveData<NetworkResponse<RequestType>>,
            saveCallResult: (RequestType) -> Unit,
            shouldFetch: (ResultType?) -> Boolean): LiveData<Resource<ResultType>> {

        return object : NetworkBoundResource<ResultType, RequestType>(appExecutors){

            override fun loadFromDb(): LiveData<ResultType> {
                return dbCall
            }

            override fun createCall(): LiveData<NetworkResponse<RequestType>> {
                return networkCall
            }

            override fun saveCallResult(requestType: RequestType) {
                saveCallResult.invoke(requestType)
            }

            override fun shouldFetch(data: ResultType?): Boolean {
                return shouldFetch.invoke(data)
            }

        }.getAsLiveData()
    }
}
