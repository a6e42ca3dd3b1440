/*
 * Shows one prize row by copying a PrizePerHead's rank and reward texts into the row's two text
 * views. RewardBreakdownAdapter calls this for each position after the header.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.adapter

import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.databinding.RankTextBindingBase
import com.privetec.android.speakerswire.games.liveGameDashboard.model.PrizePerHead

class RewardItemViewHolder(private val binding: RankTextBindingBase) : RecyclerView.ViewHolder(binding.root) {
    fun bind(uiModel: PrizePerHead) = with(binding) {
        rankText.text = uiModel.rankText
        rewardText.text = uiModel.rewardText
    }
}
