/*
 * Holds one linked social account: its provider type and provider user id under Gson names, plus a
 * verified flag.
 */
package com.privetec.android.speakerswire.ui.profile

import com.google.gson.annotations.SerializedName

data class SocialLinkModel(@SerializedName("authenticationProviderType") var authenticationProviderType: String? = null,
                           @SerializedName("authProviderUId") var authProviderUId: String? = null,
                           var isVerified: Boolean = false)
