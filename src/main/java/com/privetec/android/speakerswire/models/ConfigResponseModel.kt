/*
 * Config response from JSON: nested properties plus a country code, each null when absent.
 */
package com.privetec.android.speakerswire.models

import com.google.gson.annotations.SerializedName

data class ConfigResponseModel(
        @SerializedName("properties")
        val properties: PropertiesModel? = null,
        @SerializedName("countryCode")
        val countryCode: String? = null
)
