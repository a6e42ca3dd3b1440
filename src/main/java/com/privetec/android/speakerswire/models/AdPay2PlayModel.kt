/*
 * Gson-mapped wrapper for the pay2play ad slot list, null when the key is absent.
 */
package com.privetec.android.speakerswire.models

import com.google.gson.annotations.SerializedName

data class AdPay2PlayModel(
        @SerializedName("adSlots") val adSlots: ArrayList<Pay2PlayAdSlotModel>? = null
)
