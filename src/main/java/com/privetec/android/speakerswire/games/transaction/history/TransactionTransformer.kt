/*
 * Turns one network page of transactions into UI rows. Null entries and those whose status is
 * "failure" are dropped. Each kept entry gets a signed amount, a subtitle built from the gateway
 * id and name, a 12-hour time text, and the page number. The rows are then sorted newest first by
 * their numeric time.
 */
package com.privetec.android.speakerswire.games.transaction.history

import com.privetec.android.speakerswire.games.transaction.history.b.TransactionDetailUiModel
import com.privetec.android.speakerswire.games.transaction.history.nwmodels.TransactionDetailNwModel
import com.privetec.android.speakerswire.util.formatTime12h
import com.privetec.android.speakerswire.util.orFalse
import com.privetec.android.speakerswire.util.toDoubleOrZero
import com.privetec.android.speakerswire.util.toIntOrZero
import com.privetec.android.speakerswire.util.toLongOrZero

class TransactionTransformer {

    /**
     * Double's default text form is used, so credit, "USD", 10.0 gives "+ USD 10.0", and any other
     * type gives "- USD 10.0".
     */
    private fun formatAmount(credit: Boolean, currency: String, amount: Double): String {
        return if (credit) {
            "+ $currency $amount"
        } else {
            "- $currency $amount"
        }
    }

    // The literal text "null" counts as missing as well
    private fun isNullOrBlank(value: String?): Boolean {
        return value.isNullOrEmpty() || value.equals("null", ignoreCase = true)
    }

    /**
     * For example, id "u1" with name "null" gives "u1", both present gives "u1 | Pay", and both
     * missing gives "--"; the ?: fallbacks only matter when the text is empty.
     */
    private fun formatSubtitle(gatewayId: String?, gatewayName: String?): String {
        if (isNullOrBlank(gatewayId) && isNullOrBlank(gatewayName)) {
            return "--"
        }
        if (isNullOrBlank(gatewayId)) {
            return gatewayName ?: "--"
        }
        if (isNullOrBlank(gatewayName)) {
            return gatewayId ?: "--"
        }
        return "$gatewayId | $gatewayName"
    }

    fun transform(
        transactionDetailNwModel: TransactionDetailNwModel?
    ): ArrayList<TransactionDetailUiModel> {
        // A null page gives an empty list, not null, so this path never signals a failure.
        if (transactionDetailNwModel == null) {
            return arrayListOf()
        }
        val results = arrayListOf<TransactionDetailUiModel>()
        val pageNumber = transactionDetailNwModel.number.toIntOrZero()
        transactionDetailNwModel.content?.filter {
            // The status is compared ignoring case, so "FAILURE" is dropped as well.
            !(it?.status?.equals("failure",ignoreCase = true).orFalse())
        }?.forEach {
            it?.let { content ->
                val title = content.transactionSourceName.toString()
                val amount = formatAmount( content.transactionType.equals("credit", ignoreCase = true),content.currencyCode.orEmpty(), content.transactionAmount.toDoubleOrZero() )
                val subTitle = formatSubtitle(content.paymentGatewayUserId, content.paymentGatewayName)
                val time = formatTime12h(content.time)
                val status = content.status.toString()
                // This numeric copy of the time is the sort key; a time that does not parse falls
                // back to zero through toLongOrZero and ends up last.
                val createdAt = content.time.toLongOrZero()
                results.add(TransactionDetailUiModel(title, amount, subTitle, time, status,createdAt,pageNumber))
            }

        }

        // Newest first
        results.sortByDescending { it.createdAt }

        return results
    }


}
