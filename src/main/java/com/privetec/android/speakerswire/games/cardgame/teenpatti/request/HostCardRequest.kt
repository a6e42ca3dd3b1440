/*
 * A Gson request body that holds only the round number.
 */
package com.privetec.android.speakerswire.games.cardgame.teenpatti.request

import com.google.gson.annotations.SerializedName

data class HostCardRequest(
    @SerializedName("roundNumber") val roundNumber: Int
)
