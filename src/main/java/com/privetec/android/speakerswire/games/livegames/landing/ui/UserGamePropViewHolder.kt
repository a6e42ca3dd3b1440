/*
 * Binds one user game prop tile by setting the root layout's background from the prop's bgRes. A
 * tap sends the item to the click listener. A null item leaves the holder's previous background
 * and listener in place.
 */
package com.privetec.android.speakerswire.games.livegames.landing.ui

import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.databinding.ConstraintBinding2
import com.privetec.android.speakerswire.games.livegames.landing.models.LiveGameItemData
import com.privetec.android.speakerswire.games.livegames.landing.view.ItemClickListener

class UserGamePropViewHolder(private val binding: ConstraintBinding2) : RecyclerView.ViewHolder(binding.root) {

    fun bind(userGamePropTileItem: LiveGameItemData.UserGamePropTileItem?, clickListener: ItemClickListener?) {
        userGamePropTileItem?.let { item ->
            binding.rootLayout.setBackgroundResource(item.prop.bgRes)
            binding.rootLayout.setOnClickListener { clickListener?.onItemClick(item) }
        }
    }
}
