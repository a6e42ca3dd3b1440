/*
 * Gson body reporting a video id with a watch-time percentage, both private and nullable.
 */
package com.privetec.android.speakerswire.models

import com.google.gson.annotations.SerializedName

data class VideoWatchTimeAttr(
    @SerializedName("videoId")
    private var videoId: String? = null,
    @SerializedName("watchTimePer")
    private var watchTimePercent: Int? = null
)
