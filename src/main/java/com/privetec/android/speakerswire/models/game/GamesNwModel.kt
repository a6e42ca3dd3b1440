/*
 * Gson target for a games response that maps the JSON keys totalPrizeDetails, games,
 * promotionalBanners and miniTileGameList onto nullable fields, so an absent key leaves its field
 * null.
 */
package com.privetec.android.speakerswire.models.game

import com.google.gson.annotations.SerializedName
import com.privetec.android.speakerswire.models.trivia.GamesData

data class GamesNwModel(
    @SerializedName("totalPrizeDetails") val totalPrizeDetailNwModel: TotalPrizeDetailNwModel?,
    @SerializedName("games") val games: ArrayList<GamesData>?,
    @SerializedName("promotionalBanners") val promotionBanners: ArrayList<PromotionalBannerNwModel>?,
    @SerializedName("miniTileGameList") val miniTileGameList: ArrayList<MiniTileGameNwModel>?
)
