/*
 * Fills the FAQ row's text with the know-more text built for the row's context; the row has no
 * per-item data, so bind takes no arguments.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.adapter

import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.databinding.FaqItemLayoutBinding
import com.privetec.android.speakerswire.games.liveGameDashboard.countdown.buildKnowMoreText

class FaqViewHolder(private val binding: FaqItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind() {
        binding.faqTv.text = buildKnowMoreText(binding.root.context)
    }
}
