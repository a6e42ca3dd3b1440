/*
 * Records one sub-round's amount and whether it was played blind.
 */
package com.privetec.android.speakerswire.games.cardgame.teenpatti.model

data class SubRoundData(val amount: Double, val isBlind: Boolean)
