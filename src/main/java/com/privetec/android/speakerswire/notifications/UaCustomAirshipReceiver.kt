/*
 * Routes Airship receiver callbacks into the app: channel creation and update both send the
 * channel id through sendPushTokens, received pushes go to PushNotificationHandler.handlePush, and
 * opened notifications report their push id. Opening from the notification body or from an action
 * button is handled the same way, with the button info ignored. The posted, dismissed and
 * failed-registration callbacks have empty bodies, so those events cause no work here.
 */
package com.privetec.android.speakerswire.notifications

import android.content.Context
import com.privetec.android.speakerswire.util.sendPushTokens
import com.urbanairship.AirshipReceiver
import com.urbanairship.push.PushMessage

class UaCustomAirshipReceiver : AirshipReceiver() {
    override fun onChannelCreated(context: Context, channelId: String) {
        sendPushTokens(channelId)
    }

    override fun onChannelUpdated(context: Context, channelId: String) {
        sendPushTokens(channelId)
    }

    /**
     * The push id is reported before the return value is decided. The result is true only when the
     * actions of the message are non-empty.
     */
    override fun onNotificationOpened(context: Context, notificationInfo: AirshipReceiver.NotificationInfo): Boolean {
        PushNotificationHandler.reportPushId(notificationInfo.message)
        return notificationInfo.message.actions.size > 0
    }

    override fun onNotificationOpened(context: Context, notificationInfo: AirshipReceiver.NotificationInfo, actionButtonInfo: AirshipReceiver.ActionButtonInfo): Boolean {
        PushNotificationHandler.reportPushId(notificationInfo.message)
        // Same result rule as the overload above: true only when the message carries actions.
        return notificationInfo.message.actions.size > 0
    }

    override fun onPushReceived(context: Context, message: PushMessage, isPushApp: Boolean) {
        PushNotificationHandler.handlePush(context, message)
    }

    override fun onNotificationPosted(context: Context, notificationInfo: AirshipReceiver.NotificationInfo) {

    }

    override fun onNotificationDismissed(context: Context, notificationInfo: AirshipReceiver.NotificationInfo) {

    }

    override fun onChannelRegistrationFailed(context: Context) {

    }

}
