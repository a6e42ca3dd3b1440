/*
 * Runs LogsCleanUpWorker.doWork directly, with hand-built WorkerParameters, against files in the
 * file logger's directory. Two game logs are named by the pattern given below, with game starts 8
 * days and 600 s back. Only the first, past a week, must be deleted. The recent log and the app
 * log, whose name does not follow the pattern, must stay.
 */
package com.privetec.android.speakerswire.games.bingo.worker

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.filelogger.core.FL
import com.privetec.android.speakerswire.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** The daily clean-up of game logs that the application schedules. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LogsCleanUpWorkerTest {

    @get:Rule
    val host = Host.App()

    @Test
    fun gameLogsOfGamesStartedOverAWeekAgoAreDeletedOthersStay() {
        val app = RuntimeEnvironment.getApplication()
        // The names hold seconds, so the current time is taken in seconds.
        val now = System.currentTimeMillis() / 1000
        // Log files are named <game type>_<log start s>_<game id>_<game start s, as the games list gives it>.log.
        val old = File(FL.getLogsDirectory(), "Bingo_1_bingo-0_${now - TimeUnit.DAYS.toSeconds(8)}.log").apply { writeText("old") }
        // 600 s back is well inside a week, so this log must stay.
        val recent = File(FL.getLogsDirectory(), "Bingo_2_bingo-1_${now - 600}.log").apply { writeText("recent") }
        val appLog = File(FL.getLogsDirectory(), "swoo_log")
        // The input data is empty and a single-thread executor is given; the nulls fill the
        // constructor's remaining arguments.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(), null, null, null, null)
        // doWork runs on the test thread rather than through WorkManager, so the files can be
        // checked right after.
        assertEquals(ListenableWorker.Result.success(), LogsCleanUpWorker(app, params).doWork())
        assertFalse(old.exists())
        assertTrue(recent.exists())
        assertTrue(appLog.exists())
    }
}
