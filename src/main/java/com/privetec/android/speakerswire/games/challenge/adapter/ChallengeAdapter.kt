/*
 * Shows a challenge screen as a RecyclerView list whose row types are chosen by position, not by
 * the class of each item. The items list must follow a fixed order: a balance StatsUiModel, a
 * lives StatsUiModel, a title Pair, any number of ChallengeProgressUiModel entries, and an
 * optional trailing String for refer-and-earn. ChallengeMapper.buildItems produces items in this
 * order. getItemViewType maps positions to the type constants, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder casts the item at that position to what the
 * holder binds. Through getItemCount, referralCode decides whether the trailing String row is
 * shown.
 */
package com.privetec.android.speakerswire.games.challenge.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.ChallengeCardBinding
import com.privetec.android.speakerswire.databinding.ChallengeDetailBinding
import com.privetec.android.speakerswire.databinding.ChallengeItemBinding
import com.privetec.android.speakerswire.databinding.DescriptionBinding
import com.privetec.android.speakerswire.databinding.TwoTextBinding
import com.privetec.android.speakerswire.games.challenge.viewholders.ChallengeHeaderViewHolder
import com.privetec.android.speakerswire.games.challenge.viewholders.ChallengeProgressViewHolder
import com.privetec.android.speakerswire.games.challenge.viewholders.ReferEarnListener
import com.privetec.android.speakerswire.games.challenge.viewholders.ReferEarnViewHolder
import com.privetec.android.speakerswire.games.challenge.viewholders.StatsBannerViewHolder
import com.privetec.android.speakerswire.games.challenge.viewholders.StatsViewHolder
import com.privetec.android.speakerswire.games.challenge.model.ChallengeProgressUiModel
import com.privetec.android.speakerswire.games.challenge.model.StatsUiModel

class ChallengeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val BALANCE_TYPE = 1
        const val LIVES_TYPE = 2
        const val HEADER_TYPE = 3
        const val ITEM_TYPE = 4
        const val REFER_EARN_TYPE = 5
    }

    private var inflater: LayoutInflater? = null
    var items: ArrayList<Any> = ArrayList()
    var referralCode: String? = null //while null, a trailing refer-and-earn item is left out of the count
    /**
     * Must be assigned before the first refer-and-earn row is created, because onCreateViewHolder
     * passes it to ReferEarnViewHolder and reading an unset lateinit throws.
     */
    lateinit var referEarnClickListener: ReferEarnListener
    /**
     * Positions 0 to 2 are fixed rows, and from 3 onward a row is a challenge unless it is the
     * last one. Example: with six items, positions 3 and 4 are ITEM_TYPE, and position 5 is
     * ITEM_TYPE only if it holds a ChallengeProgressUiModel, otherwise REFER_EARN_TYPE.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> BALANCE_TYPE
            1 -> LIVES_TYPE
            2 -> HEADER_TYPE
            else -> {
                when {
                    (3..items.size - 2).contains(position) -> ITEM_TYPE
                    // Checking the last item's class lets a list without a trailing String end in
                    // a challenge row instead of a refer-and-earn row.
                    position == items.size - 1 -> if (items[items.size - 1] is ChallengeProgressUiModel) ITEM_TYPE else REFER_EARN_TYPE
                    else -> throw IllegalStateException("Invalid position")
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater is taken from the first parent's context and reused for every later view
        // type.
        if (inflater == null) inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            BALANCE_TYPE -> {
                val binding = DataBindingUtil.inflate<ChallengeItemBinding>(inflater!!, R.layout.view_balance_remaining, parent, false)
                StatsViewHolder(binding)
            }
            LIVES_TYPE -> {
                val binding = DataBindingUtil.inflate<ChallengeDetailBinding>(inflater!!, R.layout.view_lives_remaining, parent, false)
                StatsBannerViewHolder(binding)
            }
            HEADER_TYPE -> {
                val binding = DataBindingUtil.inflate<TwoTextBinding>(inflater!!, R.layout.view_challenge_title, parent, false)
                ChallengeHeaderViewHolder(binding)
            }
            ITEM_TYPE -> {
                val binding = DataBindingUtil.inflate<ChallengeCardBinding>(inflater!!, R.layout.view_challenge_progress, parent, false)
                ChallengeProgressViewHolder(binding)
            }
            REFER_EARN_TYPE -> {
                val binding = DataBindingUtil.inflate<DescriptionBinding>(inflater!!, R.layout.view_challenge_refer_earn, parent, false)
                ReferEarnViewHolder(binding, referEarnClickListener)
            }
            else -> throw IllegalStateException("Invalid view type")
        }
    }

    /**
     * Returns 0 on an empty list. Example: six items ending in a String with referralCode null gives
     * a count of 5, which hides the refer-and-earn row.
     */
    override fun getItemCount(): Int = if (items.isEmpty()) 0 else if (referralCode == null) (if (items[items.size - 1] is ChallengeProgressUiModel) items.size else items.size - 1) else items.size

    /**
     * Each cast relies on the position order that getItemViewType assumes, so an item of another
     * class at a position fails here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is StatsViewHolder -> holder.bind(items[position] as StatsUiModel)
            is StatsBannerViewHolder -> holder.bind(items[position] as StatsUiModel)
            is ChallengeHeaderViewHolder -> holder.bindHeader(items[position] as Pair<String, String>)
            is ChallengeProgressViewHolder -> holder.bind(items[position] as ChallengeProgressUiModel)
            is ReferEarnViewHolder -> holder.bind(items[position] as String)
        }
    }
}
