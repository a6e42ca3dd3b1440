/*
 * Supplies a RecyclerView with WinnerUiModel rows inflated from item_winner_user_amount into
 * StripedWinnerViewHolder. Creation and binding run through createHolder and bindItem. Unlike the
 * score breakdown list, binding passes the row index along with the item.
 */
package com.privetec.android.speakerswire.games.winners.a

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.GameCardBinding2
import com.privetec.android.speakerswire.games.common.models2.WinnerUiModel
import com.privetec.android.speakerswire.games.winners.viewholders.StripedWinnerViewHolder

class WinnerUserAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: ArrayList<WinnerUiModel> = arrayListOf()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Safe to cast only while createHolder remains the sole creator of holders for this
        // adapter.
        bindItem(holder as StripedWinnerViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    /**
     * Stores the caller's list itself, so later changes to it show up on the next bind; the caller
     * must notify the adapter.
     */
    fun setItems(items: ArrayList<WinnerUiModel>) {
        this.items = items
    }

    fun createHolder(parent: ViewGroup, viewType: Int): StripedWinnerViewHolder {
        val binding = DataBindingUtil.inflate<GameCardBinding2>(LayoutInflater.from(parent.context),
                R.layout.item_winner_user_amount, parent, false)
        return StripedWinnerViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun bindItem(holder: StripedWinnerViewHolder, position: Int) {
        val item = items[position]
        // The position is captured at bind time, so after inserts or removals a row sees its new
        // index only if it is rebound.
        holder.bind(item, position)
    }
}
