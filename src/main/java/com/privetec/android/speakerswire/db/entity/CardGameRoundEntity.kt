/*
 * Immutable record of one game round, holding points collected and an integer round outcome.
 */
package com.privetec.android.speakerswire.db.entity

data class CardGameRoundEntity(
    val gameId: String,
    val roundNum: Int,
    val pointsCollected: Double,
    val roundOutCome: Int
) {
    companion object
}
