/*
 * Shows a list of user game prop tiles, one UserGamePropViewHolder per tile. The list arrives
 * through setItems, and the optional click listener is forwarded to every bind.
 */
package com.privetec.android.speakerswire.games.livegames.landing.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.ConstraintBinding2
import com.privetec.android.speakerswire.games.livegames.landing.ui.UserGamePropViewHolder
import com.privetec.android.speakerswire.games.livegames.landing.models.LiveGameItemData
import com.privetec.android.speakerswire.util.toIntOrZero

class UserGamePropAdapter(
    private val clickListener: ItemClickListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setItems is first called.
     */
    private var items: List<LiveGameItemData.UserGamePropTileItem>? = null

    /**
     * Stores the given list reference as is and rebinds every row.
     */
    fun setItems(listData: List<LiveGameItemData.UserGamePropTileItem>) {
        this.items = listData
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int = items?.size.toIntOrZero()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ConstraintBinding2>(
            LayoutInflater.from(parent.context),
            R.layout.item_live_game_user_game_prop, parent, false
        )
        return UserGamePropViewHolder(binding)
    }

    /**
     * RecyclerView only binds positions below getItemCount, so get stays within the list set last.
     * The cast holds because onCreateViewHolder creates no other holder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items?.get(position)
        (holder as UserGamePropViewHolder).bind(item, clickListener)
    }
}
