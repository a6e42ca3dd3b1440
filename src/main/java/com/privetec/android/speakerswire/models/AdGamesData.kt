/*
 * Gson-mapped ad payload pairing game ad types with pay2play settings; either may be null.
 */
package com.privetec.android.speakerswire.models

import com.google.gson.annotations.SerializedName

data class AdGamesData(
        @SerializedName("games") val games: ArrayList<AdGameTypeModel>? = null,
        @SerializedName("pay2play") val pay2play: AdPay2PlayModel? = null
)
