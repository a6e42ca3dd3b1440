/*
 * Uploads a recorded broadcast video from a WorkManager job and then registers the broadcast
 * through the repository. doWork copies the input data into fields and a fresh
 * BroadcastDetailSwooStar. If the recorded file exists, it fetches a presigned URL on an IO
 * coroutine and starts a PUT upload on a separate thread. On completion it creates the broadcast,
 * posts an event, records analytics and cancels work tagged with the stream id. The fields are
 * shared across these threads and callbacks, and clearState resets them at the end.
 */
package com.privetec.android.speakerswire.ui.broadcasts.offline

import android.content.Context
import android.text.TextUtils

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.WorkManager

import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.swooperstar.models.request.BroadcastDetailSwooStar
import com.privetec.android.speakerswire.swooperstar.repo.SwooperStarRepository
import com.privetec.android.speakerswire.util.AppPreferences
import com.privetec.android.speakerswire.util.NamedValue
import com.privetec.android.speakerswire.util.error
import com.privetec.android.speakerswire.util.logException
import com.privetec.android.speakerswire.util.logInfo

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.gotev.uploadservice.BinaryUploadRequest
import net.gotev.uploadservice.ServerResponse
import net.gotev.uploadservice.UploadInfo
import net.gotev.uploadservice.UploadNotificationConfig
import net.gotev.uploadservice.UploadStatusDelegate

import java.io.File

class VideoUploadWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    private val tag = VideoUploadWorker::class.java.simpleName
    /**
     * Built anew on each run, filled by applyInputData, sent by publishSwooperStarBroadcast and
     * set to null by clearState.
     */
    private var broadcastDetail : BroadcastDetailSwooStar ? = null
    private var startTime : Long = 0
    private var endTime : Long = 0
    private var streamId : String = ""
    private var captureMethod : String? = null
    private var recordedPath : String? = null
    /**
     * Stops a repeated completion callback from publishing twice within one run; clearState sets
     * it back to false.
     */
    private var uploadCompleted = false
    companion object {}

    /**
     * Returns success as soon as prepareUpload has launched the asynchronous work, so the result
     * does not depend on whether the upload or the broadcast creation succeeds.
     */
    override fun doWork(): ListenableWorker.Result {
        prepareUpload()
        return ListenableWorker.Result.success()
    }
    private fun prepareUpload(){
        // Missing times default to 0 and a missing STREAM_ID to an empty string; these fields must
        // be set before applyInputData, which copies them into broadcastDetail.
        startTime = inputData.getLong("START_TIME",0)
        endTime = inputData.getLong("END_TIME",0)
        streamId = inputData.getString("STREAM_ID") ?: ""
        recordedPath = inputData.getString("RECORDED_PATH")
        broadcastDetail = null
        broadcastDetail = BroadcastDetailSwooStar()
        applyInputData(inputData)
        // With a null or empty path, or a file that no longer exists, nothing is uploaded and no
        // broadcast is created.
        if (!TextUtils.isEmpty(recordedPath) && File(recordedPath!!).exists()) {
            preFetchUrlForSwooperStar(inputData)
        }
    }

    private fun applyInputData(data: Data?) {
        broadcastDetail?.contestId = data?.getString("CONTEST_ID")
        broadcastDetail?.contestName = data?.getString("CONTEST_NAME")
        broadcastDetail?.streamId = streamId
        broadcastDetail?.imageArray  = AppPreferences.getString(streamId)
        broadcastDetail?.startTime = startTime
        broadcastDetail?.endTime = endTime
        captureMethod = data?.getString("BROADCAST_VIDEO_CAPTURE_METHOD")
        broadcastDetail?.broadcastVideoCaptureMethod = captureMethod
    }

    private fun preFetchUrlForSwooperStar(inputData: Data) {

        // The key is stored before the upload starts, so the broadcast created after completion
        // carries the uploaded object's key.
        GlobalScope.launch(Dispatchers.IO) {
            val result = SwooperStarRepository.instance.fetchPresignedUrl()
            if (result.exception == null) {
                broadcastDetail?.deferredVideoKey = result.response.data?.key
                // The upload is started on a plain thread; if the response has no url, nothing is
                // uploaded.
                Thread {
                    val url = result.response.data?.url
                    url?.let { uploadUrl ->
                        uploadRecording(uploadUrl, inputData)
                    }
                }.start()
            } else {
                // On a failed fetch the error is only logged, and the broadcast is never created.
                this.error(result.exception?.message?:"")
            }
        }
    }

    private fun uploadRecording(uploadUrl: String, inputData: Data) {
        // Checks the file again because it may have been removed after prepareUpload checked it.
        recordedPath?.let { path ->
            val file = File(path)
            if (file.exists()) {
                try {
                    val uploadNotificationConfig = UploadNotificationConfig()
                    uploadNotificationConfig.completed.message = "Upload completed "
                    uploadNotificationConfig.error.message = "Error occurred, upload not completed"
                    uploadNotificationConfig.progress.message = "Uploading broadcast: "
                    uploadNotificationConfig.cancelled.message = "Error occurred, upload not completed"
                    uploadNotificationConfig.setRingToneEnabled(false)

                    // Sends the raw file as the body of a PUT with an MP4 content type, retrying
                    // up to 5 times, and shows notifications with the texts set above.
                    BinaryUploadRequest(applicationContext, uploadUrl)
                        .setFileToUpload(file.path)
                        .setNotificationConfig(uploadNotificationConfig)
                        .setMaxRetries(5)
                        .addHeader("Content-Type", "video/mp4")
                        .setMethod("PUT")
                        .setDelegate(object : UploadStatusDelegate {
                            // Cancellation, progress and error are only logged and never lead to a
                            // broadcast being created.
                            override fun onCancelled(context: Context?, uploadInfo: UploadInfo?) {
                                tag.error(uploadInfo.toString())
                            }

                            override fun onProgress(context: Context?, uploadInfo: UploadInfo?) {
                                logInfo(uploadInfo?.progressPercent?.toString())
                            }

                            override fun onError(context: Context?, uploadInfo: UploadInfo?, serverResponse: ServerResponse?, exception: Exception?) {
                                logInfo(exception?.message ?: serverResponse?.bodyAsString)
                            }

                            override fun onCompleted(context: Context?, uploadInfo: UploadInfo?, serverResponse: ServerResponse?) {
                             // publish only once, even if completion is reported again
                             if(!uploadCompleted){
                                 publishSwooperStarBroadcast(inputData)
                                 Analytics.SwooperStarEvents.trackS3UploadSuccess(uploadUrl, broadcastDetail?.contestId ?: "")
                                 uploadCompleted = true
                             }
                               logInfo(serverResponse?.bodyAsString)
                            }
                        })
                        .startUpload()
                } catch (e: Exception) {
                    // Exceptions thrown while the request is built or started are logged, and the
                    // worker has already reported success.
                    this.logException(e)
                }
            }
        }
    }

    private fun publishSwooperStarBroadcast(inputData: Data) {
        // If clearState has already cleared the detail, nothing is published.
        if (broadcastDetail != null) {
            GlobalScope.launch(Dispatchers.IO) {
                val result = SwooperStarRepository.instance.createBroadcast(broadcastDetail!!)
                if (result.exception != null) {
                    // Failure and success both end in clearState, so state is reset whatever the
                    // repository returns.
                    Analytics.SwooperStarEvents.trackBroadcastCreateFail(streamId = broadcastDetail!!.streamId ?: "", contestId =broadcastDetail!!.contestId ?: "" )
                    this.error(result.exception?.message?:"")
                } else{
                    // Posted on the default EventBus, so any subscriber can react to the finished
                    // upload.
                    org.greenrobot.eventbus.EventBus.getDefault().post(NamedValue("VIDEO_UPLOADED_SUCCESS"))
                    trackEventForSwooperStarParticipated()
                    Analytics.SwooperStarEvents.trackBroadcastCreateSuccess(streamId = broadcastDetail!!.streamId ?: "", contestId =broadcastDetail!!.contestId ?: "" )
                }
                clearState()
            }

        }
    }

    private fun trackEventForSwooperStarParticipated() {
        GlobalScope.launch(Dispatchers.IO) {
            // The participation event is tracked only while the stored flag is false, so it is
            // sent once until that preference is cleared.
            val isParticipated = AppPreferences.getBoolean("IS_PARTICIPATED",false)
            if(!isParticipated){
                Analytics.SwooperStarEvents.trackSooperstarParticipated()
                AppPreferences.putBoolean("IS_PARTICIPATED", true)
            }
        }
    }

    private fun clearState() {
        uploadCompleted = false
        val broadcastStreamId = broadcastDetail?.streamId
        broadcastDetail = null
        // Cancels every WorkManager job tagged with this stream id; with no detail left, the tag
        // used is an empty string.
        WorkManager.getInstance().cancelAllWorkByTag(broadcastStreamId ?: "")
    }
}
