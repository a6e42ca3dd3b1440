/*
 * Carries a round number, the time since that round started as a Long, and an optional game state.
 */
package com.privetec.android.speakerswire.models.teenpatti

import com.google.gson.annotations.SerializedName

data class TeenPattiSignal(

	@field:SerializedName("roundNumber")
	val currentRound: Int,

	@field:SerializedName("timeSinceRoundStart")
	val timeSinceRoundStart: Long,

	@field:SerializedName("gameState")
	val gameState: String? = null
)
