/*
 * Forwards string values from a realtime-database signals node to a SignalMessageInterface. Each
 * time onDataChange receives a snapshot holding a string, that string goes to sendSignal along
 * with this listener's game id, the tag "FIREBASE" and the fixed number 7.
 */
package com.privetec.android.speakerswire.swooperstar.signals

import com.google.firebase.database.DataSnapshot
import com.privetec.android.speakerswire.games.common.realtime.GameSignalListener
import com.privetec.android.speakerswire.games.trivia.signalling.SignalMessageInterface

class FirebaseSignalListener(gameId: String, gameType: String, private val messageInterface: SignalMessageInterface) : GameSignalListener(gameId, gameType, "signals") {

    private val gameId: String = gameId

    companion object Factory {
        fun create(gameId: String, gameType: String, messageInterface: SignalMessageInterface): FirebaseSignalListener = FirebaseSignalListener(gameId, gameType, messageInterface)
    }

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        // A null value skips the send, while a non-null value that is not a String makes this cast
        // throw.
        val signalPayload = dataSnapshot.value as String?
        signalPayload?.let {
            messageInterface.sendSignal(gameId, it, "FIREBASE", 7)
        }
    }

}
