/*
 * A body Gson serializes, holding a country code and a payment number under the JSON keys shown.
 */
package com.privetec.android.speakerswire.payment

import com.google.gson.annotations.SerializedName

data class PaymentNumberPayload(
    @SerializedName("countryCode") private val countryCode: String,
    @SerializedName("paymentNumber") private val paymentNumber: String
)
