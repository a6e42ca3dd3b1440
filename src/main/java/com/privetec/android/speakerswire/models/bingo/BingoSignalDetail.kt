/*
 * Carries an optional index from "current_index" and a Long timestamp whose constructor default is
 * 0.
 */
package com.privetec.android.speakerswire.models.bingo

import com.google.gson.annotations.SerializedName

data class BingoSignalDetail(
        @SerializedName("current_index")
        var currentIndex: Int? = null,
        @SerializedName("timestamp")
        var timestamp:Long = 0L
)
