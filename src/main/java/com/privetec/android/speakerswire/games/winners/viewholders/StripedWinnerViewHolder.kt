/*
 * Binds a winner row through data binding and alternates its background colour by adapter position
 * to stripe the list.
 */
package com.privetec.android.speakerswire.games.winners.viewholders

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.GameCardBinding2
import com.privetec.android.speakerswire.games.common.models2.WinnerUiModel

class StripedWinnerViewHolder(private val binding: GameCardBinding2) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(winnerUiModel: WinnerUiModel, position: Int) {
        binding.setItem(winnerUiModel)
        // Even positions get purple_9 and odd ones get purple_3, so rows 0 and 2 match while row 1
        // differs, with each colour resolved from the row's own context.
        binding.rootLayout.setBackgroundColor(
            ContextCompat.getColor(
                binding.root.context,
                if ((position % 2) == 0) R.color.purple_9 else R.color.purple_3
            )
        )
    }
}
