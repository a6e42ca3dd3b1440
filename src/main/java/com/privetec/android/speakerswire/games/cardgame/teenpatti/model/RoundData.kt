/*
 * Per-round state: the start delay, the user's points at the start, the round's cards and a state
 * code.
 */
package com.privetec.android.speakerswire.games.cardgame.teenpatti.model

import com.privetec.android.speakerswire.games.cardgame.teenpatti.cards.CardRoundsItem

data class RoundData(
    var roundStartDelay: Long,
    var userPointsInStart: Double,
    val roundCards: CardRoundsItem,
    var state: Int
)
