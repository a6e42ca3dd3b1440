/*
 * Gson model for one promotional banner: its id, image URL, action URL, action type and an
 * optional Long duration.
 */
package com.privetec.android.speakerswire.models.game

import com.google.gson.annotations.SerializedName

data class PromotionalBannerNwModel(
    @SerializedName("bannerId") val bannerId: String?,
    @SerializedName("bannerUrl") val bannerUrl: String?,
    @SerializedName("actionUrl") val actionUrl: String?,
    @SerializedName("actionType") val actionType: String?,
    @SerializedName("duration")
    val duration: Long?
)
