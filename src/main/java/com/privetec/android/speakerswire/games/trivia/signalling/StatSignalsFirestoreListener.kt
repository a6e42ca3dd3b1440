/*
 * Sends string updates from a game's "stat_signals" document to signalMessageInterface. It emits
 * the same arguments as the "signals" listener: gameId, "FIRESTORE" and type 1. A callback shared
 * by both therefore cannot tell stat signals from ordinary ones by their arguments.
 */
package com.privetec.android.speakerswire.games.trivia.signalling

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException
import com.privetec.android.speakerswire.games.FirestoreGame

class StatSignalsFirestoreListener(
    private val gameId: String,
    gameType: String,
    private val signalMessageInterface: SignalMessageInterface
) : FirestoreGame(gameId, gameType, "stat_signals") {

    private var active: Boolean = false

    /**
     * The error argument is not read; when a failed event carries no snapshot, value is null and
     * nothing is sent.
     */
    override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        val message = (value?.get("value") as? String)
        if (message != null) signalMessageInterface.sendSignal(gameId, message, "FIRESTORE",  1)
    }

    override fun isEnabled(): Boolean {
        return this.active
    }

    companion object Factory {
        /**
         * Returns the same object the constructor would build.
         */
        fun create(
            gameId: String,
            gameType: String,
            signalMessageInterface: SignalMessageInterface
        ): StatSignalsFirestoreListener {
            return StatSignalsFirestoreListener(gameId, gameType, signalMessageInterface)
        }
    }
}
