/*
 * Extends ExoPlayerSource so that, once the first frame has rendered, a listener receives the
 * video id, the playback position and the duration read at that frame. Reports come from a
 * one-second main-thread polling coroutine and from period transitions, and both pass through
 * reportPosition.
 */
package com.privetec.android.speakerswire.video.Exoplayer.datasources

import androidx.lifecycle.LifecycleOwner

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.privetec.android.speakerswire.video.listener.VideoPlayerCallback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class WatchTimeFetchingExoPlayerSource(playerView: PlayerView, sourceUrl: String, lifecycleOwner: LifecycleOwner, videoPlayerCallback: VideoPlayerCallback, looping: Boolean, private val videoId: String, private val videoPlaybackListener:(videoId:String, position:Long, totalVideoDuration:Long)->Unit) :
    ExoPlayerSource(playerView,sourceUrl, lifecycleOwner,videoPlayerCallback,looping){

    /**
     * Holds the duration read at the first rendered frame, not a position; -1 keeps reports off
     * until that frame arrives.
     */
    private var lastPosition = -1L

    // Reports the current position once a second while the job is active
    override fun startVideoProgressJob(): Job = GlobalScope.launch(Dispatchers.Main) {
        while (isActive) {
            reportPosition(player.currentPosition)
            delay(1000)
        }
    }
    override fun onRenderedFirstFrame()
    {
        super.onRenderedFirstFrame()
        lastPosition = player.duration
    }
    override fun onPositionDiscontinuity(reason: Int)
    {
        super.onPositionDiscontinuity(reason)
        // Reason 0 (a period transition, as when the video loops) sends one extra report on top of
        // the timed ones.
        if(reason==Player.DISCONTINUITY_REASON_PERIOD_TRANSITION)
            reportPosition(player.duration)
    }
    private fun reportPosition(position:Long)
    {
        // Fails before the first frame and when the captured duration was zero or negative, so the
        // listener is never handed a non-positive total.
        if(lastPosition > 0L)
            videoPlaybackListener.invoke(videoId,position,lastPosition)
    }
}
