/*
 * A Gson-serialized bet entry with an integer amount, its sub-round number and a blind flag.
 */
package com.privetec.android.speakerswire.games.cardgame.teenpatti.request

import com.google.gson.annotations.SerializedName

data class BetInfo(
    @SerializedName("betAmount") val betAmount: Int,
    @SerializedName("subRoundNumber") val subRoundNumber: Int,
    @SerializedName("isBlind") val isBlind: Boolean
)
