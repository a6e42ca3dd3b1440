/*
 * Shows a bingo card's cells in a list built on BindingAdapter, keeping its own copy of
 * GridUIModel items. updateData swaps in a new list and lets DiffUtil redraw only the rows that
 * differ. consumeItem and claimItem change one held item in place and redraw just that row. Each
 * row's look is chosen from the item's flags when it is bound.
 */
package com.privetec.android.speakerswire.games.bingo.a

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.AbstractValueBinding
import com.privetec.android.speakerswire.games.bingo.model.ui.GridUIModel
import com.privetec.android.speakerswire.ui.base.BindingAdapter
import com.privetec.android.speakerswire.util.replaceContents

class BingoGridAdapter(context: Context) : BindingAdapter(context) {

    private val items = mutableListOf<GridUIModel>()

    override fun getLayoutRes(viewType: Int) = R.layout.item_bingo_grid

    override fun bindItem(viewDataBinding: ViewDataBinding, position: Int) {
        // Bindings of any other type are left untouched.
        if (viewDataBinding is AbstractValueBinding) bindGridItem(viewDataBinding, position)
    }

    private fun bindGridItem(binding: AbstractValueBinding, position: Int) {
        // A value of -1 marks a cell with no number, so it gets empty text and the NORMAL state.
        if (items[position].value != -1) {
            binding.valueText.text = "${items[position].value}"
            // The first true flag wins, so a cell that is both life-consumed and selected shows
            // LIFECONSUMED, and any nonzero cellClaims outranks selection.
            when {
                items[position].isLifeConsumed -> binding.setValue("LIFECONSUMED")
                items[position].cellClaims != 0 -> binding.setValue("CLAIMED")
                items[position].isSelected -> binding.setValue("SELECTED")
                else -> binding.setValue("NORMAL")
            }
        } else {
            binding.valueText.text = ""
            binding.setValue("NORMAL")
        }
    }

    override fun getItemCount() = items.size

    fun updateData(newData: List<GridUIModel>) {
        val diffCallback = GridDiffCallback(newData, items)
        // The diff must be worked out before replaceContents, while the old items are still in
        // place to compare against.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        items.replaceContents(newData)
        diffResult.dispatchUpdatesTo(this)
    }

    fun consumeItem(position: Int) {
        // Positions at or past the end are ignored; a negative position would still throw.
        if (items.size > position) {
            items[position].isSelected = true
            notifyItemChanged(position)
        }
    }

    fun claimItem(position: Int) {
        if (items.size > position) {
            // Setting isLifeConsumed makes this cell bind as LIFECONSUMED, which outranks every
            // other state.
            items[position].isLifeConsumed = true
            notifyItemChanged(position)
        }
    }
}
