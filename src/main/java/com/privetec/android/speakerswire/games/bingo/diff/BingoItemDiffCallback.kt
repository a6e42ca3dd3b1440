/*
 * Tells DiffUtil how two ClaimTypeBinder lists differ: a row is the same item when claimType
 * matches, and its contents are unchanged while claimedAlready and timesUp also match.
 */
package com.privetec.android.speakerswire.games.bingo.diff

import androidx.recyclerview.widget.DiffUtil
import com.privetec.android.speakerswire.games.bingo.binders.ClaimTypeBinder

class BingoItemDiffCallback (private val oldData: List<ClaimTypeBinder>, private val newData: List<ClaimTypeBinder>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldData.size

    override fun getNewListSize() = newData.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldData[oldItemPosition].claimType == newData[newItemPosition].claimType
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted, so the claimType check
     * always holds and only the two flags can make this false.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return (
                oldData[oldItemPosition].claimedAlready == newData[newItemPosition].claimedAlready &&
                        oldData[oldItemPosition].timesUp == newData[newItemPosition].timesUp &&
                        oldData[oldItemPosition].claimType == newData[newItemPosition].claimType
                )
    }
}
