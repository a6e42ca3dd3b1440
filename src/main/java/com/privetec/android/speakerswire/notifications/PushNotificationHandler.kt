/*
 * Turns Airship push payloads into a NotificationMessageModel and decides which screen, if any, to
 * open. Both entry points first flatten their input into a string map keyed by extraKeys plus
 * "deeplinkUrl". handlePush reads a received PushMessage, and handleAction reads the push held in
 * the action metadata and takes the deep link from the action value. buildModel parses that map,
 * and a null result stops either path. handlePush routes on notification type, deep link type and
 * any stored active broadcast, while the action path only ever opens the splash screen.
 */
package com.privetec.android.speakerswire.notifications

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.deeplink.SWDeepLinkManager
import com.privetec.android.speakerswire.models.BroadcastDetail
import com.privetec.android.speakerswire.models.NotificationMessageModel
import com.privetec.android.speakerswire.ui.SplashActivity
import com.privetec.android.speakerswire.games.common.GameRingerActivity
import com.privetec.android.speakerswire.util.AppPreferences
import com.privetec.android.speakerswire.util.BadgeCounter
import com.privetec.android.speakerswire.util.formatFullTimestamp
import com.privetec.android.speakerswire.util.Logger
import com.privetec.android.speakerswire.util.NotificationUtil
import com.privetec.android.speakerswire.util.Utility
import com.privetec.android.speakerswire.util.parseLongOrNull
import com.privetec.android.speakerswire.util.toIntOrZero
import com.urbanairship.actions.ActionArguments
import com.urbanairship.push.PushMessage

object PushNotificationHandler {
    private val seenKeys = HashSet<String>()

    /**
     * Every key here ends up in the extracted map, and a missing extra is stored as an empty
     * string. buildModel's length checks treat "" as absent, but the plain string fields still
     * receive "" rather than null.
     */
    private val extraKeys = arrayListOf(
        "notificationType",
        "messageType",
        "eventId",
        "scheduledTime",
        "messageTitle",
        "messageDesc",
        "senderId",
        "senderName",
        "senderProfilePicLink",
        "promotionalUserId",
        "promotionalBroadcastUrl",
        "promotionalBlogUrl",
        "persist",
    )

    /**
     * Entry for an action run from a notification. Routing goes through routeModel, so only
     * non-RINGER types open a screen.
     */
    fun handleAction(context: Context, arguments: ActionArguments) {
        val extras = extractFromAction(arguments)
        dispatch(context, extras)
    }

    private fun dispatch(context: Context, map: Map<String, String>) {
        val model = buildModel(map) ?: return
        routeModel(context, model)
    }

    /**
     * Returns null when any step throws, which drops the whole notification. For example, a
     * messageType of "abc" makes toInt throw NumberFormatException, whereas a bad eventId,
     * scheduledTime or promotionalUserId is only skipped by parseLongOrNull.
     */
    private fun buildModel(map: Map<String, String>): NotificationMessageModel? {
        val model = NotificationMessageModel()
        try {
            // deeplink
            val dlString = map["deeplinkUrl"]
            if (dlString != null) {
                val dl = SWDeepLinkManager.parseDeepLink(dlString, "URBAN_AIRSHIP")
                // A deep link is kept only when parsing yields a non-null type, so later checks
                // see either a typed link or null.
                if (dl?.type != null) model.deeplink = dl
            }

            model.messageType = if (map["messageType"]?.length.toIntOrZero() > 0) {
                map["messageType"]?.toInt().toIntOrZero()
            } else 0

            model.senderProfilePicLink = map["senderProfilePicLink"]
            model.messageTitle = map["messageTitle"]
            model.senderId = map["senderId"]
            model.senderName = map["senderName"]
            model.promotionalBroadcastUrl = map["promotionalBroadcastUrl"]
            model.promotionalBlogUrl = map["promotionalBlogUrl"]
            model.messageDesc = map["messageDesc"]

            if (map["eventId"]?.length.toIntOrZero() > 0) {
                map["eventId"]?.parseLongOrNull()?.let { model.eventId = it }
            }

            if ((map["scheduledTime"]?.length ?: 0) > 0) {
                map["scheduledTime"]?.parseLongOrNull()?.let {
                    model.time = it
                    // Replaces the "${startDate}" placeholder with the scheduled time in
                    // dd/MM/yyyy h:mm:ss a form. This runs only when scheduledTime parses, and it
                    // must come after messageDesc is set above.
                    model.messageDesc = model.messageDesc?.replace(
                        "\${startDate}",
                        formatFullTimestamp(it)
                    )
                }
            }

            if ((map["promotionalUserId"]?.length ?: 0) > 0) {
                map["promotionalUserId"]?.parseLongOrNull()?.let {
                    model.promotionalUserId = it
                }
            }

            if (Utility.isMeaningfulString(map["persist"])) {
                // Kotlin's toBoolean is true only for "true" in any letter case, so "yes" or "1"
                // leaves isPersist false.
                model.isPersist = map["persist"]?.toBoolean() ?: false
            }

            if (Utility.isMeaningfulString(map["notificationType"])) {
                model.notificationType = map["notificationType"]
            }
        } catch (e: Exception) {
            Logger.logError(e)
            return null
        }
        return model
    }

    private fun extractFromPush(message: PushMessage): HashMap<String, String> {
        val map = hashMapOf<String, String>()

        for (key in extraKeys) {
            val value = message.getExtra(key, "")
            map[key] = value
        }

        // A blank or missing description falls back to the alert when that is non-null.
        if (map["messageDesc"].isNullOrBlank()) {
            val bodyText = message.alert
            if (bodyText != null) {
                map["messageDesc"] = bodyText
            }
        }

        val actions = message.actions
        // The deep link comes from the "^d" action's string, with backslashes stripped so "\/"
        // becomes "/". The extra below is used only when that action gives no string.
        val deeplink = actions["^d"]
            ?.string
            ?.replace("\\", "", ignoreCase = false)
        if (deeplink != null) {
            map["deeplinkUrl"] = deeplink
        } else {
            message.getExtra("com.urbanairship.push.swoo.deeplink", null)
                ?.replace("\\", "", ignoreCase = false)
                ?.let { map["deeplinkUrl"] = it }
        }

        return map
    }


    private fun extractFromAction(arguments: ActionArguments): HashMap<String, String> {
        val map = hashMapOf<String, String>()

        for (key in extraKeys) {
            // The PushMessage is read from the metadata once per key; when it is absent every key
            // maps to "".
            val value =
                (arguments.metadata.getParcelable<PushMessage>("com.urbanairship.PUSH_MESSAGE"))?.getExtra(key, "") ?: ""
            map[key] = value
        }

        val deeplink = arguments.value.string?.replace("\\", "", ignoreCase = false)
        if (deeplink != null) {
            map["deeplinkUrl"] = deeplink
        }

        return map
    }

    private fun routeModel(context: Context, model: NotificationMessageModel) {
        // RINGER notifications open nothing from this path; every other type, including null, goes
        // to the splash screen.
        if (model.notificationType != "RINGER") {
            startSplashActivity(context, model)
        }
    }

    private fun startRingerActivity(context: Context, model: NotificationMessageModel) {
        val intent = Intent(context, GameRingerActivity::class.java).apply {
            putExtra("FCM_NOTIF_MESSAGE", model)
            putExtra("GAME_TYPE", model.gameType)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        context.startActivity(intent)
    }

    private fun startSplashActivity(context: Context, model: NotificationMessageModel) {
        context.startActivity(Intent(context, SplashActivity::class.java).apply {
            // NEW_TASK is needed because the context may not be an Activity. CLEAR_TOP with
            // SINGLE_TOP reuses a splash instance already on top, which then gets the model
            // through onNewIntent.
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("NOTIFICATION_MESSAGE", model)
        })
    }

    /**
     * Entry for a received push. A RINGER type wins over a game_ringer deep link, and OPEN_APP is
     * considered only when neither applies.
     */
    fun handlePush(context: Context, message: PushMessage) {
        val map = extractFromPush(message)
        val model = buildModel(map) ?: return

        if (model.isPersist) {
            // Sets the badge to the stored BADGE_COUNT plus one; with nothing stored, that is 1.
            BadgeCounter.setBadgeCount(context, AppPreferences.getInt("BADGE_COUNT", 0) + 1)
        }

        if (TextUtils.equals(model.notificationType, "RINGER")) {
            val activeBroadcast = AppPreferences.getObject(
                "ACTIVE_BROADCAST",
                BroadcastDetail::class.java
            )
            // The ringer opens when no broadcast is stored as active or when the active one's
            // event id equals the push's eventId. A ringer for a different event is therefore
            // ignored during a broadcast.
            if (activeBroadcast == null || activeBroadcast.getEventId() == model.eventId) {
                startRingerActivity(context, model)
            }
        } else if (model.deeplink?.type == "game_ringer") {
            val activeBroadcast = AppPreferences.getObject(
                "ACTIVE_BROADCAST",
                BroadcastDetail::class.java
            )

            // Opens the link only with no active broadcast and the app in the foreground. The
            // non-null assertion holds because this branch was entered on the deep link's type.
            if (activeBroadcast == null && !SpeakerswireApplication.inBackground) {
                SWDeepLinkManager.createDeepLinkIntent(model.deeplink!!)?.let { intent ->
                    context.startActivity(intent)
                }
            }
        } else {
            if (TextUtils.equals(model.notificationType, "OPEN_APP")) {
                openApp(context)
            } else {
                // Other types hand the message type and the possibly null deep link to
                // NotificationUtil, without starting an activity here.
                NotificationUtil.instance.broadcastNotifType(model.messageType)
                NotificationUtil.instance.handleDeepLink(model.deeplink)
            }
        }
    }

    private fun openApp(context: Context) {
        context.startActivity(
            SplashActivity.createIntent(
                context, Intent.FLAG_ACTIVITY_NEW_TASK
            )
        )
    }

    fun reportPushId(message: PushMessage) {
        // Reports the push send id under the Airship PUSH_ID key, or an empty string when the
        // message has none.
        Analytics.swAnalytics
            .PushNotificationEvents()
            .trackNotificationClick(
                mapOf(
                    "com.urbanairship.push.PUSH_ID" to (message.sendId ?: "")
                )
            )
    }

}
