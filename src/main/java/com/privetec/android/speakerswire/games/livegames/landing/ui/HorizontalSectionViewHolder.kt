/*
 * Hosts a horizontally scrolling nested RecyclerView of live-game sections inside an outer list
 * row. The init block runs once per holder and sets up the layout manager, a single
 * LiveGameSectionAdapter, edge spacing and nested scrolling. bind then only hands new section data
 * to that adapter. getFirstVisiblePosition reads the scroll position back through the same layout
 * manager.
 */
package com.privetec.android.speakerswire.games.livegames.landing.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.GameListBinding
import com.privetec.android.speakerswire.games.livegames.landing.models.LiveGameItemData
import com.privetec.android.speakerswire.games.livegames.landing.models.LiveGameSection
import com.privetec.android.speakerswire.games.livegames.landing.view.EdgeSpacingDecoration
import com.privetec.android.speakerswire.games.livegames.landing.view.ItemClickListener
import com.privetec.android.speakerswire.games.livegames.landing.view.LiveGameSectionAdapter

class HorizontalSectionViewHolder(
    private val binding: GameListBinding,
    private val listener: ItemClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    private val sectionAdapter = LiveGameSectionAdapter(listener)

    /**
     * The cast holds because init installs a LinearLayoutManager; installing any other manager
     * type would make this throw ClassCastException.
     */
    private val layoutManager: LinearLayoutManager
        get() = binding.recyclerView.layoutManager as LinearLayoutManager

    init {
        // A fixed size lets RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        binding.recyclerView.setHasFixedSize(true)
        val context = binding.root.context
        binding.recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        binding.recyclerView.adapter = sectionAdapter
        val itemSpace =
            context.resources.getDimension(R.dimen.games_item_horizontal_spacing).toInt()
        binding.recyclerView.addItemDecoration(EdgeSpacingDecoration(itemSpace))
        // With nested scrolling off, this child does not dispatch its scroll events to a
        // nested-scrolling parent.
        binding.recyclerView.isNestedScrollingEnabled = false
    }

    fun bind(data: List<LiveGameSection<LiveGameItemData>>, listener: ItemClickListener?) {
        // toMutableList makes a new list, so the adapter receives a list separate from the
        // caller's.
        sectionAdapter.setSections(data.toMutableList())
    }

    /**
     * Returns RecyclerView.NO_POSITION (-1) when no item is visible, for example when there are no
     * sections.
     */
    fun getFirstVisiblePosition(): Int = layoutManager.findFirstVisibleItemPosition()
}
