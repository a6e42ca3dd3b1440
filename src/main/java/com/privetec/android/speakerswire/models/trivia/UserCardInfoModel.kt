/*
 * Gson model of a user's cash-out card info: user and game type ids, minimum cash-out amount,
 * currency, game type, and user data under key userData; every field may be null.
 */
package com.privetec.android.speakerswire.models.trivia

import com.google.gson.annotations.SerializedName
import com.privetec.android.speakerswire.models.CurrencyNwModel

data class UserCardInfoModel (
    @SerializedName("userId") val userId: Long? =null,
    @SerializedName("gameTypeId") val gameTypeId: String? = null,
    @SerializedName("minimumCashOutAmount") val minimumCashOutAmount: Double? =null,
    @SerializedName("currency") val currency: CurrencyNwModel? = null,
    @SerializedName("gameType") val gameType: GameType? =null,
    @SerializedName("userData") val user: TriviaUserModel? = null)
