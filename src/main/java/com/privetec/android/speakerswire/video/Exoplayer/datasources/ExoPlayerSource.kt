/*
 * Plays a URL in a PlayerView, tying an ExoPlayer instance's life to a LifecycleOwner that it
 * observes from construction. ON_START builds a fresh player, releasing any previous one, and
 * prepares an HLS or extractor source. ON_RESUME starts playback and a once-a-second position
 * coroutine, and ON_PAUSE pauses and cancels it. ON_STOP stops the player and detaches listeners,
 * and ON_DESTROY releases the player and drops the owner and callback. Player events become string
 * states and duration reports on the VideoPlayerCallback. The player is lateinit, so any later
 * lifecycle handler reached before ON_START would throw.
 */
package com.privetec.android.speakerswire.video.Exoplayer.datasources

import android.net.Uri

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.crashlytics.android.Crashlytics
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.util.orFalse
import com.google.android.exoplayer2.video.VideoListener
import com.privetec.android.speakerswire.video.listener.VideoPlayerCallback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Open, with an open startVideoProgressJob, so subclasses can replace the progress reporting.
 */
open class ExoPlayerSource(
    private val playerView: PlayerView,
    private val sourceUrl: String,
    lifecycleOwner: LifecycleOwner,
    videoPlayerCallback: VideoPlayerCallback,
    private val looping: Boolean
) : Player.DefaultEventListener(), LifecycleObserver,
    com.privetec.android.speakerswire.video.listener.VideoListener, VideoListener {

    /**
     * Nullable so onDestroy can drop the reference after unregistering.
     */
    private var lifecycleOwner: LifecycleOwner? = lifecycleOwner

    /**
     * Cleared in onDestroy; every use goes through ?., so events arriving after destroy reach no
     * callback.
     */
    private var playerCallback: VideoPlayerCallback? = videoPlayerCallback

    /**
     * Set in onResume and nulled in onPause.
     */
    private var videoProgressJob: Job? = null

    init {
        // Registering here means the lifecycle drives every player call; an owner already past
        // STARTED replays the missed events to this observer.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    lateinit var player : SimpleExoPlayer

    private fun initPlayer() {
        // The old player is released first, so a restart after ON_STOP does not keep two instances
        // alive.
        if (this::player.isInitialized) {
            player.release()
        }
        player = ExoPlayerFactory.newSimpleInstance(
            DefaultRenderersFactory(
                SpeakerswireApplication.instance
            ), DefaultTrackSelector(), DefaultLoadControl()
        )
        // The listener, repeat mode and video listener are set on the new instance each time,
        // since the old one carried them.
        prepareSource(sourceUrl)
        player.addListener(this)
        if (looping) {
            player.setRepeatMode(Player.REPEAT_MODE_ALL)
        }
        // videoComponent is nullable; without it onRenderedFirstFrame never fires and no duration
        // is reported.
        player.videoComponent?.addVideoListener(this)
        playerView.player = player
    }

    private fun prepareSource(url: String) {
        try {
            // resetPosition true and resetState false make each new player start from the default
            // position.
            player.prepare(createMediaSource(url), true ,false)
        } catch (e: Exception) {
            // Failures are logged and swallowed, leaving the player unprepared and silent.
            Crashlytics.log("$e, URI parse error for: $url")
        }
    }

    private fun createMediaSource(url: String): MediaSource {
        val uri = Uri.parse(url)
        // content type 2 is HLS; everything else goes through the extractor source
        return when (Util.inferContentType(uri)) {
            // The app name is passed as the HTTP user agent for both kinds of source.
            C.TYPE_HLS -> HlsMediaSource.Factory(
                DefaultHttpDataSourceFactory(
                    SpeakerswireApplication.instance.getString(R.string.app_name)
                )
            ).createMediaSource(uri)
            else -> ExtractorMediaSource.Factory(
                DefaultHttpDataSourceFactory(
                    SpeakerswireApplication.instance
                        .getString(R.string.app_name)
                )
            )
                .createMediaSource(uri)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        initPlayer()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        player.setPlayWhenReady(true)
        // Each resume launches a new job, and the matching pause cancels it, so one job runs per
        // resumed period.
        videoProgressJob = startVideoProgressJob()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        player.setPlayWhenReady(false)
        videoProgressJob?.cancel()
        videoProgressJob = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // The player is only stopped here; it is released on the next start or on destroy.
        player.stop()
        player.removeListener(this)
        player.videoComponent?.removeVideoListener(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // The observer is removed before release, so no further lifecycle event touches the
        // released player.
        lifecycleOwner?.lifecycle?.removeObserver(this)
        lifecycleOwner = null
        player.release()
        playerCallback = null
    }

    /**
     * GlobalScope is not tied to the lifecycle, so the loop runs until onPause cancels it. For
     * example, 3.5 s after resume the callback has received about four positions: 0, 1000, 2000
     * and 3000 ms.
     */
    open fun startVideoProgressJob(): Job = GlobalScope.launch(Dispatchers.Main) {
        while (isActive) {
            playerCallback?.onProgress(player.currentPosition)
            delay(1000)
        }

    }

    override fun onRenderedFirstFrame() {
        // Duration is read here because the first rendered frame follows preparation of the
        // source.
        playerCallback?.onDurationKnown(player.duration)
    }

    /**
     * The playWhenReady parameter is not used; the READY branch reads the player's own flag.
     * STATE_IDLE produces no callback.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when(playbackState) {
            Player.STATE_BUFFERING -> {
                playerCallback?.onSourceChanged("BUFFERING")
            }
            Player.STATE_READY -> {
                // READY is always followed by either PLAY or PAUSE.
                playerCallback?.onSourceChanged("READY")
                if (player.playWhenReady.orFalse()) {
                    playerCallback?.onSourceChanged("PLAY")
                } else {
                    playerCallback?.onSourceChanged("PAUSE")
                }
            }
            Player.STATE_ENDED -> {
                playerCallback?.onSourceChanged("STOP")
                // Rewinds to zero so the next play starts from the beginning.
                player.seekTo(0L)
            }
        }
    }

    /**
     * Size changes are ignored.
     */
    override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {}
}
