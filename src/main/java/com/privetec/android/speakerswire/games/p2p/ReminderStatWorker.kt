/*
 * Runs as a WorkManager job that reminds the user about a contest, either by starting
 * P2PRingerActivity or by posting a notification, as chosen by the is_ringer_enabled input flag.
 * Every value it uses comes from the worker's inputData: contestType and GAME_NAME feed the
 * ringer, while contestId and body feed the notification model built in buildNotificationModel.
 * doWork returns success after either branch.
 */
package com.privetec.android.speakerswire.games.p2p

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.privetec.android.speakerswire.deeplink.SWDeepLink
import com.privetec.android.speakerswire.games.common.P2PRingerActivity
import com.privetec.android.speakerswire.models.NotificationMessageModel
import com.privetec.android.speakerswire.util.NotificationUtil
import java.util.Objects

class ReminderStatWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    override fun doWork(): Result {
        // A missing flag reads as false, so the notification is the default path.
        if (inputData.getBoolean("is_ringer_enabled", false)) {
            launchRingerActivity()
        } else {
            showDefaultNotification()
        }
        return Result.success()
    }

    private fun showDefaultNotification() {
        val manager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the default channel if necessary
            val channel = NotificationChannel(
                "default",
                "Default",
                NotificationManager.IMPORTANCE_DEFAULT)
            // On Android O and later the channel is created on every run; creating a channel whose
            // id already exists does not add a duplicate.
            Objects.requireNonNull(manager).createNotificationChannel(channel)
        }
        val notificationMessageModel = buildNotificationModel()
        NotificationUtil.instance.showNotification(notificationMessageModel)
    }

    private fun launchRingerActivity() {
        // A missing contestType becomes an empty string, while a missing GAME_NAME is passed on as
        // null.
        val contestType = inputData.getString("contestType").orEmpty()
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context rather than from an activity.
        P2PRingerActivity.start(
            applicationContext,
            Intent.FLAG_ACTIVITY_NEW_TASK,
            contestType,
            "MyContest",
            inputData.getString("GAME_NAME")
        )
    }

    /**
     * Opens the pay2play deep link on the MyContest tab. The body input is used as both title and
     * text.
     */
    fun buildNotificationModel(): NotificationMessageModel {
        val additionalData = HashMap<String, String>()
        additionalData["contest_tab"] = "MyContest"
        val swDeepLink = SWDeepLink("pay2play", additionalData)
        // The id, title and text are null whenever the matching input key is absent.
        return NotificationMessageModel(
            id = inputData.getString("contestId"),
            messageTitle = inputData.getString("body"),
            messageDesc = inputData.getString("body"),
            deeplink = swDeepLink
        )
    }
}
