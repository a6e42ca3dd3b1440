/*
 * Holds referral-related data for a user: id, balance, lives, whether a referral was applied, and
 * the referral code. Every field except the applied flag is nullable. Equality and hashing cover
 * all five fields.
 */
package com.privetec.android.speakerswire.models.trivia

import com.google.gson.annotations.SerializedName

/**
 * The JSON key isReferralApplied maps to referralApplied, and a missing key leaves it at the
 * constructor default of false.
 */
class ReferralData(
    @SerializedName("userId")
    val userId: Long? = null,
    @SerializedName("balance")
    val balance: Double? = null,
    @SerializedName("lives")
    val lives: Int? = null,
    @SerializedName("isReferralApplied")
    val referralApplied: Boolean = false,
    @SerializedName("referralCode")
    val referralCode: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReferralData) return false

        if (userId != other.userId) return false
        if (balance != other.balance) return false
        if (lives != other.lives) return false
        if (referralApplied != other.referralApplied) return false
        if (referralCode != other.referralCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId?.hashCode() ?: 0
        result = 31 * result + (balance?.hashCode() ?: 0)
        result = 31 * result + (lives?.hashCode() ?: 0)
        // The flag hashes as 1 or 0, and absent nullable fields hash as 0.
        result = 31 * result + (if (referralApplied) 1 else 0)
        result = 31 * result + (referralCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReferralData(userId=$userId, balance=$balance, lives=$lives, isReferralApplied=$referralApplied, referralCode=$referralCode)"
    }

}
