/*
 * Gson wrapper for the balances array; a missing key leaves it null.
 */
package com.privetec.android.speakerswire.games.p2p.model2

import com.google.gson.annotations.SerializedName

data class VirtualBalancesNwModel(
    @SerializedName("balances")
    var balances: List<VirtualBalanceNwModel>?=null
)
