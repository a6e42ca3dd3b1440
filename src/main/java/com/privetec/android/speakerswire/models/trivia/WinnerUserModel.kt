/*
 * Gson model of a game's winner results: prize money, currency, game id and whether this user won,
 * plus a paginated page of users' game stats and the user's own stat, each a WinnerModel; every
 * field defaults to null.
 */
package com.privetec.android.speakerswire.models.trivia

import com.google.gson.annotations.SerializedName
import com.privetec.android.speakerswire.models.CurrencyNwModel
import com.privetec.android.speakerswire.models.PaginationDataModel

data class WinnerUserModel(@SerializedName("prizeMoney") val prizeMoney: Double? = null,
                           @SerializedName("currency") val currencyModel: CurrencyNwModel? = null,
                           @SerializedName("gameId") val gameId: String? = null,
                           @SerializedName("isWinner") val isWinner: Boolean? = null,
                           @SerializedName("usersGameStats") val winnerModel: PaginationDataModel<WinnerModel>? = null,
                           @SerializedName("userGameStat") val selfModel: WinnerModel? = null)
