package com.privetec.android.speakerswire.games.trivia.signalling

import com.privetec.android.speakerswire.models.game.SignalWrapper

/**
 * Splits full signal payloads from plain counts, both keyed by signalId.
 */
interface SignalReceiver {
    fun onSignalReceived(signalId: String, signalData: SignalWrapper)
    fun onCountReceived(signalId: String, count: Long)
}
