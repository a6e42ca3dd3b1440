/*
 * Parcelable result for a won bingo game that carries the prize amount, its currency and generic
 * prize text, and turns its private claim list into label/value rows for the winner screen.
 */
package com.privetec.android.speakerswire.games.winners.models

import android.os.Parcelable
import com.privetec.android.speakerswire.models.CurrencyNwModel
import com.privetec.android.speakerswire.models.bingo.WinningClaimNwModel
import com.privetec.android.speakerswire.util.toIntOrZero
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BingoWonDtModel(
    val totalAmount: Double,
    private val userClaimNwModelDetails: ArrayList<WinningClaimNwModel>,
    val currencyForAmount: CurrencyNwModel,
    val genericPrize: String
) : Parcelable {

    fun getWinnerDisplayItems() = arrayListOf<WinnerStatUiModel>().apply {
        // Each claim becomes one row in list order, with a null display name shown as empty text
        // and the claim count passed through toIntOrZero before becoming a string.
        userClaimNwModelDetails.forEach { claim ->
            add(
                WinnerStatUiModel(
                    claim.displayName.orEmpty(),
                    claim.numberOfClaims.toIntOrZero().toString()
                )
            )
        }
    }
}
