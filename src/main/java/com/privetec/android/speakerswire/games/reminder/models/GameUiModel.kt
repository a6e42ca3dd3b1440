/*
 * Immutable data for one game, with prize, date and time held as strings.
 */
package com.privetec.android.speakerswire.games.reminder.models

data class GameUiModel(val isLive: Boolean,
                  val gameId: String,
                  val gameType: String,
                  val prizeMoney: String,
                  val date: String,
                  val time: String)
