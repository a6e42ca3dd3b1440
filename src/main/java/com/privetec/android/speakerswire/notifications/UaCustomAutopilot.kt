/*
 * Configures Airship at startup from resource values and, once Airship is ready, turns on user
 * notifications and push and installs UaDeepLinkAction as the default action of the
 * deep_link_action entry. The context saved in createAirshipConfigOptions is the one
 * onAirshipReady uses, so that call must come first; with no saved context onAirshipReady does
 * nothing at all.
 */
package com.privetec.android.speakerswire.notifications

import android.content.Context
import androidx.core.content.ContextCompat
import com.privetec.android.speakerswire.R
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.Autopilot
import com.urbanairship.UAirship

class UaCustomAutopilot : Autopilot() {

    private var context: Context? = null

    override fun createAirshipConfigOptions(context: Context): AirshipConfigOptions {
        this.context = context
        return AirshipConfigOptions.Builder()
                .applyDefaultProperties(context)
                .setFcmSenderId(context.getString(R.string.gcm_defaultSenderId))
                .setNotificationIcon(R.drawable.ic_notif_monochrome)
                .setNotificationAccentColor(ContextCompat.getColor(context, R.color.colorAccent))
                .build()
    }

    override fun onAirshipReady(airship: UAirship) {
        this.context?.let { context ->
            airship.pushManager.setUserNotificationsEnabled(true)
            airship.pushManager.setPushEnabled(true)
            airship.actionRegistry.getEntry("deep_link_action").setDefaultAction(UaDeepLinkAction(context))
        }
    }


}
