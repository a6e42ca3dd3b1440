/*
 * Holds one contest for the info screen, derives its display model and schedules its reminder
 * worker. The fragment reads contestInfo for binding and calls scheduleReminder when the reminder
 * switch is turned on.
 */
package com.privetec.android.speakerswire.games.p2p.contestinfo

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.privetec.android.speakerswire.games.liveGameDashboard.uimodel.ContestUIModel
import com.privetec.android.speakerswire.games.p2p.ReminderStatWorker
import com.privetec.android.speakerswire.games.p2p.contestinfo.model.ContestInfoUIModel
import com.privetec.android.speakerswire.helper.BaseViewModel
import java.util.concurrent.TimeUnit

class ContestInfoViewModel(val contest: ContestUIModel) : BaseViewModel() {
    /**
     * Built on first access, then reused for the life of the view model.
     */
    val contestInfo by lazy { toContestInfo(contest) }

    private fun toContestInfo(contest: ContestUIModel): ContestInfoUIModel = contest.let {
        ContestInfoUIModel(
            false,
            imageUrl = it.coverImageUrl,
            gameRemainTimeToStart = it.timeLeftToStart,
            gameRemainTimeToEnd = it.timeLeftToEnd,
            remainingTimeText = it.remainingText,
            gameName = it.title,
            howToPlayWebUrl = it.howToPlayWebUrl,
            contestId = it.contestId
        )
    }

    fun scheduleReminder(data: Data, contestId: String, gameRemainTimeToStart: Long) {
        // The delay is in milliseconds, so 90000 runs the worker about 90 seconds later. Tagging
        // with the contest id lets the fragment query and cancel this work by tag. With KEEP, a
        // second request made while unfinished work of the same name exists is dropped.
        val reminderWork =
            OneTimeWorkRequest.Builder(ReminderStatWorker::class.java)
                .setInitialDelay(gameRemainTimeToStart, TimeUnit.MILLISECONDS)
                .setInputData(data)
                .addTag(contestId)
                .build()
        // unique work name is the contest id
        WorkManager.getInstance()
                .enqueueUniqueWork(
                contestId,
                ExistingWorkPolicy.KEEP,
                reminderWork
            )
    }
}
