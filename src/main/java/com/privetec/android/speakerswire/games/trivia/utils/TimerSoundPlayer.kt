/*
 * Ties one sound resource to a lifecycle: the owner's resume, stop and destroy events drive a
 * single MediaPlayer, and play and rewind act on whatever player exists at that moment. rewind
 * pauses and seeks to zero, so the next play starts the sound from the beginning.
 */
package com.privetec.android.speakerswire.games.trivia.utils

import android.content.Context
import android.media.MediaPlayer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * A player is created on resume when none exists and released on stop, so play() and rewind() do nothing
 * until the owner has resumed.
 */
class TimerSoundPlayer(
    private val context: Context,
    private val lifecycle: Lifecycle?,
    private val soundResId: Int
) : LifecycleObserver {

    private var player: MediaPlayer? = null

    init {
        // With a null lifecycle nothing is observed, so the player stays null until onResume is
        // called directly.
        lifecycle?.addObserver(this)
    }

    companion object {
        fun create(context: Context, lifecycle: Lifecycle?, soundResId: Int): TimerSoundPlayer {
            return TimerSoundPlayer(context, lifecycle, soundResId)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (player == null) {
            player = MediaPlayer.create(context, soundResId)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        player?.let {
            if (it.isPlaying) {
                it.pause()
            }
            it.stop()
            it.release()
            // Clearing the field lets the next resume build a fresh player instead of reusing a
            // released one.
            player = null
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cleanUp() = lifecycle?.removeObserver(this)

    fun play() {
        if (player != null && player?.isPlaying != true) {
            player?.start()
        }
    }

    fun rewind() {
        player?.let {
            if (it.isPlaying) {
                it.pause()
            }
            it.seekTo(0)
        }
    }
}
