/*
 * Binds one cash transaction to a row whose layout shows a date heading above an included detail
 * section, both filled from the same UI model.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.databinding.CashDateSegregationBinding
import com.privetec.android.speakerswire.games.liveGameDashboard.uimodel.CashTransactionUiModel

class CashTransactionViewHolder(
    private val binding: CashDateSegregationBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(transactionUIModel: CashTransactionUiModel) {
       binding.setDateText(transactionUIModel.date)
       // The included detail section gets the whole model, not just its date.
       binding.detailInclude.setUiModel(transactionUIModel)
    }

}
