package com.privetec.android.speakerswire.views

/**
 * Fired when the user taps the view's retry; it carries no reason.
 */
interface Listener {
    fun onRetry()
}
