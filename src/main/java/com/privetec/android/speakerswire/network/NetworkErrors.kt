/*
 * Maps transport failures from Retrofit calls into ApiResponse errors with Unit data, using
 * negative status codes to keep them apart from server codes. Also checks whether a code equals
 * 1180.
 */
package com.privetec.android.speakerswire.network

import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.util.Logger
import com.privetec.android.speakerswire.util.showToastRes
import retrofit2.Call
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

fun isCode1180(code: Int?): Boolean {
    return if (code == null) false else code == 1180
}

fun <T> toErrorResponse(e: Throwable, call: Call<T>): ApiResponse<Any> {
    val errorResponse = ApiResponse<Any>(data = Unit)
    // Host lookup failures and connection failures both show a no_internet toast and become -100.
    // A timeout becomes -101 and shows no toast.
    when (e) {
        is UnknownHostException -> {
            SpeakerswireApplication.instance.applicationContext.showToastRes(R.string.no_internet)
            errorResponse.message = SpeakerswireApplication.instance.applicationContext.getString(R.string.no_internet)
            errorResponse.statusCode = -100
        }
        is ConnectException -> {
            SpeakerswireApplication.instance.applicationContext.showToastRes(R.string.no_internet)
            errorResponse.message = SpeakerswireApplication.instance.applicationContext.getString(R.string.no_internet)
            errorResponse.statusCode = -100
        }
        is SocketTimeoutException -> {
            errorResponse.message = SpeakerswireApplication.instance.applicationContext.getString(R.string.internet_too_slow)
            errorResponse.statusCode = -101
        }
        else -> when {
                // Cancellation is checked only for other exception types, so a cancelled call that
                // failed with one of the three exceptions above keeps that mapping.
                call.isCanceled -> {
                errorResponse.message = "Cancelled"
                errorResponse.statusCode = -103
            }
            else -> try {
                // In this case statusCode stays at its default of 0, and message is the
                // throwable's localized text, which may be null.
                errorResponse.message = e.localizedMessage
            } catch (ex: Exception) {
                Logger.logError(ex)
            }
        }
    }
    return errorResponse
}
