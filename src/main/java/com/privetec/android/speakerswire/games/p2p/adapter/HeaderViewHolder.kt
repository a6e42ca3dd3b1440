/*
 * Holds the header row's binding, and bind sets nothing, so the header shows only what its layout
 * defines.
 */
package com.privetec.android.speakerswire.games.p2p.adapter

import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.databinding.AbstractContestTitleBinding

class HeaderViewHolder(private val binding: AbstractContestTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind() {}
}
