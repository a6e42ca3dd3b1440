/*
 * Scans the file logger's directory on the IO scope and splits it into game logs and other files.
 * Each game log becomes a LogsModel with a display name, a formatted play time and a zip name.
 * These are sorted newest first, an "Others" entry is appended, and the list is posted to
 * LiveData. Names of non-game files are kept in otherLogFiles. uploadLogs later hands those names,
 * the chosen model and the zip path to a WorkManager job that waits for network, so a fetch must
 * finish before an upload for the extra files to be included.
 */
package com.privetec.android.speakerswire.games.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.filelogger.core.FL
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.games.bingo.worker.LogsUploadWorker
import com.privetec.android.speakerswire.games.common.models2.LogsModel
import com.privetec.android.speakerswire.games.common.support.getGameDisplayName
import com.privetec.android.speakerswire.helper.BaseViewModel
import com.privetec.android.speakerswire.util.gsonInstance
import com.privetec.android.speakerswire.util.secondsToMillis
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import org.apache.commons.io.FilenameUtils

class LogsViewModel : BaseViewModel() {

    private val logFiles = MutableLiveData<ArrayList<LogsModel>>()
    private val dateFormatPattern = "E, d-MMM-yyyy h:mm a"
    /**
     * This renders the day of week, day, abbreviated month, year and 12-hour time in the device
     * locale.
     */
    private val dateFormat = SimpleDateFormat(dateFormatPattern, Locale.getDefault())
    /**
     * The fetch fills this list and buildUploadData reads it.
     */
    private val otherLogFiles = mutableListOf<String>()

    fun getLogFiles(): MutableLiveData<ArrayList<LogsModel>> {
        return logFiles
    }

    fun fetchLogsFiles() {
        val array = arrayListOf<LogsModel>()
        ioScope.launch {
            // Clearing first stops repeated fetches from listing the same names twice.
            otherLogFiles.clear()
            File(FL.getFilesDirPath()).listFiles().forEach {
                val fileName = FilenameUtils.getBaseName(it.name)
                if (FL.isGameFile(fileName)) {
                    val gameName = FL.getGameTypeFromFileName(fileName)
                    val context = SpeakerswireApplication.instance.applicationContext
                    val displayName = getGameDisplayName(gameName, context)
                    // File names carry seconds, which are converted to milliseconds only for
                    // display.
                    val playedAt = FL.getTimestampFromFileName(fileName).toLong()
                    array.add(LogsModel(
                            displayName,
                            dateFormat.format(playedAt.secondsToMillis()),
                            it.name,
                            "$fileName.zip",
                            playedAt,
                            false)
                    )
                } else {
                    otherLogFiles.add(it.name)
                }
            }
            // Orders 100, 300 and 200 come out as 300, 200, 100, so the newest logs come first.
            if (array.size > 1) array.sortByDescending { it.order }

            // "Others" is added after sorting, so it always sits last; its zip name carries the
            // current time in seconds.
            array.add(LogsModel("Others",
                    "",
                    "Others",
                    "Others_${System.currentTimeMillis() / 1000}_Others.zip",
                    Long.MAX_VALUE,
                    false))
            // postValue is needed because this runs off the main thread.
            logFiles.postValue(array)
        }
    }

    fun uploadLogs(model: LogsModel, zipLocation: String) {
        // The job stays queued until a connected network is available.
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        val request = OneTimeWorkRequest.Builder(LogsUploadWorker::class.java)
                .setConstraints(constraints)
                .setInputData(buildUploadData(model, zipLocation))
                .build()

        WorkManager.getInstance().enqueue(request)
    }

    private fun buildUploadData(model: LogsModel, zipLocation: String): Data {
        // The model is sent as JSON, and the names of the non-game files travel as a string array
        // for the worker.
        return Data.Builder()
                .putString("LOGS_DATA", gsonInstance.toJson(model))
                .putString("ZIP_LOCATION", zipLocation)
                .putStringArray("COMMON_LOGS_FILE", otherLogFiles.toTypedArray())
                .build()
    }

    companion object

}
