/*
 * Pairs a sub-round number with a count; either one is null when its key is missing.
 */
package com.privetec.android.speakerswire.models.teenpatti

import com.google.gson.annotations.SerializedName

data class FlipCardsToShowNwItem(

	@field:SerializedName("subRoundNumber")
	val subRoundNumber: Int? = null,

	@field:SerializedName("count")
	val count: Int? = null
)
