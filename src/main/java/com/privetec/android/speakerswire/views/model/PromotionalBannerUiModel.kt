/*
 * Gson model of a promotional banner, where each field is read from the JSON key of the same name.
 */
package com.privetec.android.speakerswire.views.model

import com.google.gson.annotations.SerializedName

data class PromotionalBannerUiModel(
    @SerializedName("bannerId") val bannerId: String,
    @SerializedName("bannerUrl") val bannerUrl: String,
    @SerializedName("actionUrl") val actionUrl: String,
    @SerializedName("actionType") val actionType: String,
    @SerializedName("duration") val duration: Long,
    @SerializedName("decorators") val decorators: String,
    @SerializedName("apiUrl") val apiUrl: String,
    @SerializedName("flavour") val flavour: String
) {
    // Note the argument order differs from the primary constructor
    constructor(
        bannerId: String,
        actionType: String,
        actionUrl: String,
        bannerUrl: String,
        duration: Long
    ) : this(bannerId, bannerUrl, actionUrl, actionType, duration, "", "", "")
}
