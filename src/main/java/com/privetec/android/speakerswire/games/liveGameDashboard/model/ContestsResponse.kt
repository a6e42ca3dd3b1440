/*
 * Top-level contests payload: metadata from the "meta" key, and contests grouped as a list of
 * lists.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.model

import com.google.gson.annotations.SerializedName

data class ContestsResponse(
    @field:SerializedName("meta") val metadata: ContestsMetadata? = null,
    @field:SerializedName("contests") val contests: List<List<Contest>>? = null
)
