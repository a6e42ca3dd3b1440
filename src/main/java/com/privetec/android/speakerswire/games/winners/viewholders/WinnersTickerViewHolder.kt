/*
 * Binds a reward row whose winners text is a ticker view, applying an optional typeface and a
 * digit character list before handing the RewardBinder to data binding.
 */
package com.privetec.android.speakerswire.games.winners.viewholders

import android.graphics.Typeface
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.databinding.BingoRewardsBinding
import com.privetec.android.speakerswire.games.bingo.binders.RewardBinder

class WinnersTickerViewHolder(
    private val binding: BingoRewardsBinding,
    private val typeface: Typeface?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(binder: RewardBinder) {
        // A null typeface leaves the layout's existing font in place.
        typeface?.let {
            binding.winnersTv.typeface = it
        }
        // Supplies the digits 0 to 9 as the ticker's character lists before the binder is set, so
        // the lists are in place when bound values arrive.
        binding.winnersTv.setCharacterLists(
            "0",
            "1",
            "2",
            "3",
            "4",
            "5",
            "6",
            "7",
            "8",
            "9"
        )
        binding.setCardModel(binder)
    }
}
