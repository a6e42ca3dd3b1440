/*
 * Gives the app a single entry point that fans analytics out to AppsFlyer, Branch,
 * AnalyticsLogger, Facebook and Google Analytics. initialize must run before tracking: it starts
 * AppsFlyer, creates the Branch auto instance and sets the stored user id. trackEvent copies the
 * values, adds UserId and IsPro, and sends them to AppsFlyer, Branch and AnalyticsLogger, and to
 * Facebook only for four game event names. trackAction reaches only Branch and AnalyticsLogger,
 * with the screen name as a prefix. Activity start and stop go to Google Analytics, and screens go
 * to Branch and AnalyticsLogger.
 */
package com.privetec.android.speakerswire.analytics

import android.app.Activity
import android.content.Context
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.analytics.GoogleAnalytics
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.analytics2.AnalyticsLogger
import com.privetec.android.speakerswire.util.Logger
import com.privetec.android.speakerswire.util.Utility
import com.privetec.android.speakerswire.util.isProdEnvironment
import io.branch.referral.Branch

object EventTracker {

    fun initialize(appContext: SpeakerswireApplication) {
        AppsFlyerTracker.initialize(appContext)
        // A timeout of zero means Branch does not wait for the Play Store install referrer.
        Branch.setPlayStoreReferrerCheckTimeout(0L)
        Branch.getAutoInstance(appContext)
        // setUserId ignores ids of zero or below, so nothing is set when the stored id is not
        // positive.
        setUserId(UserManager.getInstance().getUserId())
    }

    fun setScreenTrackingEnabled(activity: Activity, enabled: Boolean) {
        try {
            // Only the side effect matters: the flag sets automatic activity tracking on the
            // shared app tracker.
            GoogleAnalyticsUtil.analytics.getAppTracker(enabled)
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    fun reportActivityStart(context: Activity, enabled: Boolean = true) {
        if (!enabled) {
            return
        }
        try {
            GoogleAnalytics.getInstance(context.applicationContext).reportActivityStart(context)

        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    fun reportActivityStop(context: Context, enabled: Boolean = true) {
        if (!enabled) {
            return
        }
        try {
            // A context that is not an Activity is ignored.
            if (context is Activity) {
                GoogleAnalytics.getInstance(context.applicationContext).reportActivityStop(context)
            }
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    fun setUserId(userId: Long) {
        // The same id goes to all three back ends, as a string for AppsFlyer and Branch and as a
        // Long for AnalyticsLogger.
        if (userId > 0) {
            AppsFlyerTracker.setUserId(userId.toString())
            BranchTracker.setBranchUserId(userId.toString())

            AnalyticsLogger.setUserId(userId)
        }
    }

    fun trackEvent(
        eventAction: String,
        eventValues: Map<String, String>? = null,
        enabled: Boolean? = false) {

        // The map is copied so that the caller's map, which may be read-only from mapOf, is never
        // changed when the two keys are added.
        val map = eventValues?.let {
            HashMap(it)
        } ?: HashMap<String, String>()

        // This overwrites any UserId the caller passed, so the stored id always wins.
        map["UserId"] = "${UserManager.getInstance().getUserId()}"
        // The value is "true" or "false", depending on isProdEnvironment.
        map["IsPro"] = "${isProdEnvironment()}"
        AppsFlyerTracker.trackEvent(SpeakerswireApplication.instance, eventAction, map)
        BranchTracker.trackBranchEvent(null, eventAction, map)
        AnalyticsLogger.logEvent(eventAction, map)

        // Only these four event names also reach Facebook; every other event skips it.
        if (listOf("TRIVIA_STARTED_PLAYING", "BINGO_STARTED_PLAYING", "CANDYRUSH_STARTED_PLAYING", "GAME_PLAYED").contains(eventAction)) {
            FacebookTracker.logEvent(eventAction, map)
        }
    }

    /**
     * An event named by page and action goes the same way as an action on that page.
     */
    fun trackEvent(page: String, action: String, eventValues: Map<String, String>? = null) {
        trackAction(page, action, eventValues)
    }

    /**
     * Sends the events the Facebook logger still holds.
     */
    fun flush() {
        AppEventsLogger.newLogger(SpeakerswireApplication.instance).flush()
    }

    private fun trackAction(screenName: String?,
                            actionName: String, eventValues: Map<String, String>?, category: String, value: Int) {

        // An exception from Branch is logged, and then AnalyticsLogger is skipped for that action.
        try {
            val map = eventValues?.let {
                HashMap(it)
            } ?: HashMap<String, String>()
            map["UserId"] = "${UserManager.getInstance().getUserId()}"
            map["IsPro"] = "${isProdEnvironment()}"

            BranchTracker.trackBranchEvent(screenName, actionName, map)
            AnalyticsLogger.logPrefixedEvent(screenName, actionName,map)
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    fun trackAction(screenName: String,
                    actionName: String) {
        trackAction(screenName, actionName, null)
    }

    fun trackAction(screenName: String? = null,
                    actionName: String, eventValues: Map<String, String>? = null) {
        // Fills in the fixed category and value of the private overload.
        trackAction(screenName, actionName, eventValues, "sw_android_app", -1)
    }

    fun trackScreen(activity: Activity?, screenName: String) {
        BranchTracker.trackScreen(screenName)

        AnalyticsLogger.trackScreen(screenName)
    }

    fun trackScreen(screenName: String) {
        // The cast picks the Activity overload, because a bare null would match both the Activity?
        // and the Context? versions.
        trackScreen(null as Activity?, screenName)
    }

    fun trackScreen(context: Context?, screenName: String) {
        // A context that is not an Activity is passed on as null.
        trackScreen(context as? Activity, screenName)
    }

    fun trackNewOrReturningUser() {
        // A logged-in user is reported as RETURNING_USER with the user id; otherwise NEW_USER is
        // sent. Both carry the device id and the app version.
        if (UserManager.getInstance().isLoggedIn()) {
            trackEvent("RETURNING_USER", mapOf(
                "UserId" to "${UserManager.getInstance().getUserId()}",
                "device_id" to Utility.androidId,
                "app_version" to "7.5.0"))
        } else {
            trackEvent("NEW_USER", mapOf("device_id" to Utility.androidId, "app_version" to "7.5.0"))
        }
    }

}

/** Analytics.kt names the tracker TrackerFacade. */
typealias TrackerFacade = EventTracker
