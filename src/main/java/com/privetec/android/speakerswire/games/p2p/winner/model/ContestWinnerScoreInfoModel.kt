/*
 * Gson target for one contest_winners entry; ContestWinnerViewModel needs userHandle and score
 * non-null when converting it.
 */
package com.privetec.android.speakerswire.games.p2p.winner.model

import com.google.gson.annotations.SerializedName

data class ContestWinnerScoreInfoModel(
    @SerializedName("user_handle")
    val userHandle: String? = null,
    @SerializedName("score")
    val score: Double? = null,
    @SerializedName("user_id")
    private val userId: Double? = null
) {
}
