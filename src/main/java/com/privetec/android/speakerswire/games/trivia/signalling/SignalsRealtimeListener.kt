/*
 * Covers the Realtime Database side of the same signals that the Firestore listener reads. Both
 * pass type 1 and differ only in the source tag, "FIREBASE" here and "FIRESTORE" there, so a
 * shared callback can tell the backends apart only by source.
 */
package com.privetec.android.speakerswire.games.trivia.signalling

import com.google.firebase.database.DataSnapshot
import com.privetec.android.speakerswire.games.common.realtime.GameSignalListener

/**
 * Forwards string values from this game's "signals" node to signalMessageInterface, with gameId.
 */
class SignalsRealtimeListener(
    private val gameId: String,
    gameType: String,
    private val signalMessageInterface: SignalMessageInterface
) : GameSignalListener(gameId, gameType, "signals") {

    private var active: Boolean = false


    override fun isEnabled(): Boolean {
        return this.active
    }


    override fun onDataChange(dataSnapshot: DataSnapshot) {
        // The safe cast turns a null, number, map or list into null, so only a plain string
        // reaches sendSignal.
        val value = dataSnapshot.value as? String
        if (value != null) {
            signalMessageInterface.sendSignal(gameId, value, "FIREBASE",  1)
        }
    }

    companion object Factory {
        fun create(
            gameId: String, gameType: String, signalMessageInterface: SignalMessageInterface
        ): SignalsRealtimeListener {
            return SignalsRealtimeListener(gameId, gameType, signalMessageInterface)
        }
    }
}
