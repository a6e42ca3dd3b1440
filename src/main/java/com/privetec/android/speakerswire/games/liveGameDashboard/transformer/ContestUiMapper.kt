/*
 * Turns raw transaction records into display models for a cash transaction list. toUiModels walks
 * the input in order and keeps only the records that toUiModel can convert, so the output may be
 * shorter than the input.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.transformer

import com.privetec.android.speakerswire.games.liveGameDashboard.model.Transaction
import com.privetec.android.speakerswire.games.liveGameDashboard.uimodel.CashTransactionUiModel
import com.privetec.android.speakerswire.util.formatTime12h
import com.privetec.android.speakerswire.util.relativeDayLabel
import com.privetec.android.speakerswire.util.formatNumber

class ContestUiMapper {

    /**
     * A null input yields an empty list rather than null.
     */
    fun toUiModels(nwModel: List<Transaction>?): ArrayList<CashTransactionUiModel> {
        val result = arrayListOf<CashTransactionUiModel>()
        nwModel?.forEach { transaction ->
            toUiModel(transaction)?.let {
                result.add(it)
            }
        }
        return result
    }

    private fun toUiModel(nwModel: Transaction): CashTransactionUiModel? {
        // Records lacking any of these four fields are dropped, while item and pgId are optional
        // and fall back to empty strings.
        if (nwModel.status == null
            || nwModel.amount == null
            || nwModel.currency == null
            || nwModel.createdAt == null
        ) {
            return null
        }

        return CashTransactionUiModel(
            date = relativeDayLabel(nwModel.createdAt),
            amount = formatNumber(nwModel.amount),
            currency = nwModel.currency,
            time = formatTime12h(nwModel.createdAt),
            status = nwModel.status,
            item = nwModel.item ?: "",
            createdAt = nwModel.createdAt,
            paymentType = nwModel.pgId ?: ""
        )

    }

    companion object
}
