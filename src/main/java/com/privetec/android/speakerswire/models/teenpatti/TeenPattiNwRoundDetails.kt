/*
 * Combines the user's points balance, as a Double, with the list of rounds; either is null when
 * missing.
 */
package com.privetec.android.speakerswire.models.teenpatti

import com.google.gson.annotations.SerializedName

data class TeenPattiNwRoundDetails(
	@field:SerializedName("userPointsBalance")
	val userPointsBalance: Double? = null,

	@field:SerializedName("rounds")
	val rounds: List<RoundsNwItem>? = null
)
