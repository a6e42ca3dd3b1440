/*
 * Wraps the untyped currency image list that Gson reads from the currencies key.
 */
package com.privetec.android.speakerswire.models

import com.google.gson.annotations.SerializedName

data class ConfigImageModel(
    @SerializedName("currencies")
    val currencyImages: ArrayList<Any>? = null
) {
    override fun toString(): String = "ConifgImageModel(currencyImages=$currencyImages)"
}
