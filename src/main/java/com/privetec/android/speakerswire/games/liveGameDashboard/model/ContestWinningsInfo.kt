/*
 * Gson-mapped result of one contest for the user: winnings text, score and whether they won.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.model

import com.google.gson.annotations.SerializedName

data class ContestWinningsInfo(
    @field:SerializedName("contest_id") val contestId: String? = null,
    @field:SerializedName("winnings_text") val winningsText: String? = null,
    @field:SerializedName("score") val score: Long? = null,
    @field:SerializedName("is_winner") val isWinner: Boolean? = false
)
