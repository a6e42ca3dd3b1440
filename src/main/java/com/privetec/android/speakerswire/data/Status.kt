/*
 * Describes the state of a Resource. Success and Error compare by their contents, so statuses
 * built from equal data or equal ApiStatus values are equal; Loading is a single object.
 */
package com.privetec.android.speakerswire.data

import com.privetec.android.speakerswire.network.ApiStatus

sealed class Status {
    class Success(private val data: Any?) : Status() {
        override fun equals(other: Any?) = this === other || (other is Success && data == other.data)
        override fun hashCode() = data?.hashCode() ?: 0
        override fun toString() = "Success(data=$data)"
    }
    class Error(val error: ApiStatus) : Status() {
        override fun equals(other: Any?) =
            this === other ||
            (other is Error && error == other.error)
        override fun hashCode() = error.hashCode()
        override fun toString() = "Error(error=$error)"
    }
    object Loading : Status()
}
