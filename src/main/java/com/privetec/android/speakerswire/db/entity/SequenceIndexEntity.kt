package com.privetec.android.speakerswire.db.entity

/**
 * Immutable sequence counter and game type for one game id.
 */
data class SequenceIndexEntity(
    val gameId: String,
    val currentSequence: Int,
    val gameType: String,
    val startTimestamp: Long = 0L
) {
    companion object
}
