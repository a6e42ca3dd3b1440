/*
 * Holds the reward breakdown header row; bind does nothing because the adapter passes the header
 * no data.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.adapter

import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.databinding.RankTextBinding

class RewardHeaderViewHolder(private val binding: RankTextBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind() { }
}
