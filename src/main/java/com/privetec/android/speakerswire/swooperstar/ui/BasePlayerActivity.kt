/*
 * Shows an ExoPlayer video in a data-bound activity and keeps the screen on while it is visible.
 * onCreate inflates the subclass layout, passes the binding to bindLayout and then calls
 * initViews. After that the subclass sets a PlayerView and calls initializePlayer with a URL.
 * initializePlayer builds the player, attaches it to the view, prepares a media source chosen by
 * URL kind and loops playback. Readiness and failures come back through onPlaybackReady and
 * onPlaybackError, and stopPlayer clears everything so a fresh player can be built.
 */
package com.privetec.android.speakerswire.swooperstar.ui

import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.crashlytics.android.Crashlytics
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
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.ui.base.BaseActivity

/**
 * Subclass hooks. getLayoutId() supplies the layout resource id passed to setContentView.
 */
abstract class BasePlayerActivity : BaseActivity() {
    /**
     * Can run more than once for one player: once right after prepare succeeds, and again each
     * time the listener sees STATE_READY.
     */
    abstract fun onPlaybackReady()
    abstract fun onPlaybackError()
    abstract fun getLayoutId(): Int
    abstract fun initViews()
    abstract fun bindLayout(binding: ViewDataBinding)

    private lateinit var binding: ViewDataBinding

    override fun getScreenName() = ""

    private var playerView: PlayerView? = null

    /**
     * Only read inside initializePlayer, so a view set after that call is not given the current
     * player.
     */
    fun setPlayerView(playerView: PlayerView?) {
        this.playerView = playerView
    }

    /**
     * Null before initializePlayer, after a blank URL on the first call, and after stopPlayer.
     */
    var player: SimpleExoPlayer? = null
        private set
    private var playerListener: PlayerStateListener? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // bindLayout receives this binding, and initViews runs only after it.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        bindLayout(binding)
        initViews()
    }

    fun stopPlayer() {
        player?.apply {
            player?.stop()
            releasePlayer()
        }
    }

    /**
     * A blank URL (empty or whitespace only) returns before anything is created, so player keeps
     * whatever value it had.
     */
    fun initializePlayer(videoUrl: String, isLocalFile: Boolean, doPlayWhenReady: Boolean = true) {
        if(videoUrl.isBlank()){
            return
        }
        player = ExoPlayerFactory.newSimpleInstance(
                DefaultRenderersFactory(this),
                DefaultTrackSelector(),
                DefaultLoadControl()
        )
        playerView?.setPlayer(player)
        startPlayback(videoUrl, isLocalFile)
        playerListener = PlayerStateListener()
        player?.addListener(playerListener)
        player?.setPlayWhenReady(doPlayWhenReady)
        player?.setRepeatMode(Player.REPEAT_MODE_ALL)
    }

    private fun startPlayback(videoUrl: String, isLocalFile: Boolean) {
        try {
            val mediaSource = buildMediaSource(videoUrl, isLocalFile)
            // The true and false arguments reset the position to the start but keep the player
            // state. If building the source or preparing throws, onPlaybackError runs, the
            // exception and URL go to Crashlytics, and the player stays created.
            player?.prepare(mediaSource, true, false)
            onPlaybackReady()
        } catch (e: Exception) {
            onPlaybackError()
            Crashlytics.log(e.toString() + ", URI parse error for: " + videoUrl)
        }
    }

    private fun buildMediaSource(managedPublicURL: String, isLocalFile: Boolean): MediaSource {
        // isLocalFile is checked first. Only when it is false does a case-insensitive "mp4" anywhere
        // in the URL pick the extractor source. Every other URL gets an HLS source.
        return if (isLocalFile) {
            ExtractorMediaSource.Factory(
                    DefaultDataSourceFactory(this, "ExoPlayerInfo"))
                    .createMediaSource(Uri.parse(managedPublicURL))
        } else if (managedPublicURL.contains("mp4", true)) {
            ExtractorMediaSource.Factory(
                    DefaultHttpDataSourceFactory(getString(R.string.app_name)))
                    .createMediaSource(Uri.parse(managedPublicURL))
        } else {
            HlsMediaSource.Factory(
                    DefaultHttpDataSourceFactory(getString(R.string.app_name))).createMediaSource(Uri.parse(managedPublicURL))
        }
    }

    /**
     * Removes the listener before release and nulls both fields, so a second call finds player
     * null and does nothing.
     */
    private fun releasePlayer() {
        player?.apply {
            playerListener?.let { player?.removeListener(it) }
            player?.release()
            player = null
            playerListener = null
        }
    }


    inner class PlayerStateListener : Player.DefaultEventListener() {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // Only STATE_READY is acted on, and every other playback state is ignored.
            when (playbackState) {
                Player.STATE_READY -> {
                    onPlaybackReady()
                }
            }
        }
    }
}
