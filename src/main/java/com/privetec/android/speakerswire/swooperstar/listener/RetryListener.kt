/*
 * Declares a single no-argument callback for asking the listener to retry.
 */
package com.privetec.android.speakerswire.swooperstar.listener

interface RetryListener {
    fun onRetry()
}
