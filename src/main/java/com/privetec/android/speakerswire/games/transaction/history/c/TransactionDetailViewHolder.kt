/*
 * Binds a plain transaction row by passing the whole UI model to its data binding. It keeps no
 * state besides that binding and is rebound for whatever position the adapter supplies.
 */
package com.privetec.android.speakerswire.games.transaction.history.c

import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.databinding.TransactionHistoryBinding
import com.privetec.android.speakerswire.games.transaction.history.b.TransactionDetailUiModel

class TransactionDetailViewHolder(private val binding: TransactionHistoryBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(transactionDetailUiModel: TransactionDetailUiModel) {
        binding.setTransactionHistoryItem(transactionDetailUiModel)
    }

}
