/*
 * Second trivia signal form, carrying an OperatorSignalDetailPayload under data instead of a
 * SignalDetail.
 */
package com.privetec.android.speakerswire.models.trivia

import com.google.gson.annotations.SerializedName
import com.privetec.android.speakerswire.models.game.Signal

data class TriviaSignalV2(
    @SerializedName("data") var data: OperatorSignalDetailPayload? = null
):Signal()
