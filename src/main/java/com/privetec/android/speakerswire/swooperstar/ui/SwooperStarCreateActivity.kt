/*
 * Records a short video with the camera, or takes a video picked elsewhere, then previews it and
 * queues it for upload with a thumbnail and its start and end times. initViews reads the intent
 * extras first and then takes one of two paths. The picked-video path goes straight to preview.
 * The camera path sets up the camera, a progress animator, a countdown and the tab pager. Tapping
 * the countdown starts capture, and a second tap or the animator's end stops it; the camera
 * listener then stores the file path and end time for preview. recordingStartMillis and
 * recordingEndMillis are shared by isLongEnough, onPlaybackReady and submitBroadcast, so they must
 * be set before any of those run.
 */
package com.privetec.android.speakerswire.swooperstar.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.CompoundButton
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics.SwooperStarEvents
import com.privetec.android.speakerswire.databinding.CreateBroadcastBinding
import com.privetec.android.speakerswire.models.game.GameScript
import com.privetec.android.speakerswire.swooperstar.adapters.CreateBottomSliderAdapter
import com.privetec.android.speakerswire.swooperstar.models.SwoostarCreateTab
import com.privetec.android.speakerswire.swooperstar.models.request.BroadcastDetailSwooStar
import com.privetec.android.speakerswire.swooperstar.videoupload.createThumbnail
import com.privetec.android.speakerswire.swooperstar.videoupload.enqueueUpload
import com.privetec.android.speakerswire.swooperstar.videoupload.getPathFromUri
import com.privetec.android.speakerswire.swooperstar.videoupload.getVideoDuration
import com.privetec.android.speakerswire.ui.broadcasts.CountdownTimer
import com.privetec.android.speakerswire.ui.broadcasts.StreamNameProvider
import com.privetec.android.speakerswire.util.BitmapUtil
import com.privetec.android.speakerswire.util.NamedValue
import com.privetec.android.speakerswire.util.isActivityInvalid
import com.privetec.android.speakerswire.util.isTrue
import com.privetec.android.speakerswire.util.orFalse
import com.privetec.android.speakerswire.util.showToast
import com.privetec.android.speakerswire.util.toLongOrZero
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Mode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Registers itself as the click and checked-change listener for its views, so all taps arrive in
 * onClick and the camera switch arrives in onCheckedChanged.
 */
class SwooperStarCreateActivity : BasePlayerActivity(), CompoundButton.OnCheckedChangeListener {

    private lateinit var binding: CreateBroadcastBinding

    /**
     * True from the start tap until resetRecordingUi; onPause and handleCountdownClick branch on
     * it.
     */
    private var recording = false
    /**
     * Set when takeVideo is called, or derived from the picked video's duration in
     * readIntentExtras.
     */
    private var recordingStartMillis: Long = 0
    private var recordingEndMillis: Long = 0
    private lateinit var animation: ObjectAnimator
    /**
     * Only startVideoCapture sets this and nothing here clears it, so takeVideo runs at most once
     * per activity instance.
     */
    private var videoRecordingStarted = false
    private var countDownTimer: CountdownTimer? = null
    private var tabAdapter: CreateBottomSliderAdapter? = null

    /**
     * True once a clip exists to preview; onResume and onPause then manage playback instead of
     * recording.
     */
    private var videoReady = false
    private var contestId: String? = null
    private var contestName: String? = null

    /**
     * Held in milliseconds and read through toLongOrZero, so a null value gives a zero-length
     * animator and countdown.
     */
    private var maxDurationMs: Long? = 0
    private var minDurationMs: Long = 0

    /**
     * When this is null, showScriptFragment shows nothing on the script page.
     */
    private var scripts: ArrayList<GameScript>? = null
    /**
     * Base64 text of a bitmap, either a camera frame or a frame made from the picked file; sent as
     * imageArray.
     */
    private var thumbnailUrl: String? = null
    /**
     * Set as soon as picture data arrives, which stops the countdown and updateCameraState from
     * requesting more pictures.
     */
    private var pictureTaken = false
    /**
     * Passed to initializePlayer; onPause clears it when the app is left mid-recording.
     */
    private var saveToGallery = true
    /**
     * The value "UPLOAD" selects the picked-video path, and any other value or null selects the
     * camera path.
     */
    private var captureMethod: String? = null
    private var videoPath: String? = null

    /**
     * Lazy, so the string resource is read only on first use; initCamera creates the folder and
     * startVideoCapture writes recordings into it.
     */
    private val saveDir by lazy {
        File(filesDir, getString(R.string.offline_broadcast_directory))
    }

    override fun getLayoutId() = R.layout.activity_swooperstar_create

    override fun getScreenName() = SwooperStarCreateActivity::class.java.simpleName

    override fun bindLayout(viewDataBinding: ViewDataBinding) {
        // recordedLay is dereferenced with !!, so the layout must include it or binding fails
        // here.
        binding = viewDataBinding as CreateBroadcastBinding
        setPlayerView(binding.recordedLay!!.videoView)
    }

    override fun initViews() {
        // Must run first, because the branch below depends on captureMethod and the timer text
        // depends on maxDurationMs.
        readIntentExtras()
        when (captureMethod) {
            "UPLOAD" -> showUploadedVideoUi()
            else -> {
                initCamera()
                setupAutoHideHint()
                binding.countDownTv.setOnClickListener(this)
                binding.cameraSwitchCb.setOnCheckedChangeListener(this)
                setupProgressAnimator()
                setupViewPager()
                // Shows whole seconds, for example 30000 ms gives "30".
                binding.topTutLay?.setTimerText("${maxDurationMs.toLongOrZero() / 1000}")
            }
        }

        // Tints the back icon white so it stays visible over the camera preview.
        binding.toolbar?.backBtn?.setColorFilter(
            ContextCompat.getColor(
                this, R.color.white
            ), PorterDuff.Mode.SRC_IN
        )

        binding.toolbar?.backBtn?.setOnClickListener(this)
        binding.recordedLay?.playIv?.setOnClickListener(this)
        binding.recordedLay?.submitTv?.setOnClickListener(this)
    }

    private fun showUploadedVideoUi() {
        // videoPath is null when no URI extra was passed or the path could not be resolved; the
        // screen then closes with an error toast.
        if (videoPath == null) {
            Toast.makeText(this, getString(R.string.unexpected_error), Toast.LENGTH_LONG).show()
            finish()
            return
        }
        // Mirrors resetRecordingUi but skips the animator, countdown and camera close, since none
        // of them were set up on this path.
        binding.cameraView.visibility = View.GONE
        binding.topTutLay?.rootLayout?.visibility = View.GONE
        binding.circularProgressBarBroadcastStarted.visibility = View.GONE
        binding.circularProgressBar.visibility = View.VISIBLE
        binding.recordingAutoStopTv.visibility = View.GONE
        binding.cameraSwitchCb.visibility = View.GONE

        binding.recordedLay!!.rootLayout.visibility = View.VISIBLE
        binding.recordingLay.visibility = View.GONE
        recording = false
        videoReady = true
        initializePlayer(videoPath!!, true, saveToGallery)
        // The thumbnail for a picked video is built off the main thread from the file itself, not
        // from a camera frame. Submit stays disabled until the thumbnail is stored on the main thread.
        binding.recordedLay?.submitTv?.isEnabled = false
        getLifecycleHelper().launch(Dispatchers.IO) {
            val bitmap = createThumbnail(videoPath!!)
            val encoded = BitmapUtil.encodeToBase64(bitmap)
            withContext(Dispatchers.Main) {
                thumbnailUrl = encoded
                binding.recordedLay?.submitTv?.isEnabled = true
            }
        }
    }

    private fun readIntentExtras() {
        // Because the end time is now and the start time is now minus the duration, their
        // difference equals the clip length; for example, a 12000 ms clip passes isLongEnough
        // against a 10000 ms minimum.
        if (intent.extras?.getString("SELECTED_VIDEO_PATH_URI", null) != null) {
            val uri = Uri.parse(intent.extras?.getString("SELECTED_VIDEO_PATH_URI"))
            videoPath = getPathFromUri(uri)
            recordingEndMillis = System.currentTimeMillis()
            recordingStartMillis = recordingEndMillis - getVideoDuration(uri, this)
        }

        captureMethod = intent.extras?.getString("BROADCAST_VIDEO_CAPTURE_METHOD", null)
        contestId = intent.extras?.getString("CONTEST_ID")
        contestName = intent.extras?.getString("CONTEST_NAME")
        // Seconds in the extras become milliseconds, for example 30 gives 30000; the literal
        // fallbacks are used when the intent has no extras.
        maxDurationMs = (intent.extras?.getLong("VDO_MAX_DUR") ?: 30) * 1000
        minDurationMs = (intent.extras?.getLong("VDO_MIN_DUR") ?: 10) * 1000
        scripts = intent.extras?.getParcelableArrayList("SCRIPTS")
    }

    /**
     * Swaps the recording controls for the preview layout, marks the clip ready and closes the
     * camera.
     */
    private fun resetRecordingUi() {
        animation.cancel()
        countDownTimer?.cancel()
        binding.circularProgressBarBroadcastStarted.visibility = View.GONE
        binding.circularProgressBar.visibility = View.VISIBLE
        binding.recordingAutoStopTv.visibility = View.GONE
        binding.cameraSwitchCb.visibility = View.GONE

        binding.recordedLay!!.rootLayout.visibility = View.VISIBLE
        binding.recordingLay.visibility = View.GONE
        recording = false
        videoReady = true
        binding.cameraView.close()
    }

    private fun initCamera() {
        binding.cameraView.setLifecycleOwner(this)
        binding.cameraView.setMode(Mode.PICTURE)
        // The last mode set is VIDEO, which startVideoCapture requires before it starts
        // capture.
        binding.cameraView.setMode(Mode.VIDEO)
        binding.cameraView.setPlaySounds(false)
        saveDir.mkdirs()
        binding.cameraView.addCameraListener(object : CameraListener() {
            // The end time is taken here, so isLongEnough compares it with the time takeVideo was
            // called. A clip that is too short is not played, and onResume later shows the
            // minimum-duration toast and leaves.
            override fun onVideoTaken(video: VideoResult) {
                super.onVideoTaken(video)
                recordingEndMillis = System.currentTimeMillis()
                videoPath = video.file.absolutePath
                if (isLongEnough() && videoPath != null) {
                    initializePlayer(videoPath!!, true, saveToGallery)
                }
                binding.cameraView.close()
                binding.cameraView.visibility = View.GONE
            }

            // pictureTaken is set before decoding so repeated requests stop at once. The bitmap is
            // turned by its EXIF rotation and encoded off the main thread, and thumbnailUrl is
            // assigned from that background job.
            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)
                val data: ByteArray? = result.data
                data ?: return
                pictureTaken = true
                getLifecycleHelper().launch(Dispatchers.IO) {
                    val rotate = BitmapUtil.getExifRotation(data)
                    var bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
                    if (rotate != 0) {
                        bitmap = BitmapUtil.rotateBitmap(bitmap, rotate)
                    }
                    thumbnailUrl = BitmapUtil.encodeToBase64(bitmap)
                }
            }
        })
    }

    /**
     * The hint hides itself after 5 seconds. The validity check keeps the delayed callback from
     * touching views after the activity has gone.
     */
    private fun setupAutoHideHint() {
        binding.topTutLay?.backIv?.setOnClickListener(this)
        // Auto hide the tutorial after 5 seconds
        Handler().postDelayed(object : Runnable {
            override fun run() {
                if (isActivityInvalid(this@SwooperStarCreateActivity)) return
                binding.topTutLay?.rootLayout?.visibility = View.GONE
            }
        }, 5000)
    }

    /**
     * The ring fills from 0 to 100 over maxDurationMs, and its end calls stopRecording, so
     * recording stops on its own at the maximum length.
     */
    private fun setupProgressAnimator() {
        setupCountDown()
        animation = ObjectAnimator.ofInt(binding.circularProgressBarBroadcastStarted, "progress", 0, 100)
        animation.duration = maxDurationMs.toLongOrZero()
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                stopRecording()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}
        })
        // Makes the ring fill slower at the start and end than in the middle, so its fill is not
        // proportional to elapsed time.
        animation.interpolator = AccelerateDecelerateInterpolator()
    }

    private fun setupCountDown() {
        // Ticks once per second over the same maxDurationMs as the animator, so the number shown
        // and the ring run together.
        countDownTimer = object : CountdownTimer(maxDurationMs.toLongOrZero(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.countDownTv.text = (millisUntilFinished / 1000).toString()
                // Take a picture every 3 seconds until one has been captured for the thumbnail
                if (!pictureTaken && (millisUntilFinished / 1000) % 3 == 0L)
                    binding.cameraView.takePicture()
            }

            override fun onFinish() {
                binding.countDownTv.text = ""
                SwooperStarEvents.trackRecordingDone()
            }
        }
    }

    /**
     * Takes an immediate picture at the start only when zoom is reported unsupported and none has
     * been taken; otherwise the countdown ticks supply it.
     */
    private fun updateCameraState() {
        val cameraOptions = binding.cameraView.getCameraOptions()
        if (!cameraOptions?.isZoomSupported.orFalse() && !pictureTaken.isTrue()) {
            binding.cameraView.takePicture()
        }
    }

    private fun setupViewPager() {
        // Tab order comes from createTabs, so page index 1 is the "Script" tab.
        tabAdapter = CreateBottomSliderAdapter(createTabs())
        // Item clicks reach onClick through the R.id.title branch, which reads the target page
        // index from the view's tag.
        tabAdapter!!.setOnItemClickListener(this)
        binding.bottomSliderLay?.selectOptionVp?.adapter = tabAdapter
        binding.bottomSliderLay?.selectOptionVp?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Any page other than the script page hides the script container.
                if (position == 1) showScriptFragment()
                else binding.scriptContainer.visibility = View.GONE
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.bottomSliderLay?.selectOptionVp?.setOverScrollMode(ViewPager.OVER_SCROLL_NEVER)
        binding.bottomSliderLay?.tabIndicator?.setupWithViewPager(binding.bottomSliderLay!!.selectOptionVp)
    }

    private fun createTabs(): ArrayList<SwoostarCreateTab> {
        val tabs = ArrayList<SwoostarCreateTab>()
        tabs.add(SwoostarCreateTab("Default"))
        tabs.add(SwoostarCreateTab("Script"))
        return tabs
    }

    private fun handleCountdownClick() {
        // Runs before the recording check. On the camera path the start time is 0 before
        // recording, so the first tap passes. During recording, a stop is refused until
        // minDurationMs has passed; for example, a tap at 4 s with a 10000 ms minimum shows a
        // toast with 10.
        if (System.currentTimeMillis() - recordingStartMillis < minDurationMs) {
            showToast(String.format(getString(R.string.video_min_dur_txt), minDurationMs / 1000))
            return
        }
        if (recording) {
            stopRecording()
            // Logs the elapsed time in milliseconds as text.
            SwooperStarEvents.trackRecordingStop((System.currentTimeMillis() - recordingStartMillis).toString())
        }
        else {
            SwooperStarEvents.trackRecordingStarted()
            EventBus.getDefault().post(NamedValue("RECORDING_STARTED"))
            // The flag is set before capture starts, so an onPause during start-up takes the stop
            // path.
            recording = true
            updateCameraState()
            binding.circularProgressBar.visibility = View.INVISIBLE
            binding.circularProgressBarBroadcastStarted.visibility = View.VISIBLE
            startVideoCapture()
            // The animator and the countdown start together, so the ring, the number and the
            // auto-stop all follow maxDurationMs.
            animation.start()
            countDownTimer?.start()
            binding.bottomSliderLay?.rootLayout?.visibility = View.INVISIBLE
            binding.recordingAutoStopTv.visibility = View.VISIBLE
            binding.cameraSwitchCb.visibility = View.GONE
        }
    }

    /**
     * The guard covers the animator ending after the activity is finishing or destroyed.
     */
    private fun stopRecording() {
        if (isActivityInvalid(this)) return
        resetRecordingUi()
    }

    /**
     * A null dir falls back to the external cache directory. The name is the prefix plus a
     * yyyyMMdd_HHmmss timestamp plus the extension, so two calls within the same second give the
     * same name.
     */
    fun createOutputFile(context: Context, dir: String?, prefix: String, extension: String): File {
        val directory: String = dir ?: context.externalCacheDir!!.absolutePath
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
            .format(Date())
        val fileDir = File(directory)

        // Make sure the storage directory exists.
        fileDir.mkdirs()

        // Generate the file name
        val fileName = prefix + timeStamp + extension
        return File(fileDir, fileName)
    }

    private fun startVideoCapture() {
        // Capture starts only in VIDEO mode, which initCamera sets last, and only once.
        if (binding.cameraView.getMode() == Mode.VIDEO) {
            if (!videoRecordingStarted) {
                videoRecordingStarted = true
                binding.cameraView.takeVideo(createOutputFile(this, saveDir.toString(), "SWOOPERSTAR_VID_", ".mp4"))
                // Taken right after takeVideo returns, so the recorded length is measured from
                // this call.
                recordingStartMillis = System.currentTimeMillis()
            }
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when(view.id) {
            // Back, the hint's back icon and close all count as a cancelled recording.
            R.id.back_btn, R.id.back_iv, R.id.close_iv -> {
                SwooperStarEvents.trackCancelRecording()
                onBackPressed()
            }
            R.id.count_down_tv -> handleCountdownClick()
            R.id.play_iv -> {
                // Replays the preview from the beginning.
                player?.seekTo(0L)
                player?.setPlayWhenReady(true)
            }
            R.id.submit_tv -> {
                if (isLongEnough()) {
                    // Disabled before submitting so a second tap cannot queue the upload twice;
                    // submitBroadcast then leaves the screen.
                    binding.recordedLay?.submitTv?.isEnabled = false
                    submitBroadcast()
                }
            }
            R.id.title -> {
                binding.bottomSliderLay?.selectOptionVp?.setCurrentItem(view.tag as Int, true)
            }
        }
    }

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (button?.id) {
            R.id.camera_switch_cb -> {
                // The switch stays disabled for one second after each flip, and flipCamera turns
                // it back on.
                binding.cameraSwitchCb.isEnabled = false
                flipCamera()
            }
        }
    }

    fun flipCamera() {
        binding.cameraView.toggleFacing()
        // Both re-enabling the switch and the analytics event wait for the delay.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                binding.cameraSwitchCb.isEnabled = true
                SwooperStarEvents.trackFlipClicked()
            }
        }, 1000)
    }

    private fun submitBroadcast() {
        // Collects the contest fields, the timestamps, the thumbnail and the capture method.
        // imageArray is null if no thumbnail was produced before submit.
        val broadcastData = BroadcastDetailSwooStar()
        broadcastData.streamId = StreamNameProvider.getStreamName()
        broadcastData.contestName = contestName
        broadcastData.contestId = contestId
        broadcastData.startTime = recordingStartMillis
        broadcastData.endTime = recordingEndMillis
        broadcastData.imageArray = thumbnailUrl
        broadcastData.broadcastVideoCaptureMethod = captureMethod

        // The upload is queued only when a stream name and a file path both exist; otherwise an
        // error toast is shown.
        if (broadcastData.streamId != null && videoPath != null) {
            enqueueUpload(videoPath!!, broadcastData)
            Toast.makeText(
                this, getString(R.string.swooperstar_broadcast_uploading), Toast.LENGTH_LONG
            ).show()
        } else Toast.makeText(this, getString(R.string.unexpected_error), Toast.LENGTH_LONG).show()

        SwooperStarEvents.trackRecordingSubmitClicked()
        // Runs on both outcomes, so the screen closes whether or not the upload was queued.
        onBackPressed()
    }

    override fun onPlaybackReady() {
        // The length shown comes from the stored timestamps, not the player; for example, 12500 ms
        // shows 12.
        binding.recordedLay?.videoDurTv?.text = String.format(
            getString(R.string.timer_head_tv),
            (recordingEndMillis - recordingStartMillis) / 1000
        )
    }

    override fun onPlaybackError() {}

    private fun showScriptFragment() {
        // With no scripts, the container stays in its current state and nothing is added.
        if (scripts == null) return
        binding.scriptContainer.visibility = View.VISIBLE
        var fragment: Fragment? = supportFragmentManager.findFragmentByTag(
            SwooperStarScriptsFragment::class.java.name
        )
        if (fragment == null) {
            fragment = SwooperStarScriptsFragment.newInstance(scripts!!)
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.script_container, fragment)
                .commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes an existing player. Without one, it either rejects a clip that is too short or
        // builds the player from videoPath, using the default gallery setting.
        if (videoReady) {
            if (player != null) player?.setPlayWhenReady(true)
            else {
                if (!isLongEnough()) {
                    showToast(String.format(getString(R.string.video_min_dur_txt), minDurationMs / 1000))
                    onBackPressed()
                    return
                }
                videoPath ?: return
                initializePlayer(videoPath!!, true)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Does nothing when idle. Mid-recording it stops the recording and turns off saving to the
        // gallery; during preview it stops the player.
        if (!videoReady && !recording) return
        if (!videoReady) {
            saveToGallery = false
            stopRecording()
            SwooperStarEvents.trackRecordingStop((System.currentTimeMillis() - recordingStartMillis).toString())
        } else stopPlayer()
    }

    private fun isLongEnough(): Boolean {
        // Compares whole seconds after truncation, for example 9999 ms gives 9, which fails a 10 s
        // minimum, while 10500 ms gives 10 and passes.
        return (recordingEndMillis - recordingStartMillis) / 1000  >= minDurationMs / 1000
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player whether or not one was started.
        stopPlayer()
    }
}
