/*
 * Shows a stats banner by binding a StatsUiModel to the challenge detail layout, while
 * StatsViewHolder binds the same model type to a different layout.
 */
package com.privetec.android.speakerswire.games.challenge.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.databinding.ChallengeDetailBinding
import com.privetec.android.speakerswire.games.challenge.model.StatsUiModel

class StatsBannerViewHolder(private val binding: ChallengeDetailBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(statsUiModel: StatsUiModel) {
        binding.setItem(statsUiModel)
    }

}
