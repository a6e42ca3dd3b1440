/*
 * Carries the ApiStatus of a failed call; two instances are equal when their statuses are equal,
 * and hashCode follows the status.
 */
package com.privetec.android.speakerswire.data

import com.privetec.android.speakerswire.network.ApiStatus

class ErrorResponse<T>(val body: ApiStatus) : ApiResponse<T>() {

    override fun equals(other: Any?): Boolean {
        return this === other ||
            (other is ErrorResponse<*> && body == other.body)
    }

    override fun hashCode() = body.hashCode()

    override fun toString(): String {
        return "ApiErrorResponse(body=$body)"
    }
}
