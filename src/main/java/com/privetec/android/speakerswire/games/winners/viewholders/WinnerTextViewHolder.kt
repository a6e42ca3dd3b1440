/*
 * Shows one WinnerStatUiModel row by putting its display text in the label view and its value text
 * in the value view.
 */
package com.privetec.android.speakerswire.games.winners.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.databinding.DisplayValueBinding
import com.privetec.android.speakerswire.games.winners.models.WinnerStatUiModel

class WinnerTextViewHolder(private val binding: DisplayValueBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(uiModel: WinnerStatUiModel) {
        binding.labelView.text = uiModel.displayText
        binding.valueView.text = uiModel.valueText
    }
}
