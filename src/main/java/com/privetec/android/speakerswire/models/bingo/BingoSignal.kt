/*
 * Extends Signal with one optional detail object, read from and written to the JSON key "data".
 */
package com.privetec.android.speakerswire.models.bingo

import com.google.gson.annotations.SerializedName
import com.privetec.android.speakerswire.models.game.Signal

data class BingoSignal(
        @SerializedName("data")
        var data: BingoSignalDetail? = null
        ) : Signal()
