/*
 * Shows one stats row by binding a StatsUiModel to the challenge item layout, the same model type
 * that the banner holder binds to its detail layout.
 */
package com.privetec.android.speakerswire.games.challenge.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.databinding.ChallengeItemBinding
import com.privetec.android.speakerswire.games.challenge.model.StatsUiModel

class StatsViewHolder(private val binding: ChallengeItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(statsUiModel: StatsUiModel) {
        binding.setChallenge(statsUiModel)
    }
}
