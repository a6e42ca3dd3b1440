/*
 * Gson fills payload and c from the JSON keys "payload" and "cs"; both are nullable.
 */
package com.privetec.android.speakerswire.games.common.support

import com.google.gson.annotations.SerializedName

data class ChecksumDataRewards(@SerializedName("payload") val payload:String?=null,
                               @SerializedName("cs")val c:String?=null) {
}
