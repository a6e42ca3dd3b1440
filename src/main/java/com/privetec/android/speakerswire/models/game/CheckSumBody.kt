/*
 * Wraps one optional payload string as a JSON body that Gson writes under the name payload.
 */
package com.privetec.android.speakerswire.models.game

import com.google.gson.annotations.SerializedName

data class CheckSumBody(
    @SerializedName("payload")
    val payload: String? = null,
)
