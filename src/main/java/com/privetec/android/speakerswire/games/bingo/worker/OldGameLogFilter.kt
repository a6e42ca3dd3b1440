package com.privetec.android.speakerswire.games.bingo.worker

import com.filelogger.core.FL
import java.io.File
import java.io.FileFilter

// Accepts game log files whose start time lies before the cutoff
internal class OldGameLogFilter(private val cutoffTime: Long): FileFilter {
    /**
     * Null and non-game files are rejected. A start time that is not numeric throws
     * NumberFormatException out of listFiles.
     */
    override fun accept(file: File?): Boolean {
        return file?.let {
            if(FL.isGameFile(it.name)){
                val timeStamp = FL.getGameStartTimeFromFileName(it.name).toLong()
                return@let timeStamp < cutoffTime
            } else false
        } ?: false
    }
}
