/*
 * Reacts to a refreshed Firebase messaging token by reading the current token, logging it and
 * passing it on. It goes to the notification backend only while a user is logged in, and to the
 * AppsFlyer tracker in every case, where any exception thrown is swallowed.
 */
package com.privetec.android.speakerswire.services

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService
import com.privetec.android.speakerswire.analytics.AppsFlyerTracker
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.util.Logger
import com.privetec.android.speakerswire.util.NotificationUtil

class FBInstanceIDListenerService : FirebaseInstanceIdService() {
    override fun onTokenRefresh() {
        // A null token skips the log and both hand-offs below.
        var fcmToken: String? = FirebaseInstanceId.getInstance().token
        if (fcmToken != null) {
            Logger.debug(this@FBInstanceIDListenerService, "Firebase Token: $fcmToken")

            if (UserManager.getInstance().isLoggedIn) {
                NotificationUtil.updateFcmToken(fcmToken)
            }
            try {
                AppsFlyerTracker.setPushToken(applicationContext, fcmToken)
            } catch (exception: Exception) {
                // Failures while passing the token on are ignored
            }

        }
    }
}
