/*
 * A Gson wrapper that carries a payload string and its checksum under the short key c.
 */
package com.privetec.android.speakerswire.games.cardgame.teenpatti.request

import com.google.gson.annotations.SerializedName

data class CardsGameSecureRequest(
    @SerializedName("c") val checksum: String,
    @SerializedName("payload") val payload: String
)
