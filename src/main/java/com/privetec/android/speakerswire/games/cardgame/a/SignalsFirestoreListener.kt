/*
 * Passes the "value" string of a Firestore document snapshot unchanged to the signal interface,
 * with source "FIRESTORE" and type 8, the same type the database signals listener sends.
 */
package com.privetec.android.speakerswire.games.cardgame.a

import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.DocumentSnapshot
import com.privetec.android.speakerswire.games.FirestoreGame
import com.privetec.android.speakerswire.games.trivia.signalling.SignalMessageInterface

class SignalsFirestoreListener(
    private val gameId: String,
    gameType: String,
    private val signalInterface: SignalMessageInterface
) :
    FirestoreGame(gameId, gameType, "signals") {

    /**
     * Because of the as? cast, a missing snapshot, a missing field or a non-String value sends
     * nothing.
     */
    override fun onEvent(snapshot: DocumentSnapshot?, exception: FirebaseFirestoreException?) {
        (snapshot?.get("value") as? String)?.let {
            signalInterface.sendSignal(gameId, it, "FIRESTORE", 8)
        }
    }

    companion object Factory {

        fun create(gameId: String, gameType: String, signalInterface: SignalMessageInterface): SignalsFirestoreListener {
            return SignalsFirestoreListener(gameId, gameType, signalInterface)
        }

    }
}
