package com.privetec.android.speakerswire.models

import com.google.gson.annotations.SerializedName

/**
 * Gson maps by SerializedName, so the JSON key adSlots fills adSlots.
 */
data class AdGameTypeModel (
    @SerializedName("gameType") val gameType: String? = null,
    @SerializedName("adSlots") val adSlots: ArrayList<AdSlotModel>? = null,
    @SerializedName("options") val options: RewardedVideoAdConfig? = null
)
