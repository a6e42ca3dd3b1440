/*
 * Gson body for OTP validation; otp defaults to empty and userId to 0.
 */
package com.privetec.android.speakerswire.models

import com.google.gson.annotations.SerializedName

data class ValidateOTPRequest(
    @SerializedName("otp")
    private val otp: String = "",
    @SerializedName("userId")
    private val userId: Long? = 0
)
