/*
 * Record of one round: its number, winner flag, both players' hands, flip cards and per-sub-round
 * flip counts.
 */
package com.privetec.android.speakerswire.games.cardgame.teenpatti.cards

data class CardRoundsItem(
    val isWinner: Boolean,
    val roundNumber: Int,
    val flipCardsToShow: List<FlipCardsToShowItem>,
    val flipCards: List<CardsItem>,
    val player1Cards: List<CardsItem>,
    val player2Cards: List<CardsItem>
)
