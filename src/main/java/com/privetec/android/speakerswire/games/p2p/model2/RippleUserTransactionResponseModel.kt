/*
 * Gson target for a transaction response: an id, a status message, a gateway id, an account value
 * typed BalancesResponse and an optional gateway payload, all nullable.
 */
package com.privetec.android.speakerswire.games.p2p.model2

import com.google.gson.annotations.SerializedName

data class RippleUserTransactionResponseModel(
    @SerializedName("transactionId")
    val transactionId: String? = null,
    @SerializedName("statusMessage")
    val statusMessage: String? = null,
    @SerializedName("pgId")
    val pgId: String? = null,
    @SerializedName("account")
    val account: BalancesResponse? = null,
    @SerializedName("pgPayload")
    val pgPayload: PaytmPayload? = null
)
