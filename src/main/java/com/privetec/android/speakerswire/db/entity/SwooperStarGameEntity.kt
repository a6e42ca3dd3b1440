package com.privetec.android.speakerswire.db.entity

/**
 * Immutable record of one broadcast tied to a game: two numeric ids, three URLs, a handle, a
 * selection flag and a video duration.
 */
data class SwooperStarGameEntity(
    val gameId: String,
    val broadcastId: Long,
    val broadcasterId: Long,
    val broadcastUrl: String,
    val broadcasterHandle: String,
    val profilePhotoUrl: String,
    val screenShotUrl: String,
    val isSelected: Boolean,
    val videoDuration: Long
) {
    companion object
}
