/*
 * A Gson request body that lists the bets of one round, together with the user's integer points
 * balance.
 */
package com.privetec.android.speakerswire.games.cardgame.teenpatti.request

import com.google.gson.annotations.SerializedName

data class BetSubmissionRequest(
    @SerializedName("betInfo") val betInfo: List<BetInfo>,
    @SerializedName("roundNumber") val roundNumber: Int,
    @SerializedName("userPointsBalance") val userPointsBalance: Int
)
