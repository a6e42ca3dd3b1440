/*
 * One parsed field with its name, selected value and option list, each null when the JSON omits
 * it.
 */
package com.privetec.android.speakerswire.ui.userinfocapture.model

import com.google.gson.annotations.SerializedName

data class UserInfoModel(
    @SerializedName("fieldName")
    val fieldName: String? = null,
    @SerializedName("selectedValue")
    val selectedValue: String? = null,
    @SerializedName("valueOptions")
    val valueOptions: List<String>? = null
)
