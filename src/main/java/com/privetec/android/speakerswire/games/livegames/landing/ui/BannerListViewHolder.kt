/*
 * Builds a new BannerAdapter around the banner items and click listener and installs it on the
 * banner view, so each bind replaces whatever the view showed before.
 */
package com.privetec.android.speakerswire.games.livegames.landing.ui

import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.databinding.BannerBinding
import com.privetec.android.speakerswire.games.livegames.landing.models.LiveGameItemData
import com.privetec.android.speakerswire.games.livegames.landing.view.BannerAdapter
import com.privetec.android.speakerswire.games.livegames.landing.view.ItemClickListener

class BannerListViewHolder(private val binding: BannerBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: List<LiveGameItemData.BannerItem>, listener: ItemClickListener?) {
        binding.bannerView.setAdapter(BannerAdapter(data, listener))
    }
}
