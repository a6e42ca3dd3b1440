/*
 * Describes one round's result: a winner flag, the round number and three card lists, each
 * CardsNwItem. All fields are nullable.
 */
package com.privetec.android.speakerswire.models.teenpatti

import com.google.gson.annotations.SerializedName

data class RoundsNwItem(

	@field:SerializedName("isWinner")
	val isWinner: Boolean? = null,

	@field:SerializedName("roundNumber")
	val roundNumber: Int? = null,

	@field:SerializedName("flipCardsToShow")
	val flipCardsToShow: List<FlipCardsToShowNwItem>? = null,

	@field:SerializedName("flipCards")
	val flipCards: List<CardsNwItem>? = null,

	@field:SerializedName("player1Cards")
	val player1Cards: List<CardsNwItem>? = null,

	@field:SerializedName("player2Cards")
	val player2Cards: List<CardsNwItem>? = null
)
