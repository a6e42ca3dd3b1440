/*
 * Holds display text for one pot: reward amount, patterns, validity range and winner count.
 */
package com.privetec.android.speakerswire.games.bingo.binders

data class RewardBinder(
    val rewards: String,
    val patterns: String,
    val validity: String,
    var winners: String
)
