/*
 * Wraps the body of a successful call; equality follows the body, and a null body hashes to 0.
 */
package com.privetec.android.speakerswire.data

class SuccessResponse<T>(val body: T) : ApiResponse<T>() {

    override fun equals(other: Any?): Boolean {
        return this === other ||
            (other is SuccessResponse<*> && body == other.body)
    }

    override fun hashCode() = body?.hashCode() ?: 0

    override fun toString(): String {
        return "ApiSuccessResponse(body=$body)"
    }
}
