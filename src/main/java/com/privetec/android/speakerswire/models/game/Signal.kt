/*
 * Abstract base for game signals mapped from JSON, carrying type, ids, send and expiry times and
 * an optional display duration.
 */
package com.privetec.android.speakerswire.models.game

import com.google.gson.annotations.SerializedName

abstract class Signal(
    @SerializedName("type") var gameState: String = "",
    @SerializedName("id") var signalId: String = "",
    @SerializedName("game_id") var gameId: String = "",
    @SerializedName("sent_at") var sendAt: Long = 0L,
    @SerializedName("expire_at") var expireAtMillis: Long = 0L,
    @SerializedName("dis_dur") var displayDuration: Long? = null
) {
    fun isNotExpired(): Boolean {
        // An expireAtMillis of 0 means no expiry, so the default never expires.
        return expireAtMillis == 0L || System.currentTimeMillis() < expireAtMillis
    }
}
