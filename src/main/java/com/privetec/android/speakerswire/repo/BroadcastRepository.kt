/*
 * Keeps one lazily created repository instance whose deleteBroadcast sends an asynchronous delete
 * request and passes the result to DeleteBroadcastCallback, which notifies the optional listener.
 */
package com.privetec.android.speakerswire.repo

import com.privetec.android.speakerswire.ui.signals.viewmodel.SignalListener
import com.privetec.android.speakerswire.util.retrofitService

class BroadcastRepository () : BaseRepository() {
    private object InstanceHolder {
        val repository = BroadcastRepository()
    }

    companion object {
        val instance: BroadcastRepository by lazy { InstanceHolder.repository }
    }

    fun deleteBroadcast(broadcastId: Long?, listener: SignalListener?) {
        // A null id sends no request, so the listener is not notified.
        broadcastId?.let {
            retrofitService.deleteBroadcast(broadcastId).enqueue(DeleteBroadcastCallback(listener))
        }
    }

}
