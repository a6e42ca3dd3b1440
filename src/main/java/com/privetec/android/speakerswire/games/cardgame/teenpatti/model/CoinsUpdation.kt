/*
 * Pairs an integer source and state with an amount.
 */
package com.privetec.android.speakerswire.games.cardgame.teenpatti.model

data class CoinsUpdation(
    val source: Int,
    val state: Int,
    val amount: Double
)
