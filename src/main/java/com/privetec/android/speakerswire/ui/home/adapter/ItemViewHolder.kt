/*
 * Binds one feed video item to its views and gives each item its own lifecycle that drives a
 * player. bind fills in the handle, the title, the share and download buttons and the profile
 * picture. It also registers the holder as an observer of the parent lifecycle and builds a player
 * source through PlayerSourceFactory with the holder's private LifecycleHolder. Parent start,
 * resume, pause, stop and destroy events are forwarded to that private lifecycle, while
 * startPlayback, stopPlayback and releasePlayback drive it directly, so a caller can run playback
 * per item. Share and download clicks go back out through clickListener with the watermarked URL.
 */
package com.privetec.android.speakerswire.ui.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.ui.PlayerView
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.models.AnalyticsConfigModel
import com.privetec.android.speakerswire.swooperstar.videoupload.LifecycleHolder
import com.privetec.android.speakerswire.ui.home.model.VideoUIModel
import com.privetec.android.speakerswire.video.listener.VideoPlayerCallback

/**
 * clickListener receives the watermarked URL with share set to true for the share button and false
 * for download; videoPlaybackListener is handed to PlayerSourceFactory as the playback listener
 * for the watch-time source.
 */
class ItemViewHolder(
        view: View,
        private val clickListener: (url: String, share: Boolean) -> Unit,
        private val videoPlaybackListener: ((videoId: String, position: Long, duration: Long) -> Unit)

) : RecyclerView.ViewHolder(view), LifecycleObserver, VideoPlayerCallback {

    private val userPicView: ImageView = view.findViewById(R.id.user_pic)
    private val downloadView: ImageView = view.findViewById(R.id.download)

  private val shareView: ImageView = view.findViewById(R.id.share)
    private val playerView: PlayerView = view.findViewById<View>(R.id.video) as PlayerView
    private val handleView: TextView = view.findViewById<View>(R.id.handle) as TextView
    private val descView: TextView = view.findViewById<View>(R.id.desc) as TextView
    /**
     * Created on first access through viewLifecycleOwner and then kept for the life of this
     * holder, so every video later bound to the same holder shares one LifecycleHolder.
     */
    private val viewLifecycleOwnerDelegate = lazy { LifecycleHolder() }

    fun bind(videoUIModel: VideoUIModel, parentLifecycleOwner: LifecycleOwner, analyticsConfig: AnalyticsConfigModel?) {
        // Repeated binds pass the same observer object, and LifecycleRegistry ignores an observer
        // that is already added.
        parentLifecycleOwner.lifecycle.addObserver(this)
        // Fires on every bind, including rebinds of a recycled holder, before any playback call is
        // made.
        Analytics.VideoPlayerEvents.trackPlaying(videoUIModel.videoId)

        with(videoUIModel.videoPublisherUIModel) {
            handleView.text = "@$handle"
        }
        descView.text = videoUIModel.title

        // Without a watermarked URL both buttons are hidden, because their clicks only ever
        // forward that URL.
        if(videoUIModel.watermarkVideoUrl.isNullOrEmpty()){
            downloadView.visibility = View.GONE
            shareView.visibility = View.GONE
        }
        else {
            downloadView.visibility = View.VISIBLE
            shareView.visibility = View.VISIBLE
            shareView.setOnClickListener {
                Analytics.VideoPlayerEvents.trackShareClicked(videoUIModel.videoId)
                videoUIModel.watermarkVideoUrl?.let { clickListener(it, true) }
            }

            downloadView.setOnClickListener {
                Analytics.VideoPlayerEvents.trackDownloadClicked(videoUIModel.videoId)
                videoUIModel.watermarkVideoUrl?.let { clickListener(it, false) }
            }
        }
        // The returned source is not stored; afterwards this holder affects it only through the
        // lifecycle events it sends to viewLifecycleOwner.
        bindPlayer(videoUIModel, analyticsConfig)

        // A non-null photo URL is loaded by Glide and cropped to a circle; a null one shows the
        // placeholder drawable instead.
        videoUIModel.videoPublisherUIModel.profilePhotoUrl?.let {
            Glide.with(itemView.context).load(it)
                    .apply(RequestOptions.circleCropTransform())
                    .into(userPicView)
        } ?: userPicView.setImageResource(R.drawable.ic_video_user_profile_placeholder)

    }

    private fun bindPlayer(videoUIModel: VideoUIModel, analyticsConfig: AnalyticsConfigModel?) {
        // analyticsConfig only decides which source type the factory builds, and this holder is
        // passed in as the VideoPlayerCallback.
        PlayerSourceFactory.createPlayerSource(
                playerView,
                videoUIModel.url, this, viewLifecycleOwner,
                videoUIModel.videoId,
                videoPlaybackListener,
                analyticsConfig
        )
    }

    // Parent lifecycle events reach the player's own lifecycle only while the item is attached
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        if (itemView.isAttachedToWindow) {
            viewLifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (itemView.isAttachedToWindow) {
            viewLifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        if (itemView.isAttachedToWindow) {
            viewLifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        if (itemView.isAttachedToWindow) {
            viewLifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // releasePlayback, unlike this handler, sends ON_DESTROY whether or not the item is
        // attached.
        if (itemView.isAttachedToWindow) {
            viewLifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        }
    }

    /**
     * Raises the item lifecycle, the same one handed to the player source, to RESUMED regardless
     * of whether the item is attached.
     */
    fun startPlayback() {
        viewLifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        viewLifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    /**
     * Lowers the item lifecycle to STARTED and then CREATED without destroying it, so
     * startPlayback can raise it again later.
     */
    fun stopPlayback() {
        viewLifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        viewLifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    fun releasePlayback() {
        viewLifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }


    /**
     * Every lifecycle call goes through this getter, so whichever call comes first creates the
     * LifecycleHolder.
     */
    private val viewLifecycleOwner: LifecycleHolder
        get() = viewLifecycleOwnerDelegate.value

    override fun onProgress(position: Long) {

    }

    override fun onDurationKnown(duration: Long?) {

    }

    override fun onSourceChanged(state: String) {
    }
}
