package com.privetec.android.speakerswire.data

import androidx.lifecycle.LiveData

/**
 * A LiveData class that has a `null` value.
 */
class EmptyLiveData<T> private constructor() : LiveData<T>() {
    init {
        // Posted rather than set, so the null arrives asynchronously on the main thread.
        @Suppress("NULL_FOR_NONNULL_TYPE")
        postValue(null)
    }

    companion object {
        fun <T> create (): LiveData<T> {
            return EmptyLiveData()
        }
    }
}
