/*
 * Gson-mapped cashout response holding payment gateways, the user's balance and an info message,
 * plus a payment number and country code; every field is nullable and defaults to null.
 */
package com.privetec.android.speakerswire.models.trivia

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CashoutModel (
    @SerializedName("paymentGateways")
    val paymentOptions: List<PaymentOptionModel>? = null,
    @SerializedName("userBalance")
    val userBalance: UserBalanceModel? = null,
    @SerializedName("infoMessage")
    val infoMessage: String? = null,
    @Expose
    @SerializedName("paymentNumber")
    val paymentNumber: String? = null,
    @Expose
    @SerializedName("countryCode")
    val countryCode: String? = null
){
    /**
     * The output labels userBalance as userBalanceModel.
     */
    override fun toString(): String {
        return "CashoutModel(paymentOptions=$paymentOptions, userBalanceModel=$userBalance, infoMessage=$infoMessage, paymentNumber=$paymentNumber, countryCode=$countryCode)"
    }
}
