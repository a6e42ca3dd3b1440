/*
 * Holds the user's and the host's cards as CardsItem lists, plus a winner flag that defaults to
 * false. Every field is a var, so it can be changed after construction.
 */
package com.privetec.android.speakerswire.models.teenpatti

import com.google.gson.annotations.SerializedName
import com.privetec.android.speakerswire.games.cardgame.teenpatti.cards.CardsItem

data class HostCardDefinition(
    @field:SerializedName("userCards")
    var userCards: List<CardsItem>? = null,
    @field:SerializedName("hostCards")
    var hostCards: List<CardsItem>? = null,
    @field:SerializedName("isWinner")
    var isWinner: Boolean = false
)
