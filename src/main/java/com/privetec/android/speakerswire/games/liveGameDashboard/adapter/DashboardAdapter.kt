/*
 * Feeds the contests dashboard list, which mixes contest-type cards, an FAQ row, a banner row and
 * a refer-and-earn tile. setData replaces the whole model and redraws everything. setStatus stores
 * a text that only the refer-and-earn tile reads and redraws just that row. getItemViewType asks
 * each item for its view type, and onCreateViewHolder maps that number to a layout and holder.
 * onBindViewHolder binds a row only when the item's class and the holder's class agree; on a
 * mismatch it leaves the row unbound rather than crashing.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.BannerBinding
import com.privetec.android.speakerswire.databinding.ContestBaseBinding
import com.privetec.android.speakerswire.databinding.FaqItemLayoutBinding
import com.privetec.android.speakerswire.databinding.ReferEarnBinding
import com.privetec.android.speakerswire.games.liveGameDashboard.model.ContestsTabDataModel
import com.privetec.android.speakerswire.games.liveGameDashboard.model.ContestsTabItem
import com.privetec.android.speakerswire.games.liveGameDashboard.model.ViewType
import com.privetec.android.speakerswire.games.livegames.landing.view.ItemClickListener
import com.privetec.android.speakerswire.util.toIntOrZero

class DashboardAdapter(
    private val context : Context ,
    private val clickListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until setData is called, so every read of the model before then yields null.
     */
    private var data: ContestsTabDataModel? = null
    private var statusText: String? = null

    fun setData(data: ContestsTabDataModel) {
        this.data = data
        notifyDataSetChanged()
    }

    fun setStatus(statusText: String?) {
        this.statusText = statusText
        // only the refer-and-earn tile shows the status
        data?.referEarnItemPosition?.takeIf { it >= 0 }?.let {
            notifyItemChanged(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // View types are ViewType ordinals, so they must match what each item's getViewType
        // returns; any number not listed falls through to the refer-and-earn layout.
        return when (viewType) {

            ViewType.CONTEST_TYPE_VIEW.ordinal -> {
                val binding = DataBindingUtil.inflate<ContestBaseBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_contest_type_card,
                    parent,
                    false
                )
                ContestTypeViewHolder(binding)
            }

            ViewType.FAQ_VIEW.ordinal -> {
                val faqContestBinding = DataBindingUtil.inflate<FaqItemLayoutBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.faq_contest,
                    parent,
                    false
                )
                // The FAQ row gets a top margin of the d8 dimension, set only when the inflated
                // root's params are RecyclerView.LayoutParams; otherwise the layout's own params
                // stay.
                val layoutParam = faqContestBinding.rootLayout.layoutParams as? RecyclerView.LayoutParams
                val margin = faqContestBinding.root.context.resources.getDimension(R.dimen.d8).toInt()
                layoutParam?.setMargins(0, margin, 0, 0)
                layoutParam?.let { faqContestBinding.rootLayout.layoutParams = layoutParam }
                FaqViewHolder(faqContestBinding)
            }

            ViewType.BANNER_VIEW.ordinal -> {
                val bannerBinding = DataBindingUtil.inflate<BannerBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_live_games_banner,
                    parent,
                    false
                )
                BannerViewHolder(bannerBinding)
            }

            else -> {
                val binding = DataBindingUtil.inflate<ReferEarnBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_refer_earn_contest,
                    parent,
                    false
                )
                ReferEarnViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data?.data?.get(position)
        if (item is ContestsTabItem.BannerItem) {
            (holder as? BannerViewHolder)?.let { bannerViewHolder ->
                data?.banners?.let {
                    bannerViewHolder.bindItems(it, clickListener)
                }
            }
        } else if (item is ContestsTabItem.ContestListItem) {
            (holder as? ContestTypeViewHolder)?.let {
                // With a null contests list the card is not bound and no click listener is set.
                item.contests?.let { contests ->
                    holder.bind(contests, item.title)
                    // Listeners are set again on every bind, so each one captures the item now at
                    // this position.
                    holder.itemView.setOnClickListener {
                        clickListener.onItemClick(item)
                    }
                }
            }
        } else if (item is ContestsTabItem.FaqItem) {
            (holder as? FaqViewHolder)?.let { faqViewHolder ->
                faqViewHolder.bind()
                holder.itemView.setOnClickListener {
                    clickListener.onItemClick(item)
                }
            }
        } else if (item is ContestsTabItem.ReferEarnItem) {
            (holder as? ReferEarnViewHolder)?.let { referEarnViewHolder ->
                referEarnViewHolder.bindImage(statusText)
                holder.itemView.setOnClickListener {
                    clickListener.onItemClick(item)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Reports zero rows while no model has been set.
        return data?.data?.size.toIntOrZero()
    }

    override fun getItemViewType(position: Int): Int {
        val item = data?.data?.get(position)
        // A position whose item is null yields type zero, which onCreateViewHolder maps by the
        // same ordinal rules.
        return item?.getViewType().toIntOrZero()
    }
}
