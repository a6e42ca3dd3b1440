/*
 * Holds a refer-and-earn row and loads its image through BitmapUtil only when the URL is
 * non-blank; otherwise the image view keeps its current content.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.adapter

import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.databinding.ReferEarnBinding
import com.privetec.android.speakerswire.util.BitmapUtil

class ReferEarnViewHolder(private val binding: ReferEarnBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindImage(imageURL: String?) {
        if (!imageURL.isNullOrBlank()) BitmapUtil.loadImage(binding.referEarnImage, imageURL)
    }
}
