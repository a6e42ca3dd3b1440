/*
 * Gives the paging adapters their diff rule: two videos are the same row when videoId matches, and
 * unchanged when every data class field is equal.
 */
package com.privetec.android.speakerswire.ui.home.model

import androidx.recyclerview.widget.DiffUtil

object VideoDiffCallback {
    val diffCallback = object : DiffUtil.ItemCallback<VideoUIModel>() {
        override fun areItemsTheSame(oldItem: VideoUIModel, newItem: VideoUIModel) = oldItem.videoId == newItem.videoId

        override fun areContentsTheSame(oldItem: VideoUIModel, newItem: VideoUIModel) = oldItem == newItem
    }
}
