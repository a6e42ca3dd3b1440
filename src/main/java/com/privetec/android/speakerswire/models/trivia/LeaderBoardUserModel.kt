/*
 * Describes one leaderboard row parsed by Gson (handle, image, balance, id, lives, currency and
 * rank) plus a display string for the balance. Every constructor parameter has a default, so
 * Kotlin also generates a no-argument constructor. Equality and hashing cover all eight
 * constructor properties. formattedBalance is derived from balance and either currency or
 * currencyCode, and is cached on first read.
 */
package com.privetec.android.speakerswire.models.trivia

import com.google.gson.annotations.SerializedName
import com.privetec.android.speakerswire.models.CurrencyNwModel
import com.privetec.android.speakerswire.util.unescapeJava
import java.io.StringWriter

/**
 * userHandle and rank are var yet take part in equals and hashCode, so changing either one while
 * the object is held in a hash-based set or used as a map key breaks lookup.
 */
class LeaderBoardUserModel(@SerializedName("userHandle")
                           var userHandle: String? = null,
                           @SerializedName("userImage")
                           val userImage: String? = null,
                           @SerializedName("balance")
                           val balance: Double = 0.0,
                           @SerializedName("userId")
                           val userId: Int = 0,
                           @SerializedName("lives")
                           val lives: Int = 0,
                           @SerializedName("currencyCode")
                           val currencyCode: String? = null,
                           @SerializedName("currency")
                           val currency: CurrencyNwModel? = null,
                           var rank: Int = 0) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderBoardUserModel) return false

        if (userHandle != other.userHandle) return false
        if (userImage != other.userImage) return false
        // compareTo rather than == keeps equality consistent with Double.hashCode: NaN equals NaN,
        // and 0.0 differs from -0.0.
        if (balance.compareTo(other.balance) != 0) return false
        if (userId != other.userId) return false
        if (lives != other.lives) return false
        if (currencyCode != other.currencyCode) return false
        if (currency != other.currency) return false
        if (rank != other.rank) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userHandle?.hashCode() ?: 0
        result = 31 * result + (userImage?.hashCode() ?: 0)
        result = 31 * result + balance.hashCode()
        result = 31 * result + userId
        result = 31 * result + lives
        result = 31 * result + (currencyCode?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + rank
        return result
    }

    override fun toString(): String {
        return "LeaderBoardUserModel(userHandle=$userHandle, imageUrl=$userImage, balance=$balance, userID=$userId, lives=$lives, currencyCode=$currencyCode, currency=$currency, rank=$rank)"
    }

    // Balance with the currency symbol in front, or else the currency code after it; built once and cached
    var formattedBalance = ""
        get() {
            // The symbol path wins whenever symbolUnicode is non-null. The raw string may hold
            // Java escape sequences, which unescapeJava turns into real characters before
            // formatting.
            currency?.symbolUnicode?.let {
                if (field.isEmpty()) {
                    val writer = StringWriter(it.length)
                    unescapeJava(writer, it)
                    field = String.format("%s %.2f", writer.toString(), balance)
                }
                return field
            }
            // With neither a symbol nor a code, an empty string is returned and nothing is cached,
            // so this check runs again on each read. Example: balance 12.5 with code "USD" gives
            // "12.50 USD" under an English default locale.
            if (currencyCode.isNullOrEmpty()) return ""
            if (field.isEmpty()) {
                field = "%.2f %s".format(balance, currencyCode)
            }
            return field
        }
        private set
}
