/*
 * Retries a failed call up to maxRetries times, one by default, counting in retryCount, and only
 * then passes the last error to handleResponse.
 */
package com.privetec.android.speakerswire.network

import retrofit2.Call

abstract class RetryCallback<T : ApiResponse<out Any>>(private val call: Call<T>, private val maxRetries: Int = 1) : ApiCallback<T>() {
    private var retryCount = 0

    override fun onError(response: ApiResponse<*>) {
        if (retryCount < maxRetries) {
            retryCount++
            retry()
        } else {
            handleResponse(response)
        }
    }

    private fun retry() {
        // A Retrofit Call runs only once, so a clone is enqueued, reusing this callback and its
        // retry count.
        call.clone().enqueue(this)
    }

    abstract fun handleResponse(response: ApiResponse<*>)
}
