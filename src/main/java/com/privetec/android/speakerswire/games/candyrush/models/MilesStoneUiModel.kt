/*
 * Display pair for one bucket: its milestone score text and its prize text.
 */
package com.privetec.android.speakerswire.games.candyrush.models

data class MilesStoneUiModel(
    val mileStone: String,
    val amount: String
)
