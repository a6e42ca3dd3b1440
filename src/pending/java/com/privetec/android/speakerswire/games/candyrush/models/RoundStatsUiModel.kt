package com.privetec.android.speakerswire.games.candyrush.models

import androidx.lifecycle.s

/**
 * points is the caller's own instance. buckets keep the order of the source pots.
 */
data class RoundStatsUiModel(
    val levelText: String,
    val points: s<Double>,
    val buckets: List<MilesStoneUiModel>
)
