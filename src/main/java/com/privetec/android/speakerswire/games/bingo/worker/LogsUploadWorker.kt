/*
 * Zips and uploads a game's logs. The input holds a Gson-encoded LogsModel, the names of the
 * common log files and the base directory. The common files plus the game's own log are zipped;
 * for game type "Others", every log in the directory is zipped instead. The zip is sent as the
 * multipart part "appLogs".
 */
package com.privetec.android.speakerswire.games.bingo.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.filelogger.core.FL
import com.privetec.android.speakerswire.games.common.models2.LogsModel
import com.privetec.android.speakerswire.repo.GameRepository
import com.privetec.android.speakerswire.util.gsonInstance
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class LogsUploadWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        val logsJson = inputData.getString("LOGS_DATA")
        val logs = gsonInstance.fromJson<LogsModel>(logsJson, LogsModel::class.java)
        val commonLogs = inputData.getStringArray("COMMON_LOGS_FILE")
        val baseLogDir = inputData.getString("ZIP_LOCATION")
        val list = ArrayList<String>()
        // Without the COMMON_LOGS_FILE array, nothing is zipped or uploaded, and the job still
        // reports success.
        commonLogs?.let {log ->
            list.addAll(log.asList())
            list.add(logs.logFileName)
            val zipFileLocation = if(logs.gameType == "Others"){
                FL.zipAllLogs(baseLogDir, logs.zipFileName)
            } else {
                FL.zipLogFiles(baseLogDir, logs.zipFileName,  list)
            }
            val requestBody = RequestBody.create(MediaType.parse("*/*"), zipFileLocation)
            val fileToUpload = MultipartBody.Part.createFormData("appLogs", zipFileLocation.name,  requestBody)
            // runBlocking keeps the upload on the worker thread, so doWork returns only after the
            // request finishes. Success is reported even when the upload fails, so a failed upload
            // is not retried.
            return runBlocking {
                GameRepository.instance.submitLogs(requestBody, fileToUpload)
            }.let {result ->
                // Local logs are removed only after a successful upload
                if(result.exception == null) {
                    deleteLogsForGame(logs.logFileName)
                }
                Result.success()
            }
        }
        return Result.success()
    }

    private fun deleteLogsForGame(filePath: String){
       FL.deleteLogFile(filePath)
    }
}
