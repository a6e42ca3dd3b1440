/*
 * Groups two nullable integers, a nullable list of MatchedCandy and a nullable flag, all
 * defaulting to null.
 */
package com.privetec.android.speakerswire.models.candyrush

data class RoundScoreBoard(
    val sw: Int? = null,
    val rn: Int? = null,
    val mc: List<MatchedCandy>? = null,
    val lcr: Boolean? = null
)
