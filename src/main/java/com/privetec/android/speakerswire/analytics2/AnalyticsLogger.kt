/*
 * Logs to one Firebase Analytics instance, created lazily from SpeakerswireApplication.instance,
 * so no method here may run before that application's onCreate has set instance. Every event path
 * ends in the Bundle overload of logEvent: map values become string extras, prefixed events join
 * the screen and action with an underscore, and screen opens use an empty bundle.
 */
package com.privetec.android.speakerswire.analytics2

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.privetec.android.speakerswire.app.SpeakerswireApplication

object AnalyticsLogger {

    private val mFirebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(SpeakerswireApplication.instance)
    }

    fun setUserId(userId: Long) {
        mFirebaseAnalytics.setUserProperty("USER_ID", userId.toString())
    }

    fun logEvent(key: String, value: Bundle) {
        mFirebaseAnalytics.logEvent(key, value)
    }

    fun logEvent(key: String, values: Map<String, String>) {
        logEvent(key, Bundle().apply { values.forEach { putString(it.key, it.value) } })
    }

    /**
     * Named as BranchTracker names it: "Home" and "Tap" give "Home_Tap".
     */
    fun logPrefixedEvent(screenName: String?, actionName: String, values: Map<String, String>) {
        // A null or empty screen name drops the prefix, so (null, "Tap") and ("", "Tap") both log
        // "Tap".
        logEvent(if (screenName.isNullOrEmpty()) actionName else "${screenName}_$actionName", values)
    }

    fun trackScreen(screenName: String) {
        // "Player" logs the event "Player_Open" with no parameters.
        logEvent("${screenName}_Open", Bundle())
    }

    fun addTag(tag: String) {
        mFirebaseAnalytics.setUserProperty("TAG", tag)
    }
}
