/*
 * Gson body naming a payment gateway, a currency code and the user's id at that gateway.
 */
package com.privetec.android.speakerswire.models.trivia

import com.google.gson.annotations.SerializedName

/**
 * All fields are private, so they only reach JSON through Gson.
 */
data class TransactionModel(
        @SerializedName("paymentGatewayId") private val gatewayId: Long? = null,
        @SerializedName("currencyCode") private val currencyCode: String?= null,
        @SerializedName("paymentGatewayUserId") private val input: String?= null
)
