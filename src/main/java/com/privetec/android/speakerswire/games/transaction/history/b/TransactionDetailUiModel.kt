/*
 * Holds one row's display strings plus createdAt, which is used for grouping rows by day.
 */
package com.privetec.android.speakerswire.games.transaction.history.b

data class TransactionDetailUiModel(
    val descriptionText: String,
    val amount: String,
    val sourceDetailText: String,
    val time: String,
    val status: String,
    val createdAt: Long,
    val pageNumber: Int
)
