/*
 * Gson-mapped entry pairing a uaTag with its display time string; either may be null.
 */
package com.privetec.android.speakerswire.models

import com.google.gson.annotations.SerializedName

data class RingerDetailNwModel (
    @SerializedName("uaTag") val uaTag: String? = null,
    @SerializedName("displayTime") val displayTime: String? = null
)
