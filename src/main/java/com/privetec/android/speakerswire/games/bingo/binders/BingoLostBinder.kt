/*
 * Holds one marks string as an immutable data value.
 */
package com.privetec.android.speakerswire.games.bingo.binders

data class BingoLostBinder(val marks: String)
