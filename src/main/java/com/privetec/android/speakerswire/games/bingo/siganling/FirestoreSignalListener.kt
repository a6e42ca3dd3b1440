/*
 * Listens to a game's Firestore "signals" document and passes its "value" field to the signal
 * interface with source "FIRESTORE" and code 3.
 */
package com.privetec.android.speakerswire.games.bingo.siganling

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException
import com.privetec.android.speakerswire.games.FirestoreGame
import com.privetec.android.speakerswire.games.trivia.signalling.SignalMessageInterface

class FirestoreSignalListener(private val gameId: String, gameType: String, private val signalMessageInterface: SignalMessageInterface): FirestoreGame(gameId, gameType, "signals") {

    companion object {
        fun create(gameId:String, gameType:String, signalMessageInterface: SignalMessageInterface): FirestoreSignalListener{
            return FirestoreSignalListener(gameId, gameType, signalMessageInterface)
        }
    }

    private var delivered = false
    override fun isEnabled() = delivered

    override fun onEvent(documentSnapshot: DocumentSnapshot?, exception: FirebaseFirestoreException?) {
        (documentSnapshot?.get("value") as? String)?.let {
            // Because of the as? cast, a null snapshot, a missing field or a non-string value all
            // produce no signal instead of an error.
            signalMessageInterface.sendSignal(gameId,it, "FIRESTORE", 3)
        }
    }
}
