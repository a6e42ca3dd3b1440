/*
 * Gson target for user_score; rank falls back to 0 when absent, while the handle and id stay
 * private.
 */
package com.privetec.android.speakerswire.games.p2p.winner.model

import com.google.gson.annotations.SerializedName

data class UserScoreModel(
    @SerializedName("user_handle")
    private val userHandle: String? = null,
    @SerializedName("score")
    val score: Double? = null,
    @SerializedName("user_id")
    private val userId: Double? = null,
    @SerializedName("rank")
    val rank : Int = 0
)
