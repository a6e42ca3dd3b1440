/*
 * Builds the request body for resending a one-time code, with Gson keys matching the private
 * fields. Setters let callers fill in the fields after construction.
 */
package com.privetec.android.speakerswire.models

import com.google.gson.annotations.SerializedName

data class ResendOTPRequest(
    @SerializedName("email") private var email: String? = null,
    @SerializedName("loginType") private var loginType: String? = null,
    @SerializedName("phone") private var phone: String? = null,
    @SerializedName("userId") private var userId: Long = 0L,
    @SerializedName("countryCode") private var countryCode: String? = null
) {

    fun setEmail(email: String?) {
        this.email = email
    }

    fun setLoginType(loginType: String?) {
        this.loginType = loginType
    }

    fun setPhone(phone: String?) {
        this.phone = phone
    }

    /**
     * userId is a primitive that defaults to 0L, so an unset id is serialized as 0, while unset
     * string fields stay null.
     */
    fun setUserId(userId: Long) {
        this.userId = userId
    }

    fun setCountryCode(countryCode: String?) {
        this.countryCode = countryCode
    }
}
