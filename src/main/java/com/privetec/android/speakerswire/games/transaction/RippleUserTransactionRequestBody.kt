/*
 * Carries the request fields source, metadata and useSwooWallet for Gson, each under its annotated
 * JSON name and null by default.
 */
package com.privetec.android.speakerswire.games.transaction

import com.google.gson.annotations.SerializedName

data class RippleUserTransactionRequestBody(
    @SerializedName("source")
    private val source: String? = null,
    @SerializedName("metadata")
    private val metadata: String? = null,
    @SerializedName("useSwooWallet")
    private val useSwooWallet: Boolean? = null,
)
