/*
 * Gson-mapped ad slot; the JSON keys adType and showTypes map to snake_case properties.
 */
package com.privetec.android.speakerswire.models

import com.google.gson.annotations.SerializedName

data class AdSlotModel(
        @SerializedName("slot") val slot: String? = null,
        @SerializedName("adType") val ad_type: String? = null,
        @SerializedName("clickable") val clickable: Boolean = true,
        @SerializedName("showTypes") val show_types: String? = null
)
