/*
 * Posts system notifications for pushed messages, relays message types to in-app listeners through
 * local broadcasts, and keeps the server's copy of the FCM token current. Token refresh is
 * throttled by a timestamp stored in AppPreferences. A successful upload saves the token and the
 * time, and being offline or having a blank token resets the time to 0 so the next check
 * refreshes. showNotification runs on an IO coroutine and only posts a notification when the app
 * is not active. Tapping the notification opens SplashActivity with the message and notification
 * id as extras.
 */
package com.privetec.android.speakerswire.util

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.config.SessionManager
import com.privetec.android.speakerswire.contacts.TokenRefreshTask
import com.privetec.android.speakerswire.deeplink.SWDeepLink
import com.privetec.android.speakerswire.models.NotificationMessageModel
import com.privetec.android.speakerswire.network.ApiCallback
import com.privetec.android.speakerswire.network.ApiClient
import com.privetec.android.speakerswire.network.ApiResponse
import com.privetec.android.speakerswire.ui.SplashActivity
import com.privetec.android.speakerswire.ui.broadcasts.service.RingtoneHandleService
import com.urbanairship.UAirship
import java.util.Date
import java.util.HashMap
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NotificationUtil private constructor() {

    companion object
    {
        // instance delegates to SingletonHolder, so construction, including the
        // NotificationManager lookup, happens on first access and needs
        // SpeakerswireApplication.instance to be set.
        val instance: NotificationUtil by lazy { SingletonHolder.instance }

        fun updateFcmToken(fcmToken: String)
        {
            // With a blank token or no connection, the call is skipped and the timestamp is
            // cleared, so refreshFcmTokenIfNeeded treats the token as stale next time.
            if (!Utility.isMeaningfulString(fcmToken) || !Utility.isOnline)
            {
                AppPreferences.putLong(
                    "GCM_ID_UPDATED_LAST_TIME",
                    0L
                )
                return
            }
            else
            {
                val request = HashMap<String, String>()
                request["deviceToken"] = fcmToken

                // The Urban Airship channel id is sent only when it is already available.
                val uaToken = UAirship.shared().pushManager.channelId
                if (uaToken != null)
                {
                    request.put("uaDeviceToken", uaToken)
                }

                ApiClient.instance.retrofitServices.updateGcmToken(request).enqueue(object: ApiCallback<ApiResponse<Boolean>>(){
                    override fun onSuccess(response: ApiResponse<Boolean>)
                    {
                        // The token and time are stored only after the server accepts the update.
                        AppPreferences.putString(
                            "SHARED_PREF_FCM_TOKEN",
                            "" + fcmToken
                        )
                        AppPreferences.putLong(
                            "GCM_ID_UPDATED_LAST_TIME",
                            System.currentTimeMillis()
                        )
                    }

                    override fun onError(response: ApiResponse<*>)
                    {
                        // On error the timestamp is left unchanged, so the next refresh decision
                        // uses the previous value.
                        debugWithTag("deviceTokenFail:", "" + fcmToken)
                    }
                })
            }
        }

        fun startRingtoneService(aContext: Context)
        {
            try
            {
                // A failure to start the service is logged and not passed to the caller.
                aContext.startService(
                    Intent(
                        aContext,
                        RingtoneHandleService::class.java
                    )
                )
            }
            catch (exp: Exception)
            {
                exp.logError()
            }
        }

        fun stopRingtoneService(aContext: Context): Boolean
        {
            // Returns the result of stopService, which is true only if a running service was
            // stopped.
            return aContext.stopService(
                Intent(
                    aContext,
                    RingtoneHandleService::class.java
                )
            )
        }

        fun refreshFcmTokenIfNeeded()
        {
            if (!Utility.isOnline)
            {
                AppPreferences.putLong(
                        "GCM_ID_UPDATED_LAST_TIME",
                        0L
                        )

                return
            }

            // With no stored token, a refresh starts regardless of the timestamp.
            if (!Utility.isMeaningfulString(instance.loadFcmToken()))
            {
                Thread(TokenRefreshTask()).start()
            }
            else
            {

                // A stored 0 always passes the six-hour check, because the current time minus 0
                // far exceeds 21600000 ms, so a reset forces the next refresh.
                val lastTokenUpdateInMilli = AppPreferences.getLong(
                    "GCM_ID_UPDATED_LAST_TIME",
                    0L
                )
                // refresh at most every six hours
                if (System.currentTimeMillis() - lastTokenUpdateInMilli >= 21600000)
                {
                    Thread(TokenRefreshTask()).start()
                }
            }
        }

        fun resetLastUpdateTime()
        {
            // Callers use this to force the next refreshFcmTokenIfNeeded call to start a refresh.
            AppPreferences.putLong(
                    "GCM_ID_UPDATED_LAST_TIME",
                    0L
                            )
        }
    }

    fun showNotification(aNotificationMessage: NotificationMessageModel)
    {
        // Building the notification, including the sender picture lookup, runs off the main thread
        // on Dispatchers.IO.
        GlobalScope.launch(Dispatchers.IO) {
            // Types 8, 3 and 4 never create a system notification, and of these,
            // broadcastNotifType forwards only 8.
            if (aNotificationMessage.messageType == 8 || aNotificationMessage.messageType == 3 || aNotificationMessage.messageType == 4)
            {
                broadcastNotifType(aNotificationMessage.messageType)
            }
            else
                if (!SpeakerswireApplication.active)
                {
                    val notificationId = generateNotificationId()
                    // If the PendingIntent cannot be created, the coroutine ends with no
                    // notification and no broadcast.
                    val pendingIntent = createPendingIntent(aNotificationMessage, notificationId) ?: return@launch
                    val notificationDesc = aNotificationMessage.messageDesc?.convertGmtDates()

                    // On Android 8 and later, a channel with this id must already be registered
                    // for the notification to appear.
                    val notificationBuilder = NotificationCompat
                            .Builder(SpeakerswireApplication.instance, "swoo.channel")
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .setAutoCancel(true)
                            .setSound(
                                    RingtoneManager.getDefaultUri(
                                            RingtoneManager.TYPE_NOTIFICATION
                                    )
                            )
                            .setVibrate(LongArray(0))
                            .setWhen(Date().time)
                            .setContentTitle(aNotificationMessage.messageTitle)
                            .setContentText(notificationDesc)
                            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationDesc))
                            .setContentIntent(pendingIntent)

                    // From Lollipop on, a monochrome small icon with an accent color and a default
                    // large icon are used; older versions fall back to the launcher icon.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    {
                        notificationBuilder.setSmallIcon(R.drawable.ic_notif_monochrome);
                        notificationBuilder.color = ContextCompat.getColor(SpeakerswireApplication.instance, R.color.blue_13)
                        notificationBuilder.setLargeIcon(
                                BitmapFactory.decodeResource(
                                        SpeakerswireApplication.instance.resources,
                                        R.drawable.ic_notification
                                )
                        )
                    }
                    else
                    {
                        try
                        {
                            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
                        }
                        catch (exp: Exception)
                        {
                            exp.logError()
                        }
                    }

                    // The sender's picture replaces the default large icon, and if loading it
                    // fails, the default stays and the error is logged.
                    if (!TextUtils.isEmpty(aNotificationMessage.senderProfilePicLink))
                    {
                        try
                        {
                            val largeIcon = BitmapUtil.getBitmapFromUrl(aNotificationMessage.senderProfilePicLink)
                            notificationBuilder.setLargeIcon(largeIcon)
                        }
                        catch (exp: Exception)
                        {
                            exp.logError()
                        }

                    }
                    // Using the same id as the PendingIntent's request code links each
                    // notification to its own tap intent.
                    notificationManager.notify(notificationId, notificationBuilder.build())
                    broadcastNotifType(aNotificationMessage.messageType)
                }
                else
                {
                    broadcastNotifType(aNotificationMessage.messageType)
                }
        }
    }

    /**
     * This field is initialized when the singleton is built and needs the application instance to
     * exist already.
     */
    private val notificationManager: NotificationManager =
            SpeakerswireApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun createPendingIntent(notificationMessage: NotificationMessageModel, notificationId: Int):
            PendingIntent? {
        val stackBuilder = TaskStackBuilder.create(SpeakerswireApplication.instance)
        val intent = Intent(SpeakerswireApplication.instance, SplashActivity::class.java)
        // SplashActivity reads the message and the id under these keys.
        intent.putExtra("NOTIFICATION_MESSAGE", notificationMessage)
        intent.putExtra("NOTIFICATION_ID", notificationId)
        // This builds the back stack from the parent activity declared for SplashActivity, so Back
        // goes up the hierarchy after the tap.
        stackBuilder.addNextIntentWithParentStack(intent)
        try
        {
            // The notification id as request code keeps concurrent notifications' intents apart.
            // ONE_SHOT lets each intent fire once, and UPDATE_CURRENT replaces extras for a
            // matching request. Any exception yields null and suppresses the notification.
            return stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
        }
        catch (e: Exception)
        {
            return null
        }
    }

    fun broadcastNotifType(messageType: Int)
    {
        // While the app is in the background, no local broadcast is sent.
        if (SpeakerswireApplication.inBackground)
            return
        // Only types 1, 6, 7, 8 and 9 go to listeners as "FCM_NOTIF_FOUND" with "NOTIF_TYPE", so
        // type 3 or 4 is silently dropped.
        if (1 == messageType
                || 8 == messageType
                || 7 == messageType
                || 6 == messageType
                || 9 == messageType)
        {
            val intent = Intent("FCM_NOTIF_FOUND")
            intent.putExtra("NOTIF_TYPE", messageType)
            LocalBroadcastManager.getInstance(SpeakerswireApplication.instance).sendBroadcast(intent)
        }
    }

    fun handleDeepLink(link: SWDeepLink?)
    {
        // A null link gives a null type, which does not equal the literal, so nothing is updated.
        if (TextUtils.equals(link?.type, "broadcast_creation"))
        {
            SessionManager.getInstance().updatePrivilege("SW_BROADCASTER", link?.type)
        }
    }

    fun generateNotificationId(): Int
    {
        // nextInt(8999) returns 0 to 8998, so ids fall between 1000 and 9998.
        return Random().nextInt((9999 - 1000)) + 1000
    }

    fun loadFcmToken(): String?
    {
        // The value returned here is the token saved by updateFcmToken after a successful upload.
        return AppPreferences.getString("SHARED_PREF_FCM_TOKEN")
    }

    private object SingletonHolder
    {
        val instance = NotificationUtil()
    }
}
