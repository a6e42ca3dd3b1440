/*
 * Single-method callback that receives the PaymentOptionModel chosen when a gateway is selected.
 */
package com.privetec.android.speakerswire.models.trivia

interface PaymentGatewayListener {
    fun onGatewaySelected(paymentOption: PaymentOptionModel)
}
