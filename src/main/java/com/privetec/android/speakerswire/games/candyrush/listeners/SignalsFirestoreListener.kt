/*
 * Forwards the Firestore document's "value" field, unchanged, as a raw signal for the game, tagged
 * "FIRESTORE". Because the cast is a safe cast, a missing snapshot, a missing field or a
 * non-string value sends nothing.
 */
package com.privetec.android.speakerswire.games.candyrush.listeners

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException
import com.privetec.android.speakerswire.games.FirestoreGame
import com.privetec.android.speakerswire.games.trivia.signalling.SignalMessageInterface

class SignalsFirestoreListener(gameId: String, gameType: String, private val signalMessageInterface: SignalMessageInterface) : FirestoreGame(gameId, gameType, "signals"){

    private val gameId = gameId

    override fun onEvent(snapshot: DocumentSnapshot?, exception: FirebaseFirestoreException?) {
        val data = snapshot?.get("value") as? String
        // Raw signal payloads are forwarded as signal type 5
        data?.let {
            signalMessageInterface.sendSignal(gameId, it, "FIRESTORE", 5)
        }
    }

    /**
     * This factory only passes its arguments to the constructor and adds no setup of its own.
     */
    companion object {
        fun create(gameId: String, gameType: String, signalMessageInterface: SignalMessageInterface) = SignalsFirestoreListener(gameId, gameType, signalMessageInterface)
    }
}
