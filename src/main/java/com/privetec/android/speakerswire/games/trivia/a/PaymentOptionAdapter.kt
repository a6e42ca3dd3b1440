/*
 * Shows payment options in a data-bound list with one row layout for all rows. setItems replaces
 * the whole list and redraws it, and deselectItem unchecks a single row and redraws only that row.
 * Each row's binding receives its option model and the same PaymentGatewayListener given at
 * construction.
 */
package com.privetec.android.speakerswire.games.trivia.a

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.TriviaOptionBinding
import com.privetec.android.speakerswire.models.trivia.PaymentGatewayListener
import com.privetec.android.speakerswire.models.trivia.PaymentOptionModel
import com.privetec.android.speakerswire.ui.base.BindingAdapter

class PaymentOptionAdapter(mContext: Context, private val callback: PaymentGatewayListener) : BindingAdapter(mContext) {

    override fun getLayoutRes(position: Int) = R.layout.item_payment_option

    private val items: MutableList<PaymentOptionModel> = mutableListOf()

    override fun bindItem(viewDataBinding: ViewDataBinding, position: Int) {
        (viewDataBinding as TriviaOptionBinding).let {
            // The row index is written onto the model on every bind, so the model always holds the
            // position it was last drawn at.
            items[position].position = position
            it.setOption(items[position])
            it.setQuestion(callback)
        }
    }

    fun setItems(content: List<PaymentOptionModel>) {
        items.clear()
        items.addAll(content)
        notifyDataSetChanged()
    }

    /**
     * i must be a valid index into the current list, or the lookup throws.
     */
    fun deselectItem(i: Int) {
        items[i].checked = false
        notifyItemChanged(i)
    }


    override fun getItemCount() = items.size

}
