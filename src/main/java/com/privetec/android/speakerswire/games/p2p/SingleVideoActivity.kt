/*
 * Plays a single video fetched by id and shows the publisher handle, the title, the avatar and
 * optional download and share buttons. onCreate reads video_id, builds
 * SingleVideoActivityViewModel through VideoDetailViewModelFactory, asks it to fetch the detail
 * and then observes videoDetail. Each WithVideoUIModel state fills the views and starts
 * ExoPlayerSource, and any other state goes to handleState. A separate LifecycleHolder is advanced
 * by this activity's own lifecycle callbacks and is handed to the player as its lifecycle owner.
 * Pressing back after a deep-link launch leads to the home screen.
 */
package com.privetec.android.speakerswire.games.p2p

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics.ContestEvents
import com.privetec.android.speakerswire.models.state.UiState
import com.privetec.android.speakerswire.swooperstar.videoupload.LifecycleHolder
import com.privetec.android.speakerswire.ui.home.DownloadURL
import com.privetec.android.speakerswire.ui.home.HomeActivity
import com.privetec.android.speakerswire.ui.home.StoragePermissionActivity
import com.privetec.android.speakerswire.video.Exoplayer.datasources.ExoPlayerSource
import com.privetec.android.speakerswire.video.listener.VideoPlayerCallback
import com.makeramen.roundedimageview.RoundedImageView

class SingleVideoActivity : StoragePermissionActivity(), LifecycleObserver, VideoPlayerCallback {
    /**
     * Created lazily. Each lifecycle override below forwards its event into this holder's
     * lifecycleRegistry, so the holder's state follows the activity's.
     */
    private val viewLifecycleOwner by lazy { LifecycleHolder() }

    companion object {
        fun createIntent(context: Context, videoId: String, fromDeeplink: Boolean): Intent {
            return Intent(context, SingleVideoActivity::class.java).also {
                it.putExtra("video_id", videoId)
                // The deep-link flag is read only in onBackPressed.
                it.putExtra("is_from_deeplink", fromDeeplink)
            }
        }

        fun start(context: Context, videoId: String, fromDeeplink: Boolean) {
            context.startActivity(createIntent(context, videoId, fromDeeplink))
        }
    }

    private lateinit var viewModel: SingleVideoActivityViewModel
    override fun getScreenName(): String = SingleVideoActivity::class.java.name

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.item_play_video)
        // Keeps the screen awake for as long as this window is shown, which covers playback.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        lifecycle.addObserver(this)
        // Without a video id the activity finishes and returns before viewModel is assigned, so
        // the lateinit field stays uninitialized and nothing is observed.
        val videoId = intent.getStringExtra("video_id") ?: kotlin.run {
            finish()
            return
        }

        // ViewModelProviders returns the same view model across configuration changes, yet
        // fetchVideoDetail is still called on every onCreate, including after recreation.
        viewModel = ViewModelProviders.of(this, VideoDetailViewModelFactory(videoId))
            .get(SingleVideoActivityViewModel::class.java)
        viewModel.fetchVideoDetail()
        observeVideoDetail()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the normal back handling, only deep-link launches open HomeActivity with the
        // argument 1 and then finish; other launches just close.
        if (intent.getBooleanExtra("is_from_deeplink", false)) {
            HomeActivity.startHome(this, 1)
            finish()
        }
    }

    private fun launchVideoAction(url: String, isShareable: Boolean) {
        // isShareable is true when called from the share button and false when called from the
        // download button.
        enqueue(DownloadURL(url, isShareable))
    }

    private fun observeVideoDetail() {
        viewModel.videoDetail.observe(this, object : Observer<UiState> {
            override fun onChanged(state: UiState) {
                if (state is SingleVideoActivityViewModel.WithVideoUIModel) {
                    val videoDetail = state.videoUIModel
                    val broadcaster = videoDetail.videoPublisherUIModel
                    findViewById<TextView>(R.id.handle).text =
                        "@${broadcaster.handle}"
                    findViewById<TextView>(R.id.desc).text = videoDetail.title
                    handleState(state)
                    val url = broadcaster.profilePhotoUrl
                    val profileView = findViewById<RoundedImageView>(R.id.user_pic)
                    // With no avatar URL the placeholder is shown; otherwise Glide loads the URL
                    // into profileView with a circle crop.
                    if (url == null || Glide.with(this@SingleVideoActivity)
                            .load(url)
                            .apply(RequestOptions.circleCropTransform())
                            .into(profileView) == null
                    ) {
                        profileView.setImageResource(R.drawable.ic_video_user_profile_placeholder)
                    }

                    val downloadUrl = videoDetail.watermarkVideoUrl
                    // Both buttons are hidden together when there is no watermark URL. Otherwise
                    // both are shown and given click listeners.
                    if (downloadUrl.isNullOrEmpty()) {
                        findViewById<ImageView>(R.id.download).visibility = View.GONE
                        findViewById<ImageView>(R.id.share).visibility = View.GONE
                    } else {
                        findViewById<ImageView>(R.id.download).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.share).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.share).setOnClickListener {
                            // The listener reads watermarkVideoUrl again at click time rather than
                            // reusing downloadUrl.
                            videoDetail.watermarkVideoUrl?.let {
                                launchVideoAction(
                                    it,
                                    isShareable = true
                                )
                            }
                        }

                        findViewById<ImageView>(R.id.download).setOnClickListener {
                            videoDetail.watermarkVideoUrl?.let {
                                launchVideoAction(
                                    it,
                                    isShareable = false
                                )
                            }
                        }
                    }

                    // The open event is tracked on every emission of a video state, so a repeated
                    // emission is tracked again.
                    ContestEvents.trackSingleVideoOpen(videoId = videoDetail.videoId)

                    // A new ExoPlayerSource is built for every video state. It is tied to the
                    // holder's lifecycle rather than the activity's and reports back through this
                    // activity's VideoPlayerCallback methods.
                    ExoPlayerSource(
                        findViewById(R.id.video),
                        videoDetail.url,
                        viewLifecycleOwner,
                        this@SingleVideoActivity,
                        true
                    )
                } else {
                    handleState(state)
                }
            }
        })
    }

    // Closes the screen on loading or failure states
    private fun handleState(state: UiState) {
        // Every other state, including one that carries video data, falls to the empty branch and
        // leaves the screen open.
        when (state) {
            is UiState.Success.Loading -> {
                finish()
            }

            is UiState.Failure -> {
                finish()
            }
            else -> {}
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (hasFocus && !isImmersive) {
            hideSystemUi()
        }
    }

    override fun onStart() {
        super.onStart()
        // Each override calls super first and then mirrors the same event into the holder, so the
        // player moves through start, resume, pause, stop and destroy in step with the activity.
        viewLifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        viewLifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        super.onPause()
        viewLifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    override fun onStop() {
        super.onStop()
        viewLifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewLifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override fun onProgress(duration: Long) {

    }

    override fun onDurationKnown(duration: Long?) {

    }

    override fun onSourceChanged(state: String) {
    }
}
