package com.privetec.android.speakerswire.repo

import com.privetec.android.speakerswire.network.ApiCallback
import com.privetec.android.speakerswire.network.ApiResponse
import com.privetec.android.speakerswire.ui.signals.viewmodel.SignalListener

class DeleteBroadcastCallback(private val listener: SignalListener?) : ApiCallback<ApiResponse<Boolean>>() {

    override fun onSuccess(response: ApiResponse<Boolean>) {
        // Only an explicit false skips the listener; missing data counts as deleted.
        if (response.data != false) {
            listener?.onBroadcastDeleted()
        }
    }

    /**
     * Errors are ignored: the listener is not notified, so callers cannot tell a failed delete
     * from one still pending.
     */
    override fun onError(response: ApiResponse<*>) {
    }
}
