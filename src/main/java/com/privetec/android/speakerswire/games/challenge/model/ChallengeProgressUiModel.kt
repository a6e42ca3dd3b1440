/*
 * Holds the ready-to-show texts and progress bar values for one challenge card.
 */
package com.privetec.android.speakerswire.games.challenge.model

data class ChallengeProgressUiModel(
    val challengeTitle: String,
    val maxProgress: Int,
    val currentProgress: Int,
    val progressText: String,
    val numberOfCompletionsText: String,
    val endingInText: String
)
