/*
 * Forwards the "value" field of a Firestore signals document to a SignalMessageInterface.
 * FirestoreGame is built with the game id, the game type and "signals". When onEvent receives a
 * snapshot whose field is a string, that string goes to sendSignal tagged "FIRESTORE" with the
 * number 7.
 */
package com.privetec.android.speakerswire.swooperstar.signals

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException
import com.privetec.android.speakerswire.games.FirestoreGame
import com.privetec.android.speakerswire.games.trivia.signalling.SignalMessageInterface

class FirestoreSignalListener(gameId: String, gameType: String, private val messageInterface: SignalMessageInterface) : FirestoreGame(gameId, gameType, "signals") {

    private val gameId: String = gameId

    companion object Factory {
        fun create(gameId: String, gameType: String, messageInterface: SignalMessageInterface): FirestoreSignalListener = FirestoreSignalListener(gameId, gameType, messageInterface)
    }

    override fun onEvent(snapshot: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        // A safe cast yields null for a missing snapshot, a missing field or a non-string value,
        // so nothing is sent, and the error argument is never read.
        val signalPayload = snapshot?.get("value") as? String
        signalPayload?.let {
            messageInterface.sendSignal(gameId, it, "FIRESTORE", 7)
        }
    }

}
