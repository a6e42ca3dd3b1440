/*
 * Gson target for a contest result, holding the user_score entry and the contest_winners array;
 * every field defaults to null when absent.
 */
package com.privetec.android.speakerswire.games.p2p.winner.model

import com.google.gson.annotations.SerializedName

data class ContestResultInfoModel(
    @SerializedName("contest_id")
    private val contestId: String? = null,
    @SerializedName("user_score")
    val userScoreInfo: UserScoreModel? = null,
    @SerializedName("contest_winners")
    val winnersInfo : List<ContestWinnerScoreInfoModel>? = null
)
