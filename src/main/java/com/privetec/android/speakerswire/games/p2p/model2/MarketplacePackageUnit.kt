/*
 * Gson target for one priced unit: a type, a numeric value and an optional currency, with absent
 * keys left null.
 */
package com.privetec.android.speakerswire.games.p2p.model2

import com.google.gson.annotations.SerializedName

data class MarketplacePackageUnit(
    @SerializedName("unitType")
    val unitType:String?=null,
    @SerializedName("unitValue")
    val unitValue:Double?=null,
    @SerializedName("unitCurrency")
    val unitCurrency:String?=null
)
