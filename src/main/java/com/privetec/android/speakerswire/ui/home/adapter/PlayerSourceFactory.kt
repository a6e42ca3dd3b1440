/*
 * Chooses the player source for a feed video. A WatchTimeFetchingExoPlayerSource is built only
 * when the video id, the playback listener and the analytics config are all present. Otherwise a
 * plain ExoPlayerSource is built with the same view, URL, lifecycle and callback.
 */
package com.privetec.android.speakerswire.ui.home.adapter

import com.google.android.exoplayer2.ui.PlayerView
import com.privetec.android.speakerswire.models.AnalyticsConfigModel
import com.privetec.android.speakerswire.swooperstar.videoupload.LifecycleHolder
import com.privetec.android.speakerswire.video.Exoplayer.datasources.ExoPlayerSource
import com.privetec.android.speakerswire.video.Exoplayer.datasources.WatchTimeFetchingExoPlayerSource
import com.privetec.android.speakerswire.video.listener.VideoPlayerCallback

object PlayerSourceFactory {
    fun createPlayerSource(
            playerView: PlayerView,
            videoUrl: String,
            videoPlayerCallback: VideoPlayerCallback,
            viewLifecycleOwner: LifecycleHolder,
            videoId: String?,
            playbackListener: ((videoId: String, position: Long, duration: Long) -> Unit)?,
            analyticsConfig: AnalyticsConfigModel?
    ): ExoPlayerSource {

        // analyticsConfig is only checked for null here and is not passed to either source; for
        // example, a null config gives a plain source even when an id and a listener are supplied.
        return if (videoId != null && playbackListener != null && analyticsConfig != null) {
            WatchTimeFetchingExoPlayerSource(
                    playerView,
                    videoUrl,
                    viewLifecycleOwner,
                    videoPlayerCallback, true, videoId, playbackListener
            )
        } else {
            ExoPlayerSource(
                    playerView,
                    videoUrl,
                    viewLifecycleOwner,
                    videoPlayerCallback, true
            )
        }
    }

}
