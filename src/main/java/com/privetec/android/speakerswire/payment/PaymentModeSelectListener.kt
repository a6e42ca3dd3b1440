/*
 * The host activity of the cash-out sheet implements this; it is called when either confirmation
 * button is tapped.
 */
package com.privetec.android.speakerswire.payment

interface PaymentModeSelectListener {

    fun onPaymentModeSelected()
}
