/*
 * Supplies a RecyclerView with WinnerStatUiModel rows, each inflated from item_score_breakdown
 * through data binding. onCreateViewHolder hands off to createHolder, and onBindViewHolder casts
 * the holder to WinnerTextViewHolder before bindItem looks up the row by position. The list stored
 * by setItems is the single source for both the item count and binding.
 */
package com.privetec.android.speakerswire.games.winners.a

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.DisplayValueBinding
import com.privetec.android.speakerswire.games.winners.models.WinnerStatUiModel
import com.privetec.android.speakerswire.games.winners.viewholders.WinnerTextViewHolder

class ScoreBreakdownAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: ArrayList<WinnerStatUiModel> = arrayListOf()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createHolder is the only place holders come from; any other
        // holder type would throw ClassCastException.
        bindItem(holder as WinnerTextViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    /**
     * Only the reference is swapped and no notify call happens here, so a list already on screen
     * refreshes only when the caller notifies the adapter.
     */
    fun setItems(items: ArrayList<WinnerStatUiModel>) {
        this.items = items
    }

    fun createHolder(parent: ViewGroup, viewType: Int): WinnerTextViewHolder {
        val binding = DataBindingUtil.inflate<DisplayValueBinding>(LayoutInflater.from(parent.context),
                R.layout.item_score_breakdown, parent, false)
        return WinnerTextViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun bindItem(holder: WinnerTextViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }
}
