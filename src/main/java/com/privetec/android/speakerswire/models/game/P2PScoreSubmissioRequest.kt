/*
 * Request body that pairs a score with its gameplay id under gameplay_id.
 */
package com.privetec.android.speakerswire.models.game

import com.google.gson.annotations.SerializedName

data class P2PScoreSubmissioRequest(
    @SerializedName("score") val score: Double,
    @SerializedName("gameplay_id") val gameplayId: String
)
