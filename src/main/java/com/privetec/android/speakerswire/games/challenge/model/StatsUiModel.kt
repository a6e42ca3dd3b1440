/*
 * Builds the three display texts for a challenge stats row from raw amounts, using either a
 * currency format or a whole-number lives format chosen by a type code. The constructor is
 * private, so every instance is made by the factory and passes through its type check.
 */
package com.privetec.android.speakerswire.games.challenge.model

import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.util.formatCurrency
import kotlin.math.roundToInt

class StatsUiModel private constructor(
    val remainingText: String,
    val primaryText: String,
    val secondaryText: String
) {
    companion object {
        // type 0 is a balance in the given currency, type 1 is a count of lives
        fun create(amount: Double, primaryAmount: Double, secondaryAmount: Double, type: Byte, currency: String? = null) =
            when (type.toInt()) {
                // The remaining text passes the raw amount to the string resource, while the other
                // two texts are the currency prefix, a space, then the formatCurrency result; a
                // null currency leaves only the leading space.
                0 -> {
                    StatsUiModel(
                        remainingText = SpeakerswireApplication.instance.getString(
                            R.string.balance_remaining,
                            currency ?: "",
                            amount
                        ),
                        primaryText = (currency ?: "") + " " + formatCurrency(primaryAmount),
                        secondaryText = (currency ?: "") + " " + formatCurrency(secondaryAmount)
                    )
                }
                // The primary and secondary amounts round to the nearest whole number, so 2.5
                // shows as 3, and roundToInt throws on NaN.
                1 -> {
                    StatsUiModel(
                        remainingText = SpeakerswireApplication.instance.resources.getQuantityString(
                            R.plurals.livesRemaining,
                            amount.roundToInt(),
                            amount.toInt()
                        ),
                        primaryText = primaryAmount.roundToInt().toString(),
                        secondaryText = secondaryAmount.roundToInt().toString()
                    )
                }
                else -> throw IllegalArgumentException("Given type $type is not supported")
            }
    }
}
