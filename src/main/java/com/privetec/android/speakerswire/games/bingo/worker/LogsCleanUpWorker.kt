/*
 * Deletes game log files from the logger's directory whose start time, read from the file name, is
 * more than seven days old, and always reports success.
 */
package com.privetec.android.speakerswire.games.bingo.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.filelogger.core.FL
import java.io.File
import java.util.concurrent.TimeUnit

class LogsCleanUpWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        // Game logs started more than seven days ago are deleted
        val cutoffTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7)
        // If the directory is missing or unreadable, listFiles returns null, and orEmpty turns
        // that into no deletions. Results of failed deletes are ignored.
        File(FL.getLogsDirectory())
                .listFiles(OldGameLogFilter(cutoffTime))
                .orEmpty()
                .forEach {
                    it.delete()
                }
        return Result.success()
    }
}
