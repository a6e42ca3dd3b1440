/*
 * Holds the parsed user info list and update flag, either of which may be null.
 */
package com.privetec.android.speakerswire.ui.userinfocapture.model

import com.google.gson.annotations.SerializedName

data class UserAdditionalInfo constructor(
    @SerializedName("userInfoList")
    val userAdditionalInfo: List<UserInfoModel>? = null,
    @SerializedName("updateRequired")
    val updateRequired: Boolean? = null
)
