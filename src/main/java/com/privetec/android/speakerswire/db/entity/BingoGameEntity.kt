/*
 * Immutable record linking a card id to a game id, holding grid and sequence strings plus four
 * integer counters.
 */
package com.privetec.android.speakerswire.db.entity

data class BingoGameEntity (
    val gameId: String,
    val cardId: String,
    val gridData: String,
    val sequence: String,
    val cellStates: Int,
    val lifeConsumedPos: Int,
    val cardNumber: Int,
    val claims: Int
) {
    companion object
}
