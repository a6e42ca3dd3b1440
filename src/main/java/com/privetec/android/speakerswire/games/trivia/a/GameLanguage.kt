/*
 * Pairs an integer name value with a string code for a game language.
 */
package com.privetec.android.speakerswire.games.trivia.a

data class GameLanguage(val name: Int, val code: String)
