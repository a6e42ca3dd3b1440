/*
 * Holds the rounds and candies lists from the JSON keys of those names. This class does no sorting
 * itself, so list order follows the input, and either list may be null.
 */
package com.privetec.android.speakerswire.models.candyrush

import com.google.gson.annotations.SerializedName

data class CandyRushRndsNwModel(
    @SerializedName("rounds")
    val sortedRoundsByRndNum: List<RoundsItem>? = null,
    @SerializedName("candies")
    val sortedCandiesByIndex: List<CandyItem>? = null
)
