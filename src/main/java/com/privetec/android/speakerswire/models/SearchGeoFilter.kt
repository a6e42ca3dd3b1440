/*
 * Search geo filter serialized by Gson, holding current latitude, longitude and a nearMe flag that
 * can be set only through the constructor.
 */
package com.privetec.android.speakerswire.models

import com.google.gson.annotations.SerializedName

data class SearchGeoFilter(
    @SerializedName("currentLat") private val currentLat: Double = 0.0,
    @SerializedName("currentLong") private val currentLong: Double = 0.0,
    @SerializedName("nearMe") private val nearMe: Boolean = false
)
