/*
 * Immutable result of one game round: points as a Double, swipe count and a life-consumed flag.
 */
package com.privetec.android.speakerswire.db.entity

data class CandyRushGameEntity(
    val gameId: String,
    val roundNum: Int,
    val pointsCollected: Double,
    val swipesMade: Int,
    val lifeConsumed: Boolean
) {
    companion object
}
