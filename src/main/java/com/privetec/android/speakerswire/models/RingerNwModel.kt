/*
 * Gson-mapped ringer payload with a display title, a list of RingerDetailNwModel entries and
 * subscribed tag strings, each null when absent.
 */
package com.privetec.android.speakerswire.models

import com.google.gson.annotations.SerializedName

data class RingerNwModel (
    @SerializedName("displayTitle") val displayTitle: String? = null,
    @SerializedName("ringerDetail") val ringerDetail: ArrayList<RingerDetailNwModel>? = null,
    @SerializedName("subscribedTags") val subscribedTags: ArrayList<String>? = null
)
