/*
 * Lists logs as selectable rows plus one trailing filler row. Taps are handed to a
 * SelectionCallback, and its return value becomes the stored selection that getSelectedLog reads.
 * Selection marks come from each log's isSelected flag, and notifyRowsChanged redraws the rows
 * whose flags changed.
 */
package com.privetec.android.speakerswire.games.common.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.SelectableItemBinding
import com.privetec.android.speakerswire.databinding.SimpleBindingBase
import com.privetec.android.speakerswire.games.common.SelectionCallback
import com.privetec.android.speakerswire.games.common.models2.LogsModel
import com.privetec.android.speakerswire.ui.base.BindingViewHolder

class LogsAdapter(val callback: SelectionCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var logs: ArrayList<LogsModel> = arrayListOf()
    private var selectedPosition: Int? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHolder(holder as BindingViewHolder<*>, position)
    }

    /**
     * Only the position one past the last log is the filler: with 3 logs, positions 0 to 2 are
     * type 0 and position 3 is type 1.
     */
    override fun getItemViewType(position: Int): Int = if (logs.lastIndex + 1 != position) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    fun createHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        val view = LayoutInflater.from(parent.context).inflate(layoutForType(viewType), parent, false)
        return BindingViewHolder<ViewDataBinding>(view)
    }

    fun bindHolder(holder: BindingViewHolder<*>, position: Int) {
        val binding = holder.binding
        when (binding) {
            is SelectableItemBinding -> {
                // Indicator visibility and icon activation both follow isSelected.
                binding.selectionIndicator.visibility = if (logs[position].isSelected) View.VISIBLE else View.GONE
                binding.setItem(logs[position])
                binding.iconView.isActivated = logs[position].isSelected;
                // The listener keeps the position from bind time, so rows must be rebound after
                // the list shifts.
                binding.layout.setOnClickListener {
                    selectedPosition = callback.onItemSelected(logs, position, selectedPosition)
                }
            }

            is SimpleBindingBase -> {
            }
        }
    }

    fun layoutForType(
        viewType: Int
    ): Int {
        return when (viewType) {
            0 -> R.layout.item_logs_detail
            1 -> R.layout.item_logs_filler
            else -> R.layout.item_logs_detail
        }
    }

    /**
     * Keeps a reference to the caller's list, so the callback later receives that same object.
     */
    fun setLogs(newData: ArrayList<LogsModel>) {
        logs = newData
        notifyDataSetChanged()
    }

    fun notifyRowsChanged(changedRows: List<Int>) {
        changedRows.forEach {
            notifyItemChanged(it)
        }
    }

    /**
     * One more than the number of logs, for the filler row; an empty list still shows one row.
     */
    override fun getItemCount() = logs.size + 1
    /**
     * Indexes logs with the position last returned by the callback, and returns null when none is
     * stored.
     */
    fun getSelectedLog(): LogsModel? {
        if (selectedPosition != null) {
            return logs[selectedPosition!!]
        }
        return null
    }

    companion object
}
