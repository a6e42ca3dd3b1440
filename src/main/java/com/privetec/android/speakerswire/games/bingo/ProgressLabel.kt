/*
 * Wraps "lifePos / receiver" as a label: 3.toProgressFraction(1) gives "1 / 3".
 */
package com.privetec.android.speakerswire.games.bingo

import com.privetec.android.speakerswire.games.bingo.binders.BingoLostBinder

fun Int.toProgressFraction(lifePos: Int): BingoLostBinder =
    BingoLostBinder("$lifePos / $this")
