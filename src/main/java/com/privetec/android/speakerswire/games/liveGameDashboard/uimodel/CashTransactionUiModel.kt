/*
 * Holds one cash transaction for display, with every value but the Long createdAt already kept as
 * a String; Gson maps each JSON key onto the property of the same name.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.uimodel

import com.google.gson.annotations.SerializedName

data class CashTransactionUiModel(
    @SerializedName("amount")
    val amount: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("time")
    val time: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("item")
    val item:String,
    @SerializedName("paymentType")
    val paymentType : String,
    @SerializedName("createdAt")
    val createdAt:Long
) {
    /**
     * Lists all eight fields under the label shown; data-class equality and hashing still compare
     * all eight fields.
     */
    override fun toString(): String {
        return "TransactionUIModel(amount=$amount, currency=$currency, date=$date, time=$time, status=$status, item=$item, paymentType=$paymentType, createdAt=$createdAt)"
    }
}
