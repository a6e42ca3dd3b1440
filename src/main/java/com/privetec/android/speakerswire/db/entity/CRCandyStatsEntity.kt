/*
 * Immutable match counts for one candy in one round of a game, compared by value.
 */
package com.privetec.android.speakerswire.db.entity

data class CRCandyStatsEntity(
    val gameId: String,
    val roundNum: Int,
    val candyId: Int,
    val matchCount: Int,
    val specialMatchCount: Int
) {
    companion object
}
