/*
 * Turns the outcome of a Retrofit call into one of three results of the sealed ApiResponse:
 * SuccessResponse, EmptyResponse or ErrorResponse. fromResponse handles calls that reached the
 * server, and fromThrowable handles calls that failed with an exception. Both are called from
 * LiveDataCallAdapter's callback, and NetworkBoundResource later branches on the subclass it
 * receives.
 */
package com.privetec.android.speakerswire.data

import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.network.ApiStatus
import com.privetec.android.speakerswire.network.isCode1180
import com.privetec.android.speakerswire.util.Logger
import com.privetec.android.speakerswire.util.showToastRes
import retrofit2.Call
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Common class used by API responses.
 * @param T the type of the response object
 */
@Suppress("MemberVisibilityCanBePrivate", "CanSealedSubClassBeObject")
sealed class ApiResponse<T> {

    companion object Factory {

        /**
         * Every throwable ends as an ErrorResponse; only the message and code differ. An unknown
         * host or a refused connection also shows a toast and gets code -100. A socket timeout
         * gets code -101 and shows no toast. Any other throwable keeps its localized message and
         * the code that ApiStatus starts with.
         */
        fun <T> fromThrowable(call: Call<T>, e: Throwable) : ApiResponse<T> {
            val error = ApiStatus()
            when (e) {
                is UnknownHostException, is ConnectException -> {
                    val context = SpeakerswireApplication
                        .instance.applicationContext
                    context.showToastRes(R.string.no_internet)
                    error.message = SpeakerswireApplication
                        .instance.applicationContext.getString(R.string.no_internet)
                    error.code = -100
                }
                is SocketTimeoutException -> {
                    error.message = SpeakerswireApplication
                        .instance.applicationContext
                        .getString(R.string.internet_too_slow)
                    error.code = -101
                }
                else -> {
                    try {
                        error.message = e.localizedMessage
                    } catch (e: Exception) {
                        Logger.logError(e)
                    }
                }
            }
            return ErrorResponse(error)
        }

        /**
         * The checks run in order: HTTP failure first, then a missing body, then the wrapper's
         * data field. For example, an HTTP 404 gives an ErrorResponse with code 404 and the HTTP
         * message, and a 2xx response with no body gives an ErrorResponse carrying that 2xx code.
         */
        fun <T> fromResponse(response: Response<T>): ApiResponse<T> {
            return if (response.isSuccessful) {
                @Suppress("DEPRECATION")
                val body = response.body()
                if (body == null) {
                    val error = ApiStatus(
                        code = response.code(),
                        message = response.message() ?: "")
                    ErrorResponse(error)
                } else if (body is com.privetec.android.speakerswire.network.ApiResponse<*>) {
                    // A wrapper with null data is an error only when isCode1180 accepts its
                    // statusCode; otherwise it counts as an EmptyResponse. When data is non-null,
                    // the whole wrapper becomes the success body, not just its data.
                    if (body.data == null) {
                        if (isCode1180(body.statusCode)) {
                            val error = ApiStatus(
                                code = body.statusCode,
                                message = body.message ?: "")
                            ErrorResponse(error)
                        } else {
                            EmptyResponse()
                        }
                    } else {
                        SuccessResponse(body)
                    }
                } else {
                    SuccessResponse(body)
                }
            } else {
                val error = ApiStatus(
                    code = response.code(),
                    message = response.message() ?: "")
                ErrorResponse(error)
            }
        }
    }
}
