package com.privetec.android.speakerswire.games.trivia.signalling

import com.privetec.android.speakerswire.models.game.SignalWrapper

/**
 * Splits full signal payloads from plain counts, both keyed by gameId.
 */
interface SignalReceiver {
    fun onSignalReceived(gameId: String, signalData: SignalWrapper)
    fun onCountReceived(gameId: String, count: Long)
}
