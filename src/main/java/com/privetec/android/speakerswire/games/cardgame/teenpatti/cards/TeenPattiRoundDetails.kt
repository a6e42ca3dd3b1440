/*
 * Pairs a points balance with the list of round records it comes with.
 */
package com.privetec.android.speakerswire.games.cardgame.teenpatti.cards

data class TeenPattiRoundDetails(
    val userPointsBalance: Double,
    val rounds: List<CardRoundsItem>
)
