/*
 * Shows a list of live game sections, one row per section, and each row's view type is the ordinal
 * of its section type. setSections replaces the whole list and redraws it. onCreateViewHolder maps
 * the view type to a layout and a holder. onBindViewHolder casts the section's first data item to
 * the matching item class and binds it together with the shared click listener.
 */
package com.privetec.android.speakerswire.games.livegames.landing.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.GameStatusBinding
import com.privetec.android.speakerswire.databinding.RoundedImageBinding
import com.privetec.android.speakerswire.databinding.TitleBinding
import com.privetec.android.speakerswire.games.livegames.landing.models.LiveGameItemData
import com.privetec.android.speakerswire.games.livegames.landing.models.LiveGameSection
import com.privetec.android.speakerswire.games.livegames.landing.models.SectionType
import com.privetec.android.speakerswire.games.livegames.landing.ui.GamePropViewHolder
import com.privetec.android.speakerswire.games.livegames.landing.ui.GameTypeMiniTileViewHolder
import com.privetec.android.speakerswire.games.livegames.landing.ui.LiveGameMiniTileViewHolder
import com.privetec.android.speakerswire.games.livegames.landing.ui.ScheduledGameViewHolder
import com.privetec.android.speakerswire.util.toIntOrZero

class LiveGameSectionAdapter(private val clickListener: ItemClickListener? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This stays null until setSections is first called, and the list passed in is stored by
     * reference.
     */
    private var sections: MutableList<LiveGameSection<LiveGameItemData>>? = null

    fun setSections(listData: MutableList<LiveGameSection<LiveGameItemData>>) {
        sections = listData
        // Every row is rebound rather than single rows, because no diff is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return sections?.size.toIntOrZero()
    }

    override fun getItemViewType(position: Int): Int {
        // The ordinal becomes the view type, so onCreateViewHolder compares against the same
        // ordinals. Reordering the enum changes both sides alike.
        return sections?.get(position)?.sectionType?.ordinal.toIntOrZero()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == SectionType.GAME_TYPE_BANNER.ordinal) {
            val binding = DataBindingUtil.inflate<RoundedImageBinding>(LayoutInflater.from(parent.context), R.layout.item_live_game_type, parent, false)
            GameTypeMiniTileViewHolder(binding)
        } else if (viewType == SectionType.GAME_TYPE_LIVE_GAME.ordinal) {
            // Live and scheduled games share the same layout and binding class and differ only in
            // the holder that fills it.
            val binding = DataBindingUtil.inflate<GameStatusBinding>(LayoutInflater.from(parent.context), R.layout.item_scheduled_game, parent, false)
            LiveGameMiniTileViewHolder(binding)
        } else if (viewType == SectionType.GAME_TYPE_SCHEDULED_GAME.ordinal) {
            val binding = DataBindingUtil.inflate<GameStatusBinding>(LayoutInflater.from(parent.context), R.layout.item_scheduled_game, parent, false)
            ScheduledGameViewHolder(binding)
        } else if (viewType == SectionType.GAME_TYPE_PROP.ordinal) {
            val binding = DataBindingUtil.inflate<TitleBinding>(LayoutInflater.from(parent.context), R.layout.item_live_game_type_prop, parent, false)
            GamePropViewHolder(binding)
        } else {
            // A section type with no branch here fails when its row is created.
            throw IllegalStateException("Cannot handle the view type: $viewType. Unknown view type.")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the first element of each section's data is shown. An empty data list makes first()
        // throw. The casts below expect the holder chosen from the section type to match that
        // element's subclass, and a mismatch throws ClassCastException.
        val section = sections?.get(position)
        if (holder is GameTypeMiniTileViewHolder) {
            val item = section?.data?.first() as LiveGameItemData.GameTypeMiniTileItem
            holder.bind(item, clickListener)
        } else if (holder is ScheduledGameViewHolder) {
            val item = section?.data?.first() as LiveGameItemData.ScheduledGameMiniTileItem
            holder.bind(item, clickListener)
        } else if (holder is LiveGameMiniTileViewHolder) {
            val item = section?.data?.first() as LiveGameItemData.LiveGameMiniTileItem
            holder.bind(item, clickListener)
        } else if (holder is GamePropViewHolder) {
            val item = section?.data?.first() as LiveGameItemData.GamePropMiniTileItem
            holder.bind(item, clickListener)
        }
    }
}
