/*
 * Tells DiffUtil how two lists of bingo cells differ; the constructor takes the new list first and
 * the old list second.
 */
package com.privetec.android.speakerswire.games.bingo.a

import androidx.recyclerview.widget.DiffUtil
import com.privetec.android.speakerswire.games.bingo.model.ui.GridUIModel

class GridDiffCallback(private val newList: List<GridUIModel>,
                                private val oldList: List<GridUIModel>) : DiffUtil.Callback() {

    override fun getNewListSize() = newList.size
    override fun getOldListSize() = oldList.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Cells count as the same item when their numbers match, so two empty cells with value -1
        // match each other.
        return oldList[oldItemPosition].value == newList[newItemPosition].value
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Relies on GridUIModel's equals; a false result makes DiffUtil rebind that row.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
