/*
 * Binds a live-game mini tile by giving the item's game model to the data-binding layout and
 * forwarding taps on the root layout, with the whole item, to the listener.
 */
package com.privetec.android.speakerswire.games.livegames.landing.ui

import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.databinding.GameStatusBinding
import com.privetec.android.speakerswire.games.livegames.landing.models.LiveGameItemData
import com.privetec.android.speakerswire.games.livegames.landing.view.ItemClickListener

class LiveGameMiniTileViewHolder(private val binding: GameStatusBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(data: LiveGameItemData.LiveGameMiniTileItem, listener: ItemClickListener?) {
        binding.setModel(data.game)
        // The lambda captures this bind's item, so a recycled tile reports its current item.
        binding.rootLayout.setOnClickListener {
            listener?.onItemClick(data)
        }
    }
}
