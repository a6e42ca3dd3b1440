/*
 * Realtime Database counterpart for a game's "stat_signals" node. Each data change whose value is
 * a string is passed to signalMessageInterface with the gameId, "FIREBASE" and type 1.
 */
package com.privetec.android.speakerswire.games.trivia.signalling

import com.google.firebase.database.DataSnapshot
import com.privetec.android.speakerswire.games.common.realtime.GameSignalListener

class StatSignalsRealtimeListener(
    private val gameId: String,
    gameType: String,
    private val signalMessageInterface: SignalMessageInterface
) : GameSignalListener(gameId, gameType, "stat_signals") {

    private var active: Boolean = false


    override fun isEnabled(): Boolean {
        return this.active
    }


    override fun onDataChange(dataSnapshot: DataSnapshot) {
        // A number, map or list here becomes null through the safe cast, so the callback is
        // skipped.
        val value = dataSnapshot.value as? String
        if (value != null) {
            signalMessageInterface.sendSignal(gameId, value, "FIREBASE",  1)
        }
    }

    companion object Factory {
        fun create(
            gameId: String, gameType: String, signalMessageInterface: SignalMessageInterface
        ): StatSignalsRealtimeListener {
            return StatSignalsRealtimeListener(gameId, gameType, signalMessageInterface)
        }
    }
}
