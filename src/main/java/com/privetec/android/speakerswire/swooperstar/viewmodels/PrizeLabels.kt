/*
 * Turns optional game type details into display strings: a cash title, plus the name and amount of
 * each of the first three prizes. Place n (0, 1 or 2) uses prizeBuckets[n] only when the list has
 * more than n entries. Otherwise it gets a localized default name and the raw amount "0". Bucket
 * amounts go through formatAmount, which uses the currency code given to the constructor.
 */
package com.privetec.android.speakerswire.swooperstar.viewmodels

import android.content.Context
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.models.game.SwooperStarGameTypeDetails
import com.privetec.android.speakerswire.util.firstNonNull
import com.privetec.android.speakerswire.util.toDoubleOrZero
import com.privetec.android.speakerswire.util.toIntOrZero
import com.privetec.android.speakerswire.util.unescapeJavaString
import java.text.NumberFormat

class PrizeLabels(private val context: Context, details: SwooperStarGameTypeDetails?, private var currencyCode: String?) {
    private val zeroAmount = "0"
    val cashTitle = details?.cashTitle.firstNonNull(context.getString(R.string.upload_videos_win_cash_prizes))
    val firstPrizeName = if (details?.prizeBuckets?.size.toIntOrZero() > 0) details?.prizeBuckets?.get(0)?.displayName.firstNonNull(context.getString(R.string.first)) else context.getString(R.string.first)
    val firstPrizeAmount = if (details?.prizeBuckets?.size.toIntOrZero() > 0) details?.prizeBuckets?.get(0)?.amount.toDoubleOrZero().formatAmount() else zeroAmount
    val secondPrizeName = if (details?.prizeBuckets?.size.toIntOrZero() > 1) details?.prizeBuckets?.get(1)?.displayName.firstNonNull(context.getString(R.string.second)) else context.getString(R.string.second)
    val secondPrizeAmount = if (details?.prizeBuckets?.size.toIntOrZero() > 1) details?.prizeBuckets?.get(1)?.amount.toDoubleOrZero().formatAmount() else zeroAmount
    /**
     * The size check keeps get from indexing past the list, so with only two buckets, third place
     * uses R.string.third and "0".
     */
    val thirdPrizeName = if (details?.prizeBuckets?.size.toIntOrZero() > 2) details?.prizeBuckets?.get(2)?.displayName.firstNonNull(context.getString(R.string.third)) else context.getString(R.string.third)
    val thirdPrizeAmount = if (details?.prizeBuckets?.size.toIntOrZero() > 2) details?.prizeBuckets?.get(2)?.amount.toDoubleOrZero().formatAmount() else zeroAmount
    private val faq = details?.faq

    // Zero shows as a placeholder; with a known currency symbol the amount is grouped, else shown with two decimals
    fun Double.formatAmount(): String {
        if (this == 0.0) return context.getString(R.string.double_hyphen)
        val symbol = unescapeJavaString(currencyCode)
        // With a symbol, 1500.0 formats through the default-locale NumberFormat, for example
        // "1,500" in an English locale. Without one it gives "1500.00".
        return if (symbol != null) context.getString(R.string.amount_with_symbol, symbol, NumberFormat.getNumberInstance().format(this))
        else "%.2f".format(this)
    }
}
