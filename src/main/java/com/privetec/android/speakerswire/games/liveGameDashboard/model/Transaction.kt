/*
 * Holds one transaction record that Gson maps from the JSON keys amount, currency, createdAt,
 * status, pgId and item. Every field is nullable and defaults to null, so an absent key leaves
 * that field null. Two transactions are equal only when all six values match, and hashCode mixes
 * the same six values, which keeps the two consistent.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.model

import com.google.gson.annotations.SerializedName

class Transaction(
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("createdAt")
    val createdAt: Long? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("pgId")
    val pgId: String? = null,
    @SerializedName("item")
    val item: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Transaction) return false

        if (amount != other.amount) return false
        if (currency != other.currency) return false
        if (createdAt != other.createdAt) return false
        if (status != other.status) return false
        if (pgId != other.pgId) return false
        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0; each later step multiplies the running result by 31 before adding
        // the next field's hash.
        var result = amount?.hashCode() ?: 0
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (pgId?.hashCode() ?: 0)
        result = 31 * result + (item?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Transaction(amount=$amount, currency=$currency, createdAt=$createdAt, status=$status, pgId=$pgId, item=$item)"
    }
}
