/*
 * One pay-to-play ad slot from JSON: slot id, ad type, entry and app types, and contest types.
 */
package com.privetec.android.speakerswire.models

import com.google.gson.annotations.SerializedName

/**
 * Only clickable has a non-null default, true, so a missing key leaves the slot clickable.
 */
data class Pay2PlayAdSlotModel(
    @SerializedName("slot")
    val slot: String? = null,
    @SerializedName("adType")
    val ad_type: String? = null,
    @SerializedName("clickable")
    val clickable: Boolean = true,
    @SerializedName("entryType")
    val entryType: String? = null,
    @SerializedName("entryUnitType")
    val entryUnitType: String? = null,
    @SerializedName("appType")
    val appType: String? = null,
    @SerializedName("contestTypes")
    val contestTypes: ArrayList<String>? = null
)
