/*
 * Gson maps the JSON keys "payload" and "c" here; both default to null.
 */
package com.privetec.android.speakerswire.games.common.support

import com.google.gson.annotations.SerializedName

data class ChecksumData(@SerializedName("payload") val payload:String?=null,
                        @SerializedName("c")val c:String?=null) {
}
