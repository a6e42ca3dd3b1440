/*
 * Shows a description text and reports taps on it through a refer-and-earn listener.
 */
package com.privetec.android.speakerswire.games.challenge.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.databinding.DescriptionBinding

class ReferEarnViewHolder(private val binding: DescriptionBinding, val referEarnClickListener: ReferEarnListener) : RecyclerView.ViewHolder(binding.root) {
    fun bind(text: String) {
        binding.setDescription(text)
        // Setting the listener on each bind replaces the previous one, so recycled holders never
        // stack listeners.
        binding.descriptionView.setOnClickListener { referEarnClickListener.onReferEarnClicked() }
    }
}
