/*
 * Binds one scheduled game mini tile by giving the item's game to the data-bound layout. A tap
 * then hands the whole item to the click listener. A null item leaves the holder as it was.
 */
package com.privetec.android.speakerswire.games.livegames.landing.ui

import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.databinding.GameStatusBinding
import com.privetec.android.speakerswire.games.livegames.landing.models.LiveGameItemData
import com.privetec.android.speakerswire.games.livegames.landing.view.ItemClickListener

class ScheduledGameViewHolder(private val binding: GameStatusBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(scheduledGameMiniTileItem: LiveGameItemData.ScheduledGameMiniTileItem?, clickListener: ItemClickListener?) {
        scheduledGameMiniTileItem?.let { item ->
            binding.setModel(item.game)
            // The listener and item are captured on each bind, so a recycled holder reports the
            // item it was last bound to.
            binding.rootLayout.setOnClickListener { clickListener?.onItemClick(item) }
        }
    }
}
