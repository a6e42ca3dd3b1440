/*
 * Lists claim types as rows and reports a tap on an open one through a NumberListener.
 * updateClaimTypes replaces the held ClaimTypeBinder list and redraws the row changes that
 * BingoItemDiffCallback finds. The listener is read only when a row is tapped, so
 * setClaimTypeCallback may be called before or after data arrives.
 */
package com.privetec.android.speakerswire.games.bingo.a

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.BingoCellBinding
import com.privetec.android.speakerswire.games.bingo.binders.ClaimTypeBinder
import com.privetec.android.speakerswire.games.bingo.binders.NumberListener
import com.privetec.android.speakerswire.games.bingo.diff.BingoItemDiffCallback
import com.privetec.android.speakerswire.ui.base.BindingAdapter

class ClaimTypeAdapter(context: Context) : BindingAdapter(context) {

    private val claimTypes = mutableListOf<ClaimTypeBinder>()
    /**
     * Null until setClaimTypeCallback is called; taps before then do nothing.
     */
    private var claimTypeCallback: NumberListener? = null

    override fun getLayoutRes(viewType: Int) = R.layout.item_tambola_claim_type

    override fun bindItem(viewDataBinding: ViewDataBinding, position: Int) {
        if (viewDataBinding is BingoCellBinding) {
            val claimTypeBinder = claimTypes[position]
            viewDataBinding.setCell(claimTypeBinder)
            viewDataBinding.iconView.setImageResource(claimTypeBinder.drawable)
            // Only claim types that are still open react to clicks
            if (!claimTypeBinder.claimedAlready && !claimTypeBinder.timesUp) {
                viewDataBinding.root.setOnClickListener {
                    claimTypeCallback?.onNumberSelected(claimTypeBinder.claimType)
                }
            } else {
                // Row views are recycled, so the listener must be cleared here. Otherwise a closed
                // claim type could keep a click handler that an open one set on the same view.
                viewDataBinding.root.setOnClickListener(null)
            }
        }
    }


    override fun getItemCount() = claimTypes.size

    fun updateClaimTypes(newData: ArrayList<ClaimTypeBinder>) {
        val diffCallback = BingoItemDiffCallback(claimTypes, newData)
        // The diff runs before claimTypes is cleared, so it compares the old contents with
        // newData.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        claimTypes.clear()
        claimTypes.addAll(newData)
        diffResult.dispatchUpdatesTo(this)
    }

    fun setClaimTypeCallback(callback: NumberListener) {
        claimTypeCallback = callback
    }
}
