/*
 * Promotional banners for the contest tab, read from bannerslist, with a placement position
 * string; both null when missing.
 */
package com.privetec.android.speakerswire.models

import com.google.gson.annotations.SerializedName
import com.privetec.android.speakerswire.views.model.PromotionalBannerUiModel

data class ContestTabBannerModel(
    @SerializedName("bannerslist")
    val bannerslist: ArrayList<PromotionalBannerUiModel>? = null,
    @SerializedName("position")
    val position: String? = null
)
