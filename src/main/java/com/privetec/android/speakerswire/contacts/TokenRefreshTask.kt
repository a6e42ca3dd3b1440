package com.privetec.android.speakerswire.contacts

import com.google.firebase.iid.FirebaseInstanceId
import com.privetec.android.speakerswire.util.NotificationUtil

/**
 * Reads the current push token and sends it to the server through NotificationUtil.
 */
class TokenRefreshTask : Runnable {
    override fun run() {
        FirebaseInstanceId.getInstance().token?.let { NotificationUtil.updateFcmToken(it) }
    }
}
