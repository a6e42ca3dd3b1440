/*
 * Holds the two display strings for the winner board header: the winner count text and the prize
 * text.
 */
package com.privetec.android.speakerswire.games.winners.models

data class WinnerBoardUiModel(
        val totalWinners: String,
        val prizeMoney: String
)
