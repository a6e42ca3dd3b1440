/*
 * Pairs a sub-round number with an integer count for it.
 */
package com.privetec.android.speakerswire.games.cardgame.teenpatti.cards

data class FlipCardsToShowItem(
    val subRoundNumber: Int,
    val count: Int
)
