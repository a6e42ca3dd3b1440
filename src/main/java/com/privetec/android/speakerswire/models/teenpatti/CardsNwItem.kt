/*
 * Describes one card as a rank string and a suit string, either null.
 */
package com.privetec.android.speakerswire.models.teenpatti

import com.google.gson.annotations.SerializedName

data class CardsNwItem(

	@field:SerializedName("rank")
	val rank: String? = null,

	@field:SerializedName("suit")
	val suit: String? = null
)
