/*
 * Turns a PaytmPayload into a PaytmOrder and initializes a Paytm payment gateway service for it.
 * BuildConfig.env chooses between production and staging. startTransaction only initializes the
 * service, and the caller uses the returned service to carry on with the payment.
 */
package com.privetec.android.speakerswire.util

import com.privetec.android.speakerswire.BuildConfig
import com.privetec.android.speakerswire.games.p2p.model2.PaytmPayload
import com.paytm.pgsdk.PaytmOrder
import com.paytm.pgsdk.PaytmPGService
import java.util.HashMap

fun toPaytmOrder(paytmPayload: PaytmPayload): PaytmOrder
{
    val paramMap = HashMap<String, String>().apply {
        // Every field is force-unwrapped, so any null field throws a NullPointerException before
        // the order is built.
        put("MID", paytmPayload.mid!!)
        put("ORDER_ID", paytmPayload.orderid!!)
        put("CUST_ID", paytmPayload.custid!!)
        put("CHANNEL_ID", paytmPayload.channelid!!)
        put("TXN_AMOUNT", paytmPayload.txnamount!!)
        put("WEBSITE", paytmPayload.website!!)
        put("INDUSTRY_TYPE_ID", paytmPayload.industrytypeid!!)
        put("CALLBACK_URL", paytmPayload.callbackurl!!)
        put("CHECKSUMHASH", paytmPayload.checksumhash!!)
    }

    return PaytmOrder(paramMap)
}

private fun selectPaytmService(): PaytmPGService
{
    // Only "prod" or "pro" selects production; every other env value, including an empty one, uses
    // staging.
    return if (BuildConfig.env == "prod" || BuildConfig.env == "pro") {
        PaytmPGService.getProductionService()
    }
    else PaytmPGService.getStagingService()
}

fun startTransaction(paytmPayload: PaytmPayload): PaytmPGService
{
    val service = selectPaytmService()
    service.initialize(toPaytmOrder(paytmPayload), null)
    return service
}
