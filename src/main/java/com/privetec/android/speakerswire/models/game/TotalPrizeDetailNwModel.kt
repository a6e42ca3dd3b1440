/*
 * Gson maps a prize detail from JSON into image URL, label, amount and symbol fields, each left
 * null when its key is absent.
 */
package com.privetec.android.speakerswire.models.game

import com.google.gson.annotations.SerializedName

data class TotalPrizeDetailNwModel(
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("symbolUnicode")
    val symbolUnicode: String?
)
