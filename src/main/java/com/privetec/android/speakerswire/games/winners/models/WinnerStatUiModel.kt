/*
 * Holds one label/value stat row, built from CardGameWonDtModel's stat map.
 */
package com.privetec.android.speakerswire.games.winners.models

data class WinnerStatUiModel(
        val displayText: String,
        val valueText: String
)
