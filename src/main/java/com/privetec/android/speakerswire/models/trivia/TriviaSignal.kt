/*
 * Trivia signal whose data field carries one SignalDetail question payload.
 */
package com.privetec.android.speakerswire.models.trivia

import com.google.gson.annotations.SerializedName
import com.privetec.android.speakerswire.models.game.Signal

data class TriviaSignal(
    @SerializedName("data") var data: SignalDetail? = null
):Signal()
