/*
 * Counts lives consumed for a given round and sub-round. All four fields are non-null Ints with no
 * defaults, so each must be passed when the object is built.
 */
package com.privetec.android.speakerswire.models.teenpatti

import com.google.gson.annotations.SerializedName

data class CardLifeRequest(
	@field:SerializedName("livesConsumed")
	val livesConsumed: Int,

	@field:SerializedName("roundNumber")
	val roundNumber: Int,

	@field:SerializedName("subRoundNumber")
	val subRoundNumber: Int,

	@field:SerializedName("totalLivesConsumed")
	val totalLivesConsumed: Int
)
