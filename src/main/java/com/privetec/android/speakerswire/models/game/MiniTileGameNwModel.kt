/*
 * Gson model for a small game tile: its game type, id and image URL.
 */
package com.privetec.android.speakerswire.models.game

import com.google.gson.annotations.SerializedName

data class MiniTileGameNwModel(
    @SerializedName("gameType") val gameType: String?,
    @SerializedName("gameId") val gameId: String?,
    @SerializedName("miniImageUrl") val miniImageUrl: String?
)
