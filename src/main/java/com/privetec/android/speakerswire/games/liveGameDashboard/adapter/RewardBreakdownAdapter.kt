/*
 * Lists prize rows beneath one fixed header row. Position 0 is always the header, and every later
 * position p shows data[p - 1]. Because of this, the count is always the data size plus one, so an
 * empty list still shows the header.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.RankTextBinding
import com.privetec.android.speakerswire.databinding.RankTextBindingBase
import com.privetec.android.speakerswire.games.liveGameDashboard.model.PrizePerHead

class RewardBreakdownAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so whoever sets it must trigger the
     * refresh.
     */
    var data: ArrayList<PrizePerHead> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == TYPE_HEADER) {
            val rankTextBinding =
                DataBindingUtil.inflate<RankTextBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_p2p_reward_breakdown_header, parent, false
                )
            RewardHeaderViewHolder(rankTextBinding)
        } else {
            val rankTextBinding =
                DataBindingUtil.inflate<RankTextBindingBase>(
                    LayoutInflater.from(parent.context), R.layout.item_p2p_reward_breakdown, parent, false
                )
            RewardItemViewHolder(rankTextBinding)
        }
    }

    // One header row before the prizes
    override fun getItemCount(): Int {
        return data.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RewardHeaderViewHolder) {
            holder.bind()
        } else if (holder is RewardItemViewHolder) {
            // Example: position 1 shows data[0], and the last position maps to the last prize.
            val itemWon = data[position - 1]
            holder.bind(itemWon)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if(position == 0) TYPE_HEADER
        else TYPE_ITEM
    }

    companion object {
        /**
         * These values only need to differ from each other, since onCreateViewHolder and
         * getItemViewType compare against them.
         */
        private const val TYPE_HEADER = 101
        private const val TYPE_ITEM = 102
    }
}
