/*
 * Carries the current round's state from JSON, mapping the currentRound and startTime keys to
 * roundNumber and startedTime. No property has a default, so code that builds one must pass all
 * three values.
 */
package com.privetec.android.speakerswire.models.candyrush

import com.google.gson.annotations.SerializedName

data class CandyRushCurrRndNwModel(
    @SerializedName("currentRound")
    var roundNumber: Int?,
    @SerializedName("startTime")
    var startedTime: Long?,
    @SerializedName("gameState")
    var gameState: String?
)
