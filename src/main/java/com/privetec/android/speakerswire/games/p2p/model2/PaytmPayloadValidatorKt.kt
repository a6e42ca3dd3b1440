/*
 * Returns true only when every payload field except paytmmerchantkey is non-null; a single null
 * among the nine checked fields gives false.
 */
package com.privetec.android.speakerswire.games.p2p.model2

fun PaytmPayload.isComplete(): Boolean {
    return this.callbackurl != null &&
        this.channelid != null &&
        this.checksumhash != null &&
        this.custid != null &&
        this.industrytypeid != null &&
        this.mid != null &&
        this.orderid != null &&
        this.txnamount != null &&
        this.website != null
}
