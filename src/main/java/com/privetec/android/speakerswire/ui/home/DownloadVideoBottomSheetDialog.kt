/*
 * A bottom sheet that downloads one video URL with Fetch and shows its status, percent, time left
 * and speed while the download runs. onCreate builds the Fetch instance and attaches the listener.
 * onCreateView reads the URL and shared flag that newInstance stored in the arguments, then
 * enqueues the request. Every listener callback goes through refreshProgress into updateProgress.
 * When the download completes, the sheet either shows the file path or opens a share chooser,
 * notifies the optional CompletionListener, and dismisses itself after at least two seconds.
 * onDismiss detaches the listener and closes Fetch.
 */
package com.privetec.android.speakerswire.ui.home

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.ProgressBaseBinding
import com.privetec.android.speakerswire.helper.BaseBottomSheetDialogFragment
import com.privetec.android.speakerswire.util.Logger
import com.privetec.android.speakerswire.util.formatEta
import com.privetec.android.speakerswire.util.formatSpeed
import com.privetec.android.speakerswire.util.getDownloadPath
import com.tonyodev.fetch2.AbstractFetchListener
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2.Status
import com.tonyodev.fetch2core.Downloader
import com.tonyodev.fetch2okhttp.OkHttpDownloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.LinkedList

class DownloadVideoBottomSheetDialog : BaseBottomSheetDialogFragment() {
    /**
     * Assigned in onCreate through initFetch and closed in onDismiss, so it is only usable between
     * those two calls.
     */
    private lateinit var fetch: Fetch
    private val urls = LinkedList<String>()
    private lateinit var binding: ProgressBaseBinding
    /**
     * Only onProgress passes a real ETA and speed. The other callbacks pass -1 and 0, which
     * updateProgress treats as unknown and shows as blank text.
     */
    private val downloadListener: FetchListener = object : AbstractFetchListener() {
        override fun onAdded(download: Download) {
            refreshProgress(download)
        }

        override fun onQueued(download: Download, waitingOnNetwork: Boolean) {
            Logger.debugWithTag("downloadDialog", "onQueued")
            refreshProgress(download, -1, 0)
        }

        override fun onCompleted(download: Download) {
            Logger.debugWithTag("downloadDialog", "onCompleted")
            refreshProgress(download, -1, 0)
            // The refresh runs first so the sheet shows "Done" before sharing and the timed
            // dismissal start.
            onComplete(download)
        }

        override fun onError(download: Download, error: Error, throwable: Throwable?) {
            Logger.debugWithTag("downloadDialog", "onError")
            super.onError(download, error, throwable)
            // A failed download shows "Error" but never reaches onComplete, so the sheet stays
            // open until the user dismisses it.
            refreshProgress(download, -1, 0)
        }

        override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
            Logger.debugWithTag("downloadDialog", "onProgress")
            refreshProgress(download, etaInMilliSeconds, downloadedBytesPerSecond)
        }

        override fun onPaused(download: Download) {
            Logger.debugWithTag("downloadDialog", "onPaused")
            refreshProgress(download, -1, 0)
        }

        override fun onResumed(download: Download) {
            Logger.debugWithTag("downloadDialog", "onResumed")
            refreshProgress(download, -1, 0)
        }

        override fun onCancelled(download: Download) {
            Logger.debugWithTag("downloadDialog", "onCancelled")
            refreshProgress(download, -1, 0)
        }

        override fun onRemoved(download: Download) {
            Logger.debugWithTag("downloadDialog", "onRemoved")
            refreshProgress(download, -1, 0)
        }

        override fun onDeleted(download: Download) {
            Logger.debugWithTag("downloadDialog", "onDeleted")
            refreshProgress(download, -1, 0)
        }
    }
    /**
     * Set only by newInstance and not kept in the arguments, so a dialog recreated by the system
     * has it null and notifies no one.
     */
    private var completionListener: CompletionListener? = null

    interface CompletionListener {
        fun onComplete(download: Download)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, because enqueueDownload uses fetch.
        initFetch()
    }

    /**
     * When true, completion opens a share chooser for the file instead of a toast showing the
     * path.
     */
    private var shared = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.item_download, container, false)
        arguments?.let {
            val url = it.getString("UI_URL")
            shared = it.getBoolean("SHARED")
            urls.add(url)
            // The request is enqueued each time the view is created.
            enqueueDownload(url)
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDismiss(dialog: DialogInterface) {
        Logger.debugWithTag("downloadDialog", "onDismiss")
        super.onDismiss(dialog)
        // The listener is removed before closing, so no further callbacks reach this dialog.
        fetch.removeListener(downloadListener)
        fetch.close()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun statusLabel(status: Status) = when (status) {
        Status.COMPLETED -> "Done"
        Status.DOWNLOADING -> "Downloading"
        Status.FAILED -> "Error"
        Status.PAUSED -> "Paused"
        Status.QUEUED -> "Waiting in Queue"
        Status.REMOVED -> "Removed"
        Status.NONE -> "Not Queued"
        else -> "Unknown"
    }

    fun updateProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
        // Fetch callbacks can arrive after the sheet has left its host. Returning here avoids
        // requireContext throwing.
        if (isDetached || context == null) {
            return
        }
        val status = download.status
        val statusLabel: String = statusLabel(status)
        binding.statusTextView.text = statusLabel
        // A progress of -1 is shown as 0%, so the bar and text never get a negative value.
        val progress = if (download.progress == -1) 0 else download.progress
        binding.progressBar.progress = progress
        binding.progressTextView.text = getString(R.string.percent_progress, progress)
        // For example, a pause passes -1, which clears the time left instead of formatting it.
        if (etaInMilliSeconds == -1L) {
            binding.remainingTextView.text = ""
        } else {
            binding.remainingTextView.text = formatEta(requireContext(), etaInMilliSeconds)
        }
        if (downloadedBytesPerSecond == 0L) {
            binding.downloadSpeedTextView.text = ""
        } else {
            binding.downloadSpeedTextView.text = formatSpeed(requireContext(), downloadedBytesPerSecond)
        }
    }

    /**
     * Set at the start of onComplete and read by the dismissal coroutine to measure how long the
     * finished state has been shown.
     */
    private var completionTime: Long = 0
    private val minDisplayMillis = 2000
    fun onComplete(download: Download) {
        completionTime = System.currentTimeMillis()
        if (!shared && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The path toast appears only for non-shared downloads on API 23 and above.
            Toast.makeText(context, "Downloaded Path:" + download.file, Toast.LENGTH_LONG).show()
        }
        if (shared) {
            val context = requireContext()
            val path = getDownloadPath(requireContext(), download.file)
            val videoFile = File(path)

            // The authority must match a FileProvider declared for this app as the package name
            // plus ".provider", or getUriForFile throws.
            val contentUri = FileProvider.getUriForFile(
                context, "${context.packageName}.provider", videoFile
            )
            val shareIntent = ShareCompat.IntentBuilder.from(activity)
                .setType("video/*")
                .setStream(contentUri)
                .setChooserTitle("Clipcast Video").createChooserIntent()
            // A null resolve means no app can take the chooser, so a failure toast is shown
            // instead.
            if (shareIntent.resolveActivity(context.packageManager) != null) {
                startActivity(shareIntent)
            } else {
                Toast.makeText(context, "Failed to share", Toast.LENGTH_SHORT).show()
            }
        }
        completionListener?.onComplete(download)
        // The delay is minDisplayMillis minus the time already spent since completion. For
        // example, if sharing and the listener took 300 ms, it waits 1700 ms. After 2000 ms or
        // more it dismisses at once.
        scope.launch(Dispatchers.Default) {
            val now = System.currentTimeMillis()
            val delta = now - completionTime
            // Keep the dialog visible for at least minDisplayMillis before dismissing it
            if (delta < minDisplayMillis) {
                delay(minDisplayMillis - delta)
            }
            withContext(Dispatchers.Main) {
                // The user may already have closed the sheet. dismissAllowingStateLoss also avoids
                // a throw if state has already been saved.
                if (isAdded) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    fun initFetch() {
        // Runs one download at a time, split into parallel OkHttp chunks, under its own namespace
        // and with no system notification.
        val fetchConfiguration: FetchConfiguration = FetchConfiguration.Builder(requireContext())
            .setDownloadConcurrentLimit(1)
            .setHttpDownloader(OkHttpDownloader(Downloader.FileDownloaderType.PARALLEL))
            .setNamespace("VideoPlayActivity")
            .setNotificationManager(null)
            .build()
        fetch = Fetch.getInstance(fetchConfiguration)
        fetch.setGlobalNetworkType(NetworkType.ALL)
        // The download list is requested and ignored, so the call is used only to chain
        // addListener onto the instance. Group 100 matches the groupId that enqueueDownload sets.
        fetch.getDownloadsInGroup(100, EmptyListCallback)
            .addListener(downloadListener)
    }

    private fun enqueueDownload(url: String) {
        // An empty URL enqueues nothing, so the sheet stays on its initial layout.
        if (url.isNotEmpty()) {
            val context = requireContext()
            val filePath = getDownloadPath(context, url)
            val request = Request(url, filePath)
            request.groupId = 100;
            fetch.enqueue(request)
        }
    }

    companion object {
        /**
         * The URL and shared flag go into the arguments bundle, which survives recreation. The
         * listener is held only in the field.
         */
        fun newInstance(url: String, shared: Boolean, listener: CompletionListener? = null): DownloadVideoBottomSheetDialog {
            val dialog = DownloadVideoBottomSheetDialog()
            val bundle = Bundle()
            bundle.putString("UI_URL", url)
            bundle.putBoolean("SHARED", shared)
            dialog.arguments = bundle
            dialog.completionListener = listener
            return dialog
        }
    }
    /**
     * The defaults mean "unknown", so callers without timing data can pass only the download.
     */
    fun refreshProgress(download: Download, etaInMilliSeconds: Long = -1L, downloadedBytesPerSecond: Long = 0L) {
        updateProgress(download, etaInMilliSeconds, downloadedBytesPerSecond)
    }
}
