/*
 * Forwards the Realtime Database node's value, unchanged, as a raw signal for the game, tagged
 * "FIREBASE".
 */
package com.privetec.android.speakerswire.games.candyrush.listeners

import com.google.firebase.database.DataSnapshot
import com.privetec.android.speakerswire.games.common.realtime.GameSignalListener
import com.privetec.android.speakerswire.games.trivia.signalling.SignalMessageInterface

class SignalsRealtimeListener(gameId: String, gameType: String, private val signalMessageInterface: SignalMessageInterface) : GameSignalListener(gameId, gameType, "signals"){

    private val gameId = gameId

    /**
     * A null value sends nothing. Unlike the safe cast in the Firestore listener, this plain cast
     * throws ClassCastException when the node holds a number, a map or any other non-string.
     */
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        // Raw signal payloads are forwarded as signal type 5
        (dataSnapshot.value as String?)?.let {
            signalMessageInterface.sendSignal(gameId, it, "FIREBASE", 5)
        }
    }

    companion object {
        fun create(gameId: String, gameType: String, signalMessageInterface: SignalMessageInterface) = SignalsRealtimeListener(gameId, gameType, signalMessageInterface)
    }
}
