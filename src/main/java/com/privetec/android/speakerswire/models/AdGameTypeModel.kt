package com.privetec.android.speakerswire.models

import com.google.gson.annotations.SerializedName

/**
 * Gson maps by SerializedName, so the JSON key adSlots fills ad_slots.
 */
data class AdGameTypeModel (
    @SerializedName("gameType") val gameType: String? = null,
    @SerializedName("adSlots") val ad_slots: ArrayList<AdSlotModel>? = null,
    @SerializedName("options") val options: RewardedVideoAdConfig? = null
)
