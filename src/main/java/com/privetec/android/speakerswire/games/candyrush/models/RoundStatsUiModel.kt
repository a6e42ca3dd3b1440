/*
 * Everything the round stats view shows: the level label, the live points and the bucket rows.
 */
package com.privetec.android.speakerswire.games.candyrush.models

import androidx.lifecycle.MutableLiveData

data class RoundStatsUiModel(
    val levelText: String,
    val points: MutableLiveData<Double>,
    val buckets: List<MilesStoneUiModel>
)
