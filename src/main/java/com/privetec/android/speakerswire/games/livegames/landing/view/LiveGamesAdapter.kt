/*
 * Drives a list of landing sections, each showing one kind of content chosen by its SectionType.
 * The section's SectionType ordinal serves as the view type: onCreateViewHolder picks the layout
 * and view holder from it, and onBindViewHolder casts the section's data to the item class that
 * holder expects. The two horizontally scrolling kinds, user game props and game type lists, keep
 * their scroll offset. onViewRecycled stores each one's first visible item under its adapter
 * position, and the next bind at that position scrolls back to it. Only the GAME_TYPE lists share
 * one pool of recycled item views.
 */
package com.privetec.android.speakerswire.games.livegames.landing.view

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.BannerBinding
import com.privetec.android.speakerswire.databinding.GameListBinding
import com.privetec.android.speakerswire.databinding.GameRemindBinding
import com.privetec.android.speakerswire.databinding.LiveGameCardBinding
import com.privetec.android.speakerswire.databinding.RecyclerListBinding
import com.privetec.android.speakerswire.games.livegames.landing.ui.BannerListViewHolder
import com.privetec.android.speakerswire.games.livegames.landing.ui.GameTypeHeaderViewHolder
import com.privetec.android.speakerswire.games.livegames.landing.ui.HorizontalSectionViewHolder
import com.privetec.android.speakerswire.games.livegames.landing.ui.LiveGameCardViewHolder
import com.privetec.android.speakerswire.games.livegames.landing.ui.UserGamePropListViewHolder
import com.privetec.android.speakerswire.games.livegames.landing.models.LiveGameItemData
import com.privetec.android.speakerswire.games.livegames.landing.models.LiveGamesDataModel
import com.privetec.android.speakerswire.games.livegames.landing.models.SectionType

class LiveGamesAdapter (
    private var dataModel: LiveGamesDataModel,
    private val clickListener: ItemClickListener,
    private val headerListener: GameTypeHeaderViewHolder.GameTypeListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Shared by the nested horizontal game lists
    private val viewPool = RecyclerView.RecycledViewPool()
    // First visible item of each horizontal section, keyed by adapter position
    private val scrollStates : SparseIntArray = SparseIntArray()


    /**
     * Replaces the whole model and rebinds every row. scrollStates is kept, so a section that
     * lands on a previously used position scrolls to the offset saved there.
     */
    fun setDataModel(dataModel: LiveGamesDataModel) {
        this.dataModel = dataModel
        notifyDataSetChanged()
    }

    /**
     * The count comes from sectionsCount, while the other methods index dataModel.sections by
     * position, so the two are expected to agree.
     */
    override fun getItemCount(): Int = dataModel.sectionsCount

    override fun getItemViewType(position: Int): Int {
        // Using the ordinal keeps this value and the branches in onCreateViewHolder in step, since
        // both read SectionType ordinals.
        return dataModel.sections[position].sectionType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when {
            viewType == SectionType.BANNERS.ordinal -> {
                val binding = DataBindingUtil.inflate<BannerBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_live_games_banner, parent, false
                )
                return BannerListViewHolder(binding)
            }
            viewType == SectionType.USER_GAME_PROP.ordinal -> {
                val binding = DataBindingUtil.inflate<RecyclerListBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_user_game_prop_list_recyclerview_section, parent, false
                )
                return UserGamePropListViewHolder(
                    binding,
                    clickListener
                )
            }
            viewType == SectionType.LIVE_GAME_CARD.ordinal -> {
                val binding = DataBindingUtil.inflate<LiveGameCardBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_live_game_card, parent, false
                )
                return LiveGameCardViewHolder(binding)
            }
            viewType == SectionType.GAME_TYPE_HEADER.ordinal -> {
                val binding = DataBindingUtil.inflate<GameRemindBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_game_type_header, parent, false
                )
                return GameTypeHeaderViewHolder(binding)
            }
            viewType == SectionType.GAME_TYPE.ordinal -> {
                val binding = DataBindingUtil.inflate<GameListBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_games_list_recyclerview_section, parent, false
                )
                // Item views scrolled out of one game type list can be reused by another, so each
                // new section does not inflate its own set.
                binding.recyclerView.setRecycledViewPool(viewPool)
                return HorizontalSectionViewHolder(
                    binding,
                    clickListener
                )
            }
            else -> throw IllegalStateException("Cannot handle the view type: $viewType. Unknown view type.")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder was created for this section's type, so each branch below expects the data
        // class matching that type.
        val section = dataModel.sections[position]

        if (holder is BannerListViewHolder) {
            // Every element is cast, so a section mixing in any other item class fails here with a
            // ClassCastException.
            val list = section.data.map { it as LiveGameItemData.BannerItem }
            holder.bind(list, clickListener)
        } else if (holder is UserGamePropListViewHolder) {
            val list = section.data.map { it as LiveGameItemData.UserGamePropTileItem }
            holder.bind(list, clickListener)
            // SparseIntArray.get returns 0 for a position never saved, so a section bound for the
            // first time starts at its first item. If the view has no binding, the scroll is
            // skipped.
            DataBindingUtil.getBinding<RecyclerListBinding>(holder.itemView)
                ?.listView?.scrollToPosition(scrollStates.get(position))
        } else if (holder is LiveGameCardViewHolder) {
            // All items are cast but only the first is used. first() throws on an empty section.
            val cardItem = section.data.map { it as LiveGameItemData.LiveGameCardItem }.first()
            holder.bind(cardItem, clickListener)
        } else if (holder is GameTypeHeaderViewHolder) {
            val header = section.data.map { it as LiveGameItemData.GameTypeHeaderItem }.first()
            holder.bind(header,headerListener)
        } else if (holder is HorizontalSectionViewHolder) {
            // Only the first element is read, and it holds the whole nested list passed to the
            // horizontal holder.
            val sectionItem = section.data.first() as LiveGameItemData.MiniTitlesSectionItem
            holder.bind(sectionItem.data, clickListener)
            DataBindingUtil.getBinding<GameListBinding>(holder.itemView)
                ?.recyclerView?.scrollToPosition(scrollStates.get(position))
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is UserGamePropListViewHolder) {
            // Stored under the holder's current adapter position, the same key onBindViewHolder
            // reads back for this section.
            scrollStates.put(holder.adapterPosition, holder.getFirstVisiblePosition())
        } else if(holder is HorizontalSectionViewHolder) {
            scrollStates.put(holder.adapterPosition, holder.getFirstVisiblePosition())
        }
        super.onViewRecycled(holder)
    }

}
