package com.privetec.android.speakerswire.db.entity

/**
 * Immutable record of one sub-round inside a game round, with bet amount, life-consumed count and
 * blind flag.
 */
data class CardGameSubRndEntity(
    val gameId: String,
    val roundNum: Int,
    val subRoundNum: Int,
    val betAmount: Double,
    val lifeConsumedCount: Int,
    val isBlind: Boolean
) {
    companion object
}
