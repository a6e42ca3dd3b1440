/*
 * Holds one game's settings and state: timings as Long, multipliers and point values as Double,
 * per-hand card counts, score buckets and rounds.
 */
package com.privetec.android.speakerswire.games.cardgame.teenpatti.cards

import com.privetec.android.speakerswire.models.game.CardRounds
import com.privetec.android.speakerswire.models.game.GameScoreBucket

/**
 * Only gameStatus can be reassigned, while scoreBuckets and rounds are fixed references whose
 * contents can still change; data-class equals and hashCode cover all these fields, so changing
 * any of them changes both.
 */
data class TeenPattiData(

    val gameId: String,
    var gameStatus: String,
    val streamContentType: String,
    val numOfRounds: Int,
    val subRoundDuration: Long,
    val pointsPerLife: Double,
    val lifeConsumptionPointsThreshold: Double,
    val blindBetMultiplier: Double,
    val seenBetMultiplier: Double,
    val waitTimeBeforeRound: Long,
    val waitTimeAfterRound: Long,
    val pollingFreq: Long,
    val initialPointsReward: Double,
    val lifeConsumeAfter: Int,
    val lifeConsumeBefore: Int,
    val maxLivesPerGame: Int,
    val numberOfPlayer1Cards: Int,
    val numberOfFlipCards: Int,
    val numberOfPlayer2Cards: Int,
    val cardsBaseUrl: String,
    val fillerDuration: Long,
    val subRoundfillerDuration: Long,
    val joinThreshold: Long,
    val scoreBuckets: MutableList<GameScoreBucket>,
    val rounds: MutableList<CardRounds>,
    val startTime: Long
)
