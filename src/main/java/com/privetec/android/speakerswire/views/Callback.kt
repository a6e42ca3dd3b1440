package com.privetec.android.speakerswire.views

/**
 * Signals that an operation has finished; it carries no result.
 */
interface Callback {
    fun onCompleted()
}
