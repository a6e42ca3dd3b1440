/*
 * Turns screen and action names into Branch custom event names and sends them with the values as
 * JSON metadata. It also sets the Branch identity for a user, copies the deep-link URL into
 * analytics tags, and sends an "_Open" event per screen. Exceptions in event tracking and
 * deep-link handling are logged, not thrown.
 */
package com.privetec.android.speakerswire.analytics

import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.analytics2.AnalyticsLogger
import com.privetec.android.speakerswire.util.Logger
import io.branch.referral.Branch
import org.json.JSONObject

object BranchTracker {

    fun trackBranchEvent(screenName: String?, name: String, values: Map<String, String>?) {
        try {
            var eventName: String = ""
            // Names join with an underscore only when both are present: "Home" and "Tap" give
            // "Home_Tap", a null screen with "Tap" gives "Tap", and "Home" with "" gives "Home".
            if (!screenName.isNullOrEmpty()) {
                eventName = "$eventName$screenName"
            }
            if (name.isNotEmpty()) {
                if (eventName.isNotEmpty()) {
                    eventName = "${eventName}_"
                }
                eventName = "$eventName$name"
            }
            var metaData: JSONObject? = null
            if (values != null) {
                metaData = JSONObject(values)
            }

            Logger.info("SWTrackEvent", "BRANCH_ACTION: $eventName, metadata: $metaData")
            // The event is sent when it has a name or values are given; a blank name with null
            // values sends nothing.
            if (eventName.isNotBlank() || values != null)
                Branch.getInstance(SpeakerswireApplication.instance).userCompletedAction(eventName, metaData)
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    fun setBranchUserId(userId: String) {
        // The no-argument getInstance returns the Branch instance created earlier, such as by
        // getAutoInstance in EventTracker.initialize.
        Branch.getInstance().setIdentity(userId)
    }

    fun handleDeepLink() {
        try {
            val branch = Branch.getInstance()
            // The "+url" value of the latest referring parameters is added as a tag.
            branch.latestReferringParams.optString("+url")?.let {
                AnalyticsLogger.addTag(it)
            }
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    fun trackScreen(screenName: String) {
        screenName.let {
            // An empty screen name sends nothing; "Home" sends "Home_Open".
            if (it.isNotEmpty()) {
                Logger.info("SWTrackEvent", "BRANCH_SCREEN: ${it}_Open")
                Branch.getInstance(SpeakerswireApplication.instance).userCompletedAction(it + "_Open")
            }
        }
    }
}
