/*
 * Lists trivia winners, binding each row to its winner and to the code of one shared currency
 * model. setWinners replaces the winners and the currency together and then redraws every row, so
 * all rows show the same currency code.
 */
package com.privetec.android.speakerswire.games.trivia.a

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.WinnerBinding
import com.privetec.android.speakerswire.models.CurrencyNwModel
import com.privetec.android.speakerswire.models.trivia.WinnerModel
import com.privetec.android.speakerswire.ui.base.BindingAdapter

class WinnerAdapter(mContext: Context) : BindingAdapter(mContext) {

    override fun getLayoutRes(position: Int) = R.layout.item_winner

    private val winners: MutableList<WinnerModel> = mutableListOf()
    /**
     * Stays null until setWinners runs, but the list is empty until then, so no row binds without
     * it.
     */
    private var currencyModel: CurrencyNwModel? = null

    override fun bindItem(viewDataBinding: ViewDataBinding, position: Int) {
        (viewDataBinding as WinnerBinding).let {
            it.setWinner(winners[position])
            it.setHandle(currencyModel?.code)
        }
    }

    fun setWinners(content: List<WinnerModel>, currencyModel: CurrencyNwModel) {
        winners.clear()
        winners.addAll(content)
        this.currencyModel = currencyModel
        notifyDataSetChanged()
    }

    override fun getItemCount() = winners.size

}
