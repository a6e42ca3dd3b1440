/*
 * Gson target for one balance entry. The unitValue key fills unitAmount, and both fields may be
 * null.
 */
package com.privetec.android.speakerswire.games.p2p.model2

import com.google.gson.annotations.SerializedName

data class VirtualBalanceNwModel(
    @SerializedName("unitType")
    var unitType:String?=null,
    @SerializedName("unitValue")
    var unitAmount:Double?=null
)
