/*
 * A Gson fold request that names the sub-round and the round being folded.
 */
package com.privetec.android.speakerswire.games.cardgame.teenpatti.request

import com.google.gson.annotations.SerializedName

data class FoldRequest(
    @SerializedName("subRoundNumber") val subRoundNumber: Int,
    @SerializedName("roundNumber") val roundNumber: Int,
    @SerializedName("pointsBeforeFold") val userPointsBalance: Int
)
