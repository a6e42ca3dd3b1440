/*
 * Turns each Firestore document event for one game into a signal. When the snapshot's "value"
 * field holds a string, it goes to signalMessageInterface with the gameId, source "FIRESTORE" and
 * type 1. The base class gets the gameId, the gameType and the name "signals".
 */
package com.privetec.android.speakerswire.games.trivia.signalling

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException
import com.privetec.android.speakerswire.games.FirestoreGame

class SignalsFirestoreListener(
    private val gameId: String,
    gameType: String,
    private val signalMessageInterface: SignalMessageInterface
) : FirestoreGame(gameId, gameType, "signals") {

    private var active: Boolean = false

    override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        // A missing snapshot, a missing field or a non-string value all give null, so an error
        // event or another type sends nothing.
        val message = (value?.get("value") as? String)
        if (message != null) signalMessageInterface.sendSignal(gameId, message, "FIRESTORE",  1)
    }

    override fun isEnabled(): Boolean {
        return this.active
    }

    companion object Factory {
        fun create(
            gameId: String, gameType: String, signalMessageInterface: SignalMessageInterface
        ): SignalsFirestoreListener {
            return SignalsFirestoreListener(gameId, gameType, signalMessageInterface)
        }
    }
}
