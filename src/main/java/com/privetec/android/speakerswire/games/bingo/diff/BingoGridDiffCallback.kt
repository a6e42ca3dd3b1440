/*
 * Tells DiffUtil how two RewardBinder lists differ: rows match on patterns and validity, and their
 * contents count as unchanged unless the winners count rose.
 */
package com.privetec.android.speakerswire.games.bingo.diff

import androidx.recyclerview.widget.DiffUtil
import com.privetec.android.speakerswire.games.bingo.binders.RewardBinder

class BingoGridDiffCallback(private val oldData: List<RewardBinder>, private val newData: List<RewardBinder>) : DiffUtil.Callback() {

    override fun getOldListSize() = oldData.size

    override fun getNewListSize() = newData.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return (
                oldData[oldItemPosition].patterns == newData[newItemPosition].patterns &&
                        oldData[oldItemPosition].validity == newData[newItemPosition].validity
                )
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Example: old 3 and new 2 gives true, and the new item ends at 3; old 2 and new 3 gives
        // false.
        var same = oldData[oldItemPosition].winners >= newData[newItemPosition].winners
        if(same) { // the new item takes over the old winners value
            newData[newItemPosition].winners = oldData[oldItemPosition].winners
        }
        return same
    }

    /**
     * DiffUtil asks for a payload only after areContentsTheSame returned false, so the new, larger
     * winners count is what gets passed.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return if(newData[newItemPosition].winners != oldData[oldItemPosition].winners) {
            newData[newItemPosition].winners
        } else {
            oldData[oldItemPosition].winners
        }
    }
}
