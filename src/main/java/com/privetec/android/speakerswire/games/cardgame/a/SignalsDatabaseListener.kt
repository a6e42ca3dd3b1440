/*
 * Passes a Realtime Database string value unchanged to the signal interface for this game, with
 * source "FIREBASE" and type 8.
 */
package com.privetec.android.speakerswire.games.cardgame.a

import com.privetec.android.speakerswire.games.common.realtime.GameSignalListener
import com.privetec.android.speakerswire.games.trivia.signalling.SignalMessageInterface

class SignalsDatabaseListener(
    private val gameId: String,
    gameType: String,
    private val signalInterface: SignalMessageInterface
) :
    GameSignalListener(gameId, gameType, "signals") {

    /**
     * A null value sends nothing. A non-null value that is not a String makes the cast throw
     * ClassCastException.
     */
    override fun onDataChange(dataSnapshot: com.google.firebase.database.DataSnapshot) {
        (dataSnapshot.value as String?)?.let {
            signalInterface.sendSignal(gameId, it, "FIREBASE", 8)
        }
    }

    companion object Factory {

        fun create(gameId: String, gameType: String, signalInterface: SignalMessageInterface): SignalsDatabaseListener {
            return SignalsDatabaseListener(gameId, gameType, signalInterface)
        }

    }
}
