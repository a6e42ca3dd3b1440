/*
 * Fills a live-game card. The card model goes to the data-binding layout, and the game type's logo
 * and display name are resolved from the card's gameType string. Tapping the card sends the whole
 * item, not just its card, to the listener.
 */
package com.privetec.android.speakerswire.games.livegames.landing.ui

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.databinding.LiveGameCardBinding
import com.privetec.android.speakerswire.games.common.models.GameRingerModel
import com.privetec.android.speakerswire.games.common.support.getGameDisplayName
import com.privetec.android.speakerswire.games.livegames.landing.models.LiveGameItemData
import com.privetec.android.speakerswire.games.livegames.landing.view.ItemClickListener

class LiveGameCardViewHolder(private val binding: LiveGameCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(data: LiveGameItemData.LiveGameCardItem, listener: ItemClickListener?) {
        binding.setModel(data.card)
        // The logo resource id comes from the private extension below and is loaded as a drawable
        // with the row's context.
        binding.gameTypeIv.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                data.card.gameType.getGameTypeImageRes()
            )
        )
        binding.gameTypeNameTv.text =
            getGameDisplayName(data.card.gameType, binding.root.context)
        binding.rootLayout.setOnClickListener {
            // A null listener makes the tap a no-op.
            listener?.onItemClick(data)
        }
    }

    /**
     * Maps a game type string to its logo drawable resource id through
     * GameRingerModel.forGameType.
     */
    private fun String.getGameTypeImageRes(): Int =
        GameRingerModel.forGameType(this).logo
}
