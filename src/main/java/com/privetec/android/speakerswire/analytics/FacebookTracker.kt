/*
 * Sends an event by name to Facebook App Events through a new logger on each call. logEvent passes
 * no screen name, and any exception from the logger is logged rather than thrown.
 */
package com.privetec.android.speakerswire.analytics

import com.facebook.appevents.AppEventsLogger
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.util.Logger

object FacebookTracker {

    fun logEvent(eventId: String, extraEventData: Map<String, String>?) {
        logFacebookEvent(null, eventId, extraEventData)
    }

    fun logFacebookEvent(screenName: String?, eventName: String, additionalDataMap: Map<String, String>?) {
        try {
            val logger = AppEventsLogger.newLogger(SpeakerswireApplication.instance.applicationContext)
            logger.logEvent(eventName)
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }
}
