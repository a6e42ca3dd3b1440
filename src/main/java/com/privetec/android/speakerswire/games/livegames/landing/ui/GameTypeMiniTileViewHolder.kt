/*
 * Shows a game-type mini tile by setting the rounded image's background to the game type's image
 * resource.
 */
package com.privetec.android.speakerswire.games.livegames.landing.ui

import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.databinding.RoundedImageBinding
import com.privetec.android.speakerswire.games.livegames.landing.models.LiveGameItemData
import com.privetec.android.speakerswire.games.livegames.landing.view.ItemClickListener

class GameTypeMiniTileViewHolder(private val binding: RoundedImageBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: LiveGameItemData.GameTypeMiniTileItem?, listener: ItemClickListener?) {
        // With a null item the background is left unchanged, so a recycled tile keeps its previous
        // image.
        item?.let {
            binding.roundedImage.setBackgroundResource(item.gameType.imageRes)
        }
    }
}
