/*
 * Holds the minimum and maximum bet points and the round's bet-scale interval.
 */
package com.privetec.android.speakerswire.games.cardgame.teenpatti.model

data class BetScaleData(val minBetPoints: Double, val maxBetPoints: Double, val roundBetScaleInterval: Double)
