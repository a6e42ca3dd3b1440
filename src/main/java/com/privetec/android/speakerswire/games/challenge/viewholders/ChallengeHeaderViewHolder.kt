/*
 * Shows a challenge section header by writing a pair of strings into a two-text layout binding,
 * the first as title and the second as subtitle.
 */
package com.privetec.android.speakerswire.games.challenge.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.databinding.TwoTextBinding

class ChallengeHeaderViewHolder(private val binding: TwoTextBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindHeader(challengeHeaderData: Pair<String, String>) {
        binding.setTitle(challengeHeaderData.first)
        binding.setSubtitle(challengeHeaderData.second)
    }
}
