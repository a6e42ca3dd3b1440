/*
 * Supports picking, checking and uploading videos for a broadcast. enqueueUpload hands broadcast
 * fields to a VideoUploadWorker through WorkManager, and pickVideo opens a system video picker.
 * The other functions read MediaStore columns to check a video's size, duration and extension or
 * to build a thumbnail. validateVideo returns an empty string on success and a user-facing message
 * otherwise, and it reaches the extension check through getPathFromUri.
 */
package com.privetec.android.speakerswire.swooperstar.videoupload

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.webkit.MimeTypeMap

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.swooperstar.models.request.BroadcastDetailSwooStar
import com.privetec.android.speakerswire.ui.broadcasts.offline.VideoUploadWorker
import com.privetec.android.speakerswire.util.AppPreferences
import com.privetec.android.speakerswire.util.Logger
import com.privetec.android.speakerswire.util.toLongOrZero

fun enqueueUpload(recordedPath: String?, currentBroadcast: BroadcastDetailSwooStar?) {
    // The image array is kept in preferences under the stream id rather than in the work input
    // data.
    AppPreferences.putString(currentBroadcast?.streamId ?: "", currentBroadcast?.imageArray)
    val data = Data.Builder()
    // With a null broadcast the input data has no keys, but the request is still enqueued.
    currentBroadcast?.apply {
        data.putLong("START_TIME", startTime.toLongOrZero())
        data.putLong("END_TIME", endTime.toLongOrZero())
        data.putString("RECORDED_PATH", recordedPath ?: "")
        data.putString("STREAM_ID", streamId ?: "")
        data.putString("BROADCAST_CREATION_TYPE", "SWOOPERSTAR_BROADCAST_CREATE")
        data.putString("CONTEST_ID", contestId)
        data.putString("CONTEST_NAME", contestName)
        data.putString("BROADCAST_VIDEO_CAPTURE_METHOD", broadcastVideoCaptureMethod)
    }


    // The upload waits for any network connection and does not wait for charging.
    val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresCharging(false)
            .build()

    val workRequest = OneTimeWorkRequest.Builder(VideoUploadWorker::class.java)
            .setInputData(data.build())
            .setConstraints(constraints).addTag(currentBroadcast?.streamId
                    ?: "").build()

    WorkManager.getInstance().enqueue(workRequest)
}

fun pickVideo(activity: Activity) {
    // The picker targets the images content URI, and the type then narrows it to videos.
    val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
    pickIntent.type = "video/*"
    // If no app can handle the intent, nothing happens. Otherwise the result arrives with request
    // code 1001.
    if (pickIntent.resolveActivity(activity.packageManager) != null) {
        activity.startActivityForResult(pickIntent, 1001)
    }
}

/**
 * Returns the DATA column of the first row, or null when the query gives no cursor. It uses the
 * application instance's resolver, so it needs no Context.
 */
fun getPathFromUri(contentUri: Uri): String? {
    val proj: Array<String> = arrayOf(MediaStore.Images.Media.DATA)
    SpeakerswireApplication.instance.contentResolver.query(
            contentUri, proj, null, null, null)?.use {
        val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        it.moveToFirst()
        return it.getString(columnIndex)
    }
    return null
}

fun validateVideo(uri: Uri, context: Context, maxSizeInMb: Double, maxDuration: Long, minDuration: Long, requiredFileTypes: ArrayList<String>?): String {
    try {

        MediaStore.Video.query(context.contentResolver, uri, arrayOf(MediaStore.Video.VideoColumns.DURATION, MediaStore.Video.VideoColumns.SIZE)).use { it.apply {
            // A null or empty cursor yields the generic retry message.
            if (this == null || !this.moveToFirst()) return context.getString(R.string.try_again_later)
            val durationInMilliSec = getLong(getColumnIndex(MediaStore.Video.VideoColumns.DURATION))
            // Integer division truncates, so 90500 ms becomes 90 s, and that video passes a
            // maxDuration of 90.
            val duration = durationInMilliSec / 1000

            // Megabytes are decimal here, so 25,000,000 bytes gives 25.0.
            val sizeOfFile = (getLong(getColumnIndex(MediaStore.Video.VideoColumns.SIZE))).toDouble() / 1000000

            // The checks run in a fixed order: size, maximum duration, minimum duration, then
            // format. The first failure found is the message returned.
            if (maxSizeInMb < sizeOfFile) {
                return String.format(context.getString(R.string.video_size_more_issue), maxSizeInMb)
            } else if (duration > maxDuration) {
                return String.format(context.getString(R.string.video_duration_more_issue), maxDuration)
            } else if (duration < minDuration) {
                return String.format(context.getString(R.string.video_duration_less_issue), minDuration)
            } else if (!TextUtils.equals(validateFileFormat(uri!!, requiredFileTypes, context), "")) {
                return validateFileFormat(uri!!, requiredFileTypes, context)
            } else return ""
        } }
    } catch (exception: Exception) {
        Logger.logError(exception)
    }
    // Reached only after an exception.
    return context.getString(R.string.try_again_later)
}

/**
 * Returns milliseconds, or 0 when the cursor is null or empty or the query throws.
 */
fun getVideoDuration(uri: Uri, context: Context) : Long{
    try{
        MediaStore.Video.query(context.contentResolver, uri, arrayOf(MediaStore.Video.VideoColumns.DURATION)).use { it.apply {
            if (this != null && this.moveToFirst()) {
                return getLong(getColumnIndex(MediaStore.Video.VideoColumns.DURATION))
            }
        } }
    } catch (exception: Exception){
        Logger.logError(exception)
    }
    return 0
}

private fun validateFileFormat(uri: Uri, requiredFileTypes: ArrayList<String>?, context: Context): String {
    // A null or empty list accepts any extension.
    if (requiredFileTypes == null || requiredFileTypes?.size == 0)
        return ""
    var msg = ""
    try {
        val extension = MimeTypeMap.getFileExtensionFromUrl(getPathFromUri(uri))
                ?: ""
        // For the list ["mp4", "mov"], the extension "avi" builds the message "mp4, mov". The
        // extension "mov" returns "" on the second pass.
        for (i in 0..requiredFileTypes.size - 1) {
            if (TextUtils.equals(extension, requiredFileTypes.get(i)))
                return ""
            else {
                msg += if (i < requiredFileTypes.size - 1)
                    requiredFileTypes.get(i) + ", "
                else
                    requiredFileTypes.get(i)
            }
        }
    } catch (exception: Exception) {
        // After an exception, the message lists only the types joined so far.
        Logger.logError(exception)
    }
    return String.format(context.getString(R.string.video_file_format_issue), msg)
}

fun createThumbnail(filePath: String) : Bitmap?{
    // MICRO_KIND asks for the smallest thumbnail size. The nullable result covers videos that
    // cannot be decoded.
    return ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Images.Thumbnails.MICRO_KIND)
}
