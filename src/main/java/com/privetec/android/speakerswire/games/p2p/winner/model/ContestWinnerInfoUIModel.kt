/*
 * One leaderboard row; ContestWinnerViewModel fills imageUrl with an empty string.
 */
package com.privetec.android.speakerswire.games.p2p.winner.model

data class ContestWinnerInfoUIModel(
    private val imageUrl : String?,
    val userName : String,
    val userScore : Double
) {

}
