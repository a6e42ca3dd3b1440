package com.privetec.android.speakerswire.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.privetec.android.speakerswire.repo.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Counts started activities to tell whether any screen of the app is visible.
 */
class ActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    private var startedCount = 0

    override fun onActivityStarted(activity: Activity?) {
        // A start from zero means the app has just come to the foreground.
        if (startedCount == 0) {
            SpeakerswireApplication.inBackground = false
            SpeakerswireApplication.inForeground = true
        }
        startedCount++
    }

    override fun onActivityStopped(activity: Activity?) {
        startedCount--
        if (startedCount == 0) {
            SpeakerswireApplication.inBackground = true
            SpeakerswireApplication.inForeground = false
        }
    }

    override fun onActivityResumed(activity: Activity?) {

        activity ?: return

        // Sent on every resume without waiting, tagged with the resumed activity's class name.
        GlobalScope.launch(Dispatchers.c()) {
            UserRepository.instance.doHeartBeat(activity::class.java.simpleName)
        }
    }

    override fun onActivityPaused(activity: Activity?) {}

    override fun onActivityDestroyed(activity: Activity?) {}

    override fun onActivityCreated(activity: Activity?, bundle: Bundle?) {}

    override fun onActivitySaveInstanceState(activity: Activity?, bundle: Bundle?) {}
}
