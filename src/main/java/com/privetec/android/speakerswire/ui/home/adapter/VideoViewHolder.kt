/*
 * Holds one video tile in the home grid, inflated from item_video, and loads the video's thumbnail
 * into its image view.
 */
package com.privetec.android.speakerswire.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.app.GlideUtil
import com.privetec.android.speakerswire.ui.home.model.VideoUIModel

class VideoViewHolder(parent: ViewGroup):
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_video, parent, false)){

    private val thumbnailView : ImageView = itemView.findViewById(R.id.videoText)

    private var video : VideoUIModel? = null

    fun bind(video: VideoUIModel?) {
        this.video = video
        // A null video is stored but starts no load.
        video?.let {
            // Glide keeps images on disk but skips the memory cache, so each bind reloads from
            // disk or network.
            GlideUtil.with(thumbnailView.context)
                    .load(video.thumbnail)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_video_tile_placeholder)
                    .skipMemoryCache(true)
                    .into(thumbnailView)
        }
        thumbnailView.setImageResource(R.drawable.ic_video_tile_placeholder);
    }
}
