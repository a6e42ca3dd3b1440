/*
 * Watches a game's "signals" node and relays its string value to the signal interface with source
 * "FIREBASE" and code 3.
 */
package com.privetec.android.speakerswire.games.bingo.siganling

import com.google.firebase.database.DataSnapshot
import com.privetec.android.speakerswire.games.common.realtime.GameSignalListener
import com.privetec.android.speakerswire.games.trivia.signalling.SignalMessageInterface

class FirebaseSignalListener(private val gameId: String, gameType: String, private val signalMessageInterface: SignalMessageInterface) : GameSignalListener(gameId,gameType, "signals") {

    companion object {
        fun create(gameId: String,gameType: String, signalMessageInterface: SignalMessageInterface): FirebaseSignalListener{
            return FirebaseSignalListener(gameId,gameType, signalMessageInterface)
        }
    }

    private var delivered = false
    override fun isEnabled() = delivered

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        (dataSnapshot.value as String?)?.let {
            // The cast uses as rather than as?, so a null value is skipped, but a non-string value
            // such as a number throws ClassCastException.
            signalMessageInterface.sendSignal(gameId,it, "FIREBASE", 3)
        }
    }
}
