/*
 * Displays one challenge progress card by handing its prepared UI model to the card's data
 * binding.
 */
package com.privetec.android.speakerswire.games.challenge.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.databinding.ChallengeCardBinding
import com.privetec.android.speakerswire.games.challenge.model.ChallengeProgressUiModel

class ChallengeProgressViewHolder(private val binding: ChallengeCardBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Each rebind replaces the bound model, so a recycled holder shows only the newest challenge.
     */
    fun bind(challengeProgressUiModel: ChallengeProgressUiModel) {
        binding.setChallenge(challengeProgressUiModel)
    }
}
