package com.privetec.android.speakerswire.models

import com.google.gson.annotations.SerializedName

/**
 * Sign In Request.
 * This model is used to perform different types of sign in
 */
class SignInRequest(
        @SerializedName("countryCode")
        var countryCode: String? = null,
        @SerializedName("email")
        var email: String? = null,
        @SerializedName("deviceOS")
        val deviceOS: String = "android",

        @SerializedName("loginType")
        var loginType: String? = null,
        @SerializedName("phone")
        var phone: String? = null,

        @SerializedName("authProviderKey")
        var authProviderKey: String? = null,
        @SerializedName("authProviderSecretKey")
        var authProviderSecretKey: String? = null
)
