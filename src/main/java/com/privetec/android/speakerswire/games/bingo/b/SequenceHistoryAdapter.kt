/*
 * Shows one badge per possible number, each bound to the value held in its slot. applySequence
 * marks a batch of called numbers and redraws every row. markCalled marks one number and redraws
 * only its row.
 */
package com.privetec.android.speakerswire.games.bingo.b

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.AbstractBadgeBinding
import com.privetec.android.speakerswire.ui.base.BindingAdapter

class SequenceHistoryAdapter(context: Context, historySize: Int) : BindingAdapter(context) {

    // Holds the numbers 1..historySize; called numbers are stored negated
    private val mSequenceHistory by lazy {
        // Slot i starts at i + 1, so historySize 90 gives 1..90 with number 17 at index 16.
        Array(historySize) { index -> index + 1 }
    }

    override fun getLayoutRes(viewType: Int) = R.layout.item_bingo_grid_history

    override fun bindItem(viewDataBinding: ViewDataBinding, position: Int) {
        (viewDataBinding as AbstractBadgeBinding).setCount(mSequenceHistory[position])
    }


    fun applySequence(sequenceToFollow: ArrayList<Int>, sequenceCount: Int) {
        // Only the first sequenceCount entries are applied, and nothing happens if the list is
        // shorter than sequenceCount.
        if (sequenceToFollow.size >= sequenceCount) {
            for (index in 0 until sequenceCount) {
                mSequenceHistory[sequenceToFollow[index] - 1] = -sequenceToFollow[index]
            }
            notifyDataSetChanged()
        }
    }

    fun markCalled(number: Int) {
        val position = number - 1
        // Numbers outside 1..historySize are ignored; for example, 0 gives position -1 and is
        // skipped.
        if (position >= 0 && mSequenceHistory.size > position) {
            mSequenceHistory[position] = -number
            notifyItemChanged(position)
        }
    }
    override fun getItemCount() = mSequenceHistory.size

}
