/*
 * Names one card by its rank and suit strings.
 */
package com.privetec.android.speakerswire.games.cardgame.teenpatti.cards

data class CardsItem(
    val rank: String,
    val suit: String
)
