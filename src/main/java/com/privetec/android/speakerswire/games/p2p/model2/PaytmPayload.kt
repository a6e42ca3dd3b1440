/*
 * Gson mapping for a payment-gateway payload whose JSON keys are upper-case, underscore-separated
 * names. Each property is mutable and defaults to null, so missing keys leave nulls and fields can
 * be set after parsing.
 */
package com.privetec.android.speakerswire.games.p2p.model2

import com.google.gson.annotations.SerializedName

data class PaytmPayload(
    @SerializedName("CALLBACK_URL")
    var callbackurl: String? = null,
    @SerializedName("CHANNEL_ID")
    var channelid: String? = null,
    @SerializedName("CHECKSUMHASH")
    var checksumhash: String? = null,
    @SerializedName("CUST_ID")
    var custid: String? = null,
    @SerializedName("INDUSTRY_TYPE_ID")
    var industrytypeid: String? = null,
    @SerializedName("MID")
    var mid: String? = null,
    @SerializedName("ORDER_ID")
    var orderid: String? = null,
    @SerializedName("PAYTM_MERCHANT_KEY")
    var paytmmerchantkey: String? = null,
    @SerializedName("TXN_AMOUNT")
    var txnamount: String? = null,
    @SerializedName("WEBSITE")
    var website: String? = null
)
