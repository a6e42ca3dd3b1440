/*
 * Holds the role of a user taking a trivia action, defaulting to PLAYER.
 */
package com.privetec.android.speakerswire.games.trivia

data class ActionUserModel(val role: String = "PLAYER")
