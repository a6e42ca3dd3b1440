/*
 * Gson-mapped share template; its checks look for literal ${...} tokens in message.
 */
package com.privetec.android.speakerswire.models

import com.google.gson.annotations.SerializedName

data class ShareMessageModel(
    @SerializedName("url") val url: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("params")
    val paramMap: HashMap<String, String>? = null
) {

    /**
     * Also needs ${url} plus either ${amount} with ${currency} or ${winnings}; a null message
     * throws, as does a null url once message is non-empty.
     */
    fun isMessageComplete() = message!!.isNotEmpty()
            && url!!.isNotEmpty()
            && message.contains("\${url}")
            && ((message.contains("\${amount}") && message.contains("\${currency}")) || this.hasWinningsPlaceholder())

    fun hasUrlPlaceholder() = message!!.isNotEmpty()
            && url!!.isNotEmpty()
            && message.contains("\${url}")

    /**
     * Throws on a null message.
     */
    fun hasWinningsPlaceholder() = message!!.contains("\${winnings}")
}
