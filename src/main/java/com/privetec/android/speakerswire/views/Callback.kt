package com.privetec.android.speakerswire.views

/**
 * Fired when the user taps the view's close; it carries no result.
 */
interface Callback {
    fun onClose()
}
