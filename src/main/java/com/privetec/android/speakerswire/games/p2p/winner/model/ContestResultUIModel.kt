/*
 * Rank and highest score as display values, built by the mapper in ContestWinnerViewModel.
 */
package com.privetec.android.speakerswire.games.p2p.winner.model

data class ContestResultUIModel(val userRank : Int, val userHighestScore : String) {

}
