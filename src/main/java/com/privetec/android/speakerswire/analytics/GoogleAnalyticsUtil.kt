/*
 * Creates and caches Google Analytics trackers by TrackerType behind one lazily created shared
 * instance. Each tracker is built from the app_tracker_live configuration with exception reporting
 * on. getAppTracker is the only public way in, so only APP_TRACKER is created. The constructor
 * records the session start time and the default time zone id.
 */
package com.privetec.android.speakerswire.analytics

import com.google.android.gms.analytics.Tracker
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

class GoogleAnalyticsUtil private constructor() {

    private val sessionStart: String
    private val timeZoneId: String
    private val trackers = HashMap<TrackerType, Tracker>()

    init {
        // The format has millisecond precision and uses the device's default time zone.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
        val cal = Calendar.getInstance()
        sessionStart = dateFormat.format(cal.time)
        timeZoneId = TimeZone.getDefault().id
    }

    /**
     * Synchronized, so two threads asking for a new type at the same time build only one tracker
     * for it.
     */
    @Synchronized
    private fun getTracker(trackerType: TrackerType, isAsyncDispatch: Boolean): Tracker? {
        if (!trackers.containsKey(trackerType)) {
            val tracker = SpeakerswireApplication.gAnalytics.newTracker(R.xml.app_tracker_live)
            tracker.enableExceptionReporting(true)
            trackers.put(trackerType, tracker)
        }
        val tracker = trackers[trackerType]
        // This runs on every call, not only on creation, so the last caller's flag decides
        // automatic activity tracking.
        tracker?.enableAutoActivityTracking(isAsyncDispatch)
        return tracker
    }

    fun getAppTracker(asyncDispatch: Boolean): Tracker? {
        return getTracker(TrackerType.APP_TRACKER, asyncDispatch)
    }

    enum class TrackerType {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER
    }

    companion object {

        /**
         * The lazy delegate creates the single instance on first access to analytics.
         */
        val analytics: GoogleAnalyticsUtil by lazy { TrackerHolder.getTrackerInstance() }
    }

    private object TrackerHolder {
        private val instance = GoogleAnalyticsUtil()

        fun getTrackerInstance(): GoogleAnalyticsUtil {
            return instance
        }
    }
}
