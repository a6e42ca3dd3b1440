/*
 * Decides when a video's watch progress is worth recording and sends the recorded events in
 * batches. trackWatchTime turns progress into a percentage and checks it against the configured
 * threshold list, remembering the last threshold reached per video. Events go into a concurrent
 * queue. A loop started at construction tries to submit the queue every debouncePeriod, and a flag
 * allows only one request at a time.
 */
package com.privetec.android.speakerswire.ui.home.videofeed

import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.config.SessionManager
import com.privetec.android.speakerswire.helper.BaseViewModel
import com.privetec.android.speakerswire.models.AnalyticsCaptureModel
import com.privetec.android.speakerswire.models.AnalyticsConfigModel
import com.privetec.android.speakerswire.models.AnalyticsEntry
import com.privetec.android.speakerswire.models.VideoWatchTimeAttr
import com.privetec.android.speakerswire.network.ApiCallback
import com.privetec.android.speakerswire.network.ApiClient
import com.privetec.android.speakerswire.network.ApiResponse
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class WatchTimeTracker(private val analyticsConfig: AnalyticsConfigModel) : BaseViewModel() {

    private val lastIndexByVideo = hashMapOf<String, Int>()

    private val eventsQueue: ConcurrentLinkedQueue<AnalyticsEntry> = ConcurrentLinkedQueue()
    private val submitInFlight = AtomicBoolean(false)
    init {
        startDebouncingJob(analyticsConfig.debouncePeriod)
    }

    fun trackWatchTime(videoId: String, watchTime: Long, duration: Long) {
        val userId = SessionManager.getInstance().userId
        // Integer percent; for example, watchTime 45000 of duration 100000 gives 45.
        val percent = ((100 * watchTime) / duration).toInt()
        val next = findNextIndex(videoId, analyticsConfig.watchTimePercentages, percent)
        // Reaching the exact end records an event even when no threshold remains, but the stored
        // index only moves when a threshold was passed.
        if ((next != -1) || (duration == watchTime)) {
            if (analyticsConfig.analyticsEnabled){
                Analytics.VideoPlayerEvents.trackWatchTimeUpdated(percent, videoId, userId = userId)
            }
            enqueueEvent(AnalyticsEntry(
                    type = "VideoWatchTime",
                    ts = System.currentTimeMillis(),
                    uid = userId,
                    attrs = VideoWatchTimeAttr(videoId, percent)
            ))
            if (next != -1) lastIndexByVideo[videoId] = next
        }
    }

    /**
     * The first submit runs at once; after that one runs every debouncePeriod until ioScope
     * cancels the job.
     */
    private fun startDebouncingJob(debouncePeriod: Long): Job = ioScope.launch {
        while(isActive) {
            submitAnalyticsList()
            delay(debouncePeriod)
        }
    }

    private fun submitAnalyticsList() {
        ioScope.launch {
            val captureModel = AnalyticsCaptureModel()
            // The compare-and-set lets only one request be in flight; a cycle that finds the flag
            // set skips and retries next period.
            if (eventsQueue.size > 0 && submitInFlight.compareAndSet(false, true)) {
                for (entry in eventsQueue) {
                    captureModel.analyticsList.add(entry)
                }
                // The batch is copied into captureModel, so entries added during the request stay
                // in the queue for a later cycle.
                ApiClient.instance.retrofitServices.submitAnalytics(analyticsConfig.endPointURL, captureModel)
                        .enqueue(object : ApiCallback<ApiResponse<Boolean>>() {
                            override fun allowsNullData(): Boolean = true
                            override fun onSuccess(response: ApiResponse<Boolean>) {
                                // Only a true reply removes the sent entries; false, null data or
                                // onError keep them to be sent again.
                                if (response.data == true) {
                                    eventsQueue.removeAll(captureModel.analyticsList)
                                }
                                submitInFlight.set(false)
                            }

                            override fun onError(response: ApiResponse<*>) {
                                submitInFlight.set(false)
                            }

                        })
            }
        }
    }

    private fun enqueueEvent(event: AnalyticsEntry) {
        eventsQueue.add(event)
    }

    /**
     * Returns the index of the furthest threshold reached beyond the stored one, or -1. With
     * thresholds [25, 50, 75, 100], no stored index and percent 80, index 0 passes and so does
     * index 1, so the loop walks 25, 50 and 75 and stops at 100, giving 2. With stored index 0 and
     * percent 45, index 1 needs 50, so the result is -1.
     */
    private fun findNextIndex(videoId: String, eligibleList: ArrayList<Int>, percent: Int): Int {
        var lastPlayedIndex = lastIndexByVideo[videoId] ?: -1
        val nextIndex = lastPlayedIndex + 1
        if (eligibleList.size > nextIndex && percent >= eligibleList[nextIndex]) {
            if (eligibleList.size > nextIndex + 1 && percent >= eligibleList[nextIndex + 1]) {
                // several thresholds were passed at once: take the furthest one reached
                lastPlayedIndex = -1
                for (compIdx in nextIndex until eligibleList.size) {
                    if (percent >= eligibleList[compIdx]) lastPlayedIndex = compIdx else break
                }
                return lastPlayedIndex
            }
            return nextIndex
        }
        return -1
    }
}
