/*
 * Describes one payment gateway option: its name, region, gateway id, minimum amount, currency,
 * image, hint text, input kind, note and flag image, read from JSON keys of the same names. The
 * last three properties carry no annotations and hold extra values: a gateway user id, a checked
 * flag and a position. Equality and hashing cover all thirteen properties, with nulls hashing as
 * 0.
 */
package com.privetec.android.speakerswire.models.trivia

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentOptionModel(
    @Expose @SerializedName("paymentGatewayName")
    val paymentGatewayName: String? = "",
    @Expose @SerializedName("regionId")
    val regionId: String? = null,
    @Expose @SerializedName("paymentGatewayId")
    val paymentGatewayId: Long? = null,
    @Expose @SerializedName("minTransactionAmount")
    val minTransactionAmount: Double? = 0.0,
    @Expose @SerializedName("currencyCode")
    val currencyCode: Currency? = null,
    @Expose @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @Expose @SerializedName("hintText")
    val hintText: String? = null,
    @Expose @SerializedName("inputType")
    val inputType: InputType? = null,
    @Expose @SerializedName("note")
    val note: String? = null,
    @Expose @SerializedName("flagUrl")
    val flagUrl: String? = null,
    val paymentGatewayUserId: String? = null,
    var checked: Boolean = false,
    var position: Int = 0
) {
    /**
     * checked and position are var yet take part in equality and hashing. Toggling checked or
     * changing position changes the hash, so don't mutate an instance while it is a key in a
     * hash-based collection.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentOptionModel) return false

        if (paymentGatewayName != other.paymentGatewayName) return false
        if (regionId != other.regionId) return false
        if (paymentGatewayId != other.paymentGatewayId) return false
        if (minTransactionAmount != other.minTransactionAmount) return false
        if (currencyCode != other.currencyCode) return false
        if (imageUrl != other.imageUrl) return false
        if (hintText != other.hintText) return false
        if (inputType != other.inputType) return false
        if (note != other.note) return false
        if (flagUrl != other.flagUrl) return false
        if (paymentGatewayUserId != other.paymentGatewayUserId) return false
        if (checked != other.checked) return false
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        var result = paymentGatewayName?.hashCode() ?: 0
        result = 31 * result + (regionId?.hashCode() ?: 0)
        result = 31 * result + (paymentGatewayId?.hashCode() ?: 0)
        // The boxed Double? is compared with equals in equals(), which stays consistent with the
        // hashCode used here.
        result = 31 * result + (minTransactionAmount?.hashCode() ?: 0)
        result = 31 * result + (currencyCode?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (hintText?.hashCode() ?: 0)
        result = 31 * result + (inputType?.hashCode() ?: 0)
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + (flagUrl?.hashCode() ?: 0)
        result = 31 * result + (paymentGatewayUserId?.hashCode() ?: 0)
        result = 31 * result + (if (checked) 1 else 0)
        result = 31 * result + position
        return result
    }

    override fun toString(): String {
        return "PaymentOptionModel(name=$paymentGatewayName, regionId=$regionId, paymentGatewayId=$paymentGatewayId, minTransactionAmount=$minTransactionAmount, currencyCode=$currencyCode, imageUrl=$imageUrl, hintText=$hintText, inputType=$inputType, note=$note, flagUrl=$flagUrl, paymentGatewayUserId=$paymentGatewayUserId, checked=$checked, position=$position)"
    }


}
