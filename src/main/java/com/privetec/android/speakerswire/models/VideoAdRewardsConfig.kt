/*
 * Gson-mapped video ad reward settings; missing keys leave expiry and count at 0.
 */
package com.privetec.android.speakerswire.models

import com.google.gson.annotations.SerializedName

data class VideoAdRewardsConfig(
    @SerializedName("expiry_in_hours")
    val expiryInHours: Long = 0,
    @SerializedName("count")
    val count: Int = 0
)
