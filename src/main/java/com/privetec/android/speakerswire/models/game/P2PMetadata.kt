/*
 * Gson model for a game URL and orientation flag, both defaulting null.
 */
package com.privetec.android.speakerswire.models.game

import com.google.gson.annotations.SerializedName

data class P2PMetadata(
    @SerializedName("url") val gameUrl: String? = null,
    @SerializedName("isPortrait") val isPortrait: Boolean? = null
)
