/*
 * Binds paged videos to playable rows and ties playback to each row's RecyclerView lifecycle:
 * attaching a row to the window starts playback, detaching stops it, and recycling releases it.
 * Every view type yields an ItemViewHolder built with the click and playback listeners, which is
 * why each callback can cast its holder to ItemViewHolder. Binding passes the lifecycle owner and
 * the analytics config through to the holder. The public handle, create and bind methods repeat
 * the overrides with the ItemViewHolder type.
 */
package com.privetec.android.speakerswire.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.models.AnalyticsConfigModel
import com.privetec.android.speakerswire.ui.home.model.VideoDiffCallback
import com.privetec.android.speakerswire.ui.home.model.VideoUIModel

class VideoPlayAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val clickListener: (url: String, share: Boolean) -> Unit,
    private val videoPlaybackListener: (videoId: String, position: Long, duration: Long) -> Unit,
    private val analyticsConfig : AnalyticsConfigModel?) : PagedListAdapter<VideoUIModel, RecyclerView.ViewHolder>(VideoDiffCallback.diffCallback ){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // viewType is ignored; every row inflates item_play_video.
        return ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_play_video, parent, false), clickListener, videoPlaybackListener)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        handleViewRecycled(holder as ItemViewHolder)
    }

    fun handleViewRecycled(holder: ItemViewHolder) {
        holder.releasePlayback()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        handleViewAttached(holder as ItemViewHolder)
    }

    fun handleViewAttached(holder: ItemViewHolder) {
        holder.startPlayback()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        handleViewDetached(holder as ItemViewHolder)
    }

    fun handleViewDetached(holder: ItemViewHolder) {
        holder.stopPlayback()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItemViewHolder(holder as ItemViewHolder ,position)
    }

    fun bindItemViewHolder(holder: ItemViewHolder, position: Int){
        // Null items from the paged list are skipped, leaving the holder as it was last bound.
        getItem(position)?.let {
            holder.bind(it, lifecycleOwner, analyticsConfig)
        }
    }
}
