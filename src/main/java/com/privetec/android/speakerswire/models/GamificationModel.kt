/*
 * Gamification config from JSON: currency images plus dollar thresholds for cashing out and
 * cashing in.
 */
package com.privetec.android.speakerswire.models

import com.google.gson.annotations.SerializedName

data class GamificationModel(
    @SerializedName("images")
    val images: ConfigImageModel? = null,
    @SerializedName("dollarsCashOutThreshold")
    val dollarsCashOutThreshold: Double? = null,
    @SerializedName("dollarsCashInThreshold")
    val dollarsCashInThreshold: Double? = null
)
