/*
 * Shows a game-prop tile. The title string and the background drawable both come from resource ids
 * on the item's prop, and a tap passes the item back to the listener.
 */
package com.privetec.android.speakerswire.games.livegames.landing.ui

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.databinding.TitleBinding
import com.privetec.android.speakerswire.games.livegames.landing.models.LiveGameItemData
import com.privetec.android.speakerswire.games.livegames.landing.view.ItemClickListener

class GamePropViewHolder(private val binding: TitleBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: LiveGameItemData.GamePropMiniTileItem?, listener: ItemClickListener?) {
        // With a null item nothing is touched, so a recycled holder keeps its previous title,
        // background and click handler.
        item?.run {
            val view = binding.root
            binding.setText(view.context.getString(item.prop.titleRes))
            binding.rootLayout.setOnClickListener {
                listener?.onItemClick(item)
            }
            binding.rootLayout.background =
                ContextCompat.getDrawable(binding.root.context, item.prop.bgRes)
        }
    }
}
