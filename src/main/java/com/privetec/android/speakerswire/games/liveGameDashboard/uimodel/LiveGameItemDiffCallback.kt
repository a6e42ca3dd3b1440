/*
 * Tells DiffUtil how to compare CashTransactionUiModel items in a list, using data-class equality
 * for both checks.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.uimodel

import androidx.recyclerview.widget.DiffUtil

val callback = object : DiffUtil.ItemCallback<CashTransactionUiModel>() {

    override fun areItemsTheSame(
        oldItem: CashTransactionUiModel,
        newItem: CashTransactionUiModel
    ): Boolean {
        // There is no id to match on, so a changed field makes DiffUtil treat the entry as removed
        // and inserted rather than updated.
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: CashTransactionUiModel,
        newItem: CashTransactionUiModel
    ): Boolean {
        return oldItem == newItem
    }
}
