/*
 * Gson model of a user's redeemable balance, read from key amount, with its currency code.
 */
package com.privetec.android.speakerswire.models.trivia

import com.google.gson.annotations.SerializedName

data class UserBalanceModel(
        @SerializedName("amount") val redeemableBalance: Double? = null,
        @SerializedName("currencyCode") val currencyCode: String? = null
)
