/*
 * Adapts each Retrofit Call into a CallLiveData, which starts the request when it first gains an
 * active observer. It then posts the ApiResponse built by ApiResponse.fromResponse or
 * fromThrowable. CallAdapterFactory creates the adapter with the body type, and Retrofit calls
 * adapt for each service method invocation.
 */
package com.privetec.android.speakerswire.data

import androidx.lifecycle.LiveData
import com.privetec.android.speakerswire.util.Logger
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A Retrofit adapter that converts the [Call]s into [LiveData] of [ApiResponse].
 * @param responseType The response type.
 */
class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<ApiResponse<R>>> {

    /**
     * Retrofit uses this type to pick the converter for the response body, so it is the inner body
     * type, not the LiveData type.
     */
    override fun responseType(): Type {
        return responseType
    }

    override fun adapt(call: Call<R>): LiveData<ApiResponse<R>> {
        return toLiveData(call)
    }

    fun toLiveData(call: Call<R>) : LiveData<ApiResponse<R>> {
        return CallLiveData(call)
    }

    class CallLiveData<R>(private val call : Call<R>) : LiveData<ApiResponse<R>>() {

        /**
         * Prevents re-enqueueing when observers leave and come back, since a Retrofit Call can be
         * executed only once.
         */
        private val started = AtomicBoolean(false)

        override fun onActive() {
            super.onActive()
            // the call is enqueued only once, on the first activation
            if (started.compareAndSet(false, true)) {
                call.enqueue(object : Callback<R> {
                    override fun onResponse(call: Call<R>, response: Response<R>) {
                        Logger.debug(this, "fetching LiveDataCallAdapter response")
                        // postValue can be called from whatever thread delivers the callback.
                        postValue(ApiResponse.fromResponse(response))
                    }

                    override fun onFailure(call: Call<R>, throwable: Throwable) {
                        Logger.debug(this, "fetching LiveDataCallAdapter failure")
                        postValue(ApiResponse.fromThrowable(call, throwable))
                    }
                })
            }
        }
    }
}
