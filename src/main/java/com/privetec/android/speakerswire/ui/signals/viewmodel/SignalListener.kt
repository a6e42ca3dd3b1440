/*
 * Callback with a single no-argument notice that a broadcast was deleted.
 */
package com.privetec.android.speakerswire.ui.signals.viewmodel

interface SignalListener {
    fun onBroadcastDeleted()
}
