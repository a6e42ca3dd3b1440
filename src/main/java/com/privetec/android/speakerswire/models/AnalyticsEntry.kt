/*
 * Gson-mapped analytics event holding its type, timestamp, user id and video watch-time
 * attributes.
 */
package com.privetec.android.speakerswire.models

import com.google.gson.annotations.SerializedName

data class AnalyticsEntry(
    @SerializedName("type") val type: String? = null,
    @SerializedName("ts") val ts: Long? = null,
    @SerializedName("uid") val uid: Long? = null,
    @SerializedName("attributes") val attrs: VideoWatchTimeAttr? = null
)
