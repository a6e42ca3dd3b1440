/*
 * A Gson request for the cards of one round; cardSetType may be null.
 */
package com.privetec.android.speakerswire.games.cardgame.teenpatti.request

import com.google.gson.annotations.SerializedName

data class CardRequest(
    @SerializedName("cardSetType") val cardSetType: String?,
    @SerializedName("roundNumber") val roundNumber: Int
)
