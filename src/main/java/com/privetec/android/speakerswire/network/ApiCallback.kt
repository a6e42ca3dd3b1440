/*
 * Turns Retrofit callbacks into two outcomes, onSuccess or onError, which subclasses implement. A
 * successful HTTP reply is routed by the statusCode inside its ApiResponse envelope. HTTP errors,
 * empty bodies and transport failures become synthetic ApiResponse errors with Unit data.
 * Subclasses can override allowsNullData to accept success replies that carry no data.
 */
package com.privetec.android.speakerswire.network

import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.util.Utility
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class ApiCallback<T : ApiResponse<*>> protected constructor() : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                when {
                    // A logged-in user is forced to log out first; the error is reported either way
                    body.statusCode == 1006 -> GlobalScope.launch(Dispatchers.IO) {
                        if (UserManager.getInstance().isLoggedIn) {
                            Utility.onUserForceLogout()
                        }
                        // For this code, onError runs later on the main thread, after the logout
                        // check has finished on IO, rather than inside onResponse.
                        withContext(Dispatchers.Main) {
                            onError(body)
                        }
                    }
                    // For 200 or 2000 with null data and allowsNullData false, onError receives a
                    // new response that holds only that statusCode.
                    body.statusCode == 2000 || body.statusCode == 200 -> if (allowsNullData() || body.data != null) {
                        onSuccess(body)
                    } else {
                        onError(ApiResponse(statusCode = body.statusCode, data = Unit))
                    }
                    body.statusCode == 2 -> onSuccess(body)
                    body.statusCode == 3 -> onSuccess(body)
                    else -> onError(body)
                }
            } else {
                onError(ApiResponse(statusCode = response.code(), message = response.message(), data = Unit))
            }
        } else {
            // Any non-2xx HTTP reply becomes statusCode -102, and the error body is not read.
            onError(ApiResponse(statusCode = -102, data = Unit))
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        onError(toErrorResponse(t, call))
    }

    abstract fun onSuccess(data: T)

    open fun allowsNullData(): Boolean {
        return false
    }

    abstract fun onError(response: ApiResponse<*>)
}
