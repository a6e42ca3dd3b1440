package com.privetec.android.speakerswire.views

/**
 * Fired once the view is dismissed; it carries no reason.
 */
interface Listener {
    fun onDismissed()
}
