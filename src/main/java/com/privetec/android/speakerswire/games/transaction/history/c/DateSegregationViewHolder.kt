/*
 * Binds a date-header row. It sets the day label and, through the nullable included binding, the
 * same transaction item, so the header row also shows that day's first transaction.
 */
package com.privetec.android.speakerswire.games.transaction.history.c

import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.databinding.TransactionDetailBinding
import com.privetec.android.speakerswire.games.transaction.history.b.TransactionDetailUiModel

class DateSegregationViewHolder(private val binding: TransactionDetailBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(date: String, transactionDetailUiModel: TransactionDetailUiModel) {
        binding.setLabel(date)
        binding.detailInclude?.setTransactionHistoryItem(transactionDetailUiModel)
    }

}
