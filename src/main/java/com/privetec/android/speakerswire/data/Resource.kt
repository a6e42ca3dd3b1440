/*
 * Pairs a Status with the data shown alongside it: success always carries data, error never does,
 * and loading may carry cached data or null.
 */
package com.privetec.android.speakerswire.data

import com.privetec.android.speakerswire.network.ApiStatus

/**
 * A generic class that holds a value with its loading status.
 */
class Resource<T> private constructor(
    val status: Status,
    val data: T?
) {
    companion object {
        fun <T> success(data: T): Resource<T> {
            return Resource(Status.Success(data), data)
        }

        fun <T> error(error: ApiStatus): Resource<T> {
            return Resource(Status.Error(error), null)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.Loading, data)
        }
    }
}
