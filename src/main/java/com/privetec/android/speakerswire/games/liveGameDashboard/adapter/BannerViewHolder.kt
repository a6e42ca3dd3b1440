/*
 * Shows a dashboard banner row by giving the whole banner list and the click listener to the row's
 * banner view through a BannerAdapter.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.adapter

import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.databinding.BannerBinding
import com.privetec.android.speakerswire.games.liveGameDashboard.model.ContestsTabItem
import com.privetec.android.speakerswire.games.livegames.landing.view.BannerAdapter
import com.privetec.android.speakerswire.games.livegames.landing.view.ItemClickListener

class BannerViewHolder(private val binding: BannerBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindItems(data: List<ContestsTabItem.BannerItem>, clickListener: ItemClickListener?) {
        // A new adapter is built on every bind, so rebinding replaces the earlier banner list.
        binding.bannerView.setAdapter(BannerAdapter(data, clickListener))
    }
}
