/*
 * Each call builds a fresh BingoGame with its role set to "PLAYER", so no instance is shared.
 */
package com.privetec.android.speakerswire.games.bingo.activity

import com.privetec.android.speakerswire.games.bingo.BingoGame

internal object PlayerModelFactory: () -> BingoGame {

    fun createPlayerModel() = BingoGame().apply {
        role = "PLAYER"
    }

    override fun invoke(): BingoGame = createPlayerModel()
}
