/*
 * Shows a row holding a horizontal list of user game prop tiles. The inner list's layout manager,
 * adapter, edge spacing and scrolling flags are set once, when the holder is created. Each bind
 * only hands a new item list to that same adapter. The tiles get the listener passed to the
 * constructor, not the one passed to bind.
 */
package com.privetec.android.speakerswire.games.livegames.landing.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.RecyclerListBinding
import com.privetec.android.speakerswire.games.livegames.landing.models.LiveGameItemData
import com.privetec.android.speakerswire.games.livegames.landing.view.EdgeSpacingDecoration
import com.privetec.android.speakerswire.games.livegames.landing.view.ItemClickListener
import com.privetec.android.speakerswire.games.livegames.landing.view.UserGamePropAdapter

class UserGamePropListViewHolder(
        private val binding: RecyclerListBinding,
        private val listener: ItemClickListener?)
    : RecyclerView.ViewHolder(binding.root) {

    private val adapter: UserGamePropAdapter

    /**
     * The cast holds because init installs a LinearLayoutManager. Swapping in another manager
     * would make this throw a ClassCastException.
     */
    private val linearLayoutManager
        get() = binding.listView.layoutManager as LinearLayoutManager

    init {
        binding.listView.setHasFixedSize(true)
        binding.listView.layoutManager = LinearLayoutManager(binding.root.context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        this.adapter = UserGamePropAdapter(listener)
        binding.listView.adapter = adapter
        val horizontalSpacing = binding.root.context.resources.getDimension(R.dimen.games_item_horizontal_spacing).toInt()
        binding.listView.addItemDecoration(EdgeSpacingDecoration(horizontalSpacing))
        // Keeps the inner horizontal list out of the parent's nested scrolling.
        binding.listView.isNestedScrollingEnabled = false
    }

    fun bind(data: List<LiveGameItemData.UserGamePropTileItem>, clickListener: ItemClickListener?) {
        adapter.setItems(data)
    }

    /**
     * Returns RecyclerView.NO_POSITION (-1) when no item is visible.
     */
    fun getFirstVisiblePosition(): Int = linearLayoutManager.findFirstVisibleItemPosition()
}
