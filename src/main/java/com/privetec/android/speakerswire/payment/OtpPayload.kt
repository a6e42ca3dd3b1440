/*
 * A body Gson serializes, carrying a country code, a payment number and an OTP under the JSON keys
 * shown.
 */
package com.privetec.android.speakerswire.payment

import com.google.gson.annotations.SerializedName

data class OtpPayload(
    @SerializedName("countryCode") private val countryCode: String,
    @SerializedName("paymentNumber") private val paymentNumber: String,
    @SerializedName("otp") private val otp: String
)
