/*
 * Binds a cash transaction UI model to a row that shows only its details, with no date heading.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.databinding.AbstractCashTransactionDetailBinding
import com.privetec.android.speakerswire.games.liveGameDashboard.uimodel.CashTransactionUiModel

class TransactionDetailsViewHolder(private val binding: AbstractCashTransactionDetailBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The whole model goes to the layout binding, which decides which fields appear.
     */
    fun bind (transactionUIModel: CashTransactionUiModel) {
        binding.setUiModel(transactionUIModel)
    }

}
