/*
 * Reads the "value" field of a game's Firestore "claims" document as a map and turns each entry
 * into a PotSgModel of key and integer count. It then sends the resulting CrownSignal, stamped
 * with the game id, as Gson JSON with source "FIRESTORE" and code 4.
 */
package com.privetec.android.speakerswire.games.bingo.siganling

import android.util.Log
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException
import com.privetec.android.speakerswire.games.FirestoreGame
import com.privetec.android.speakerswire.games.trivia.signalling.SignalMessageInterface
import com.privetec.android.speakerswire.games.bingo.models.PotSgModel
import com.privetec.android.speakerswire.models.bingo.CrownSignal
import com.privetec.android.speakerswire.util.gsonInstance

class FirestoreClaimListener(private val gameId: String, gameType: String, private val signalMessageInterface: SignalMessageInterface):FirestoreGame(gameId, gameType, "claims") {

    companion object {
        fun create(gameId: String, gameType: String, signalMessageInterface: SignalMessageInterface): FirestoreClaimListener {
            return FirestoreClaimListener(gameId, gameType, signalMessageInterface)
        }
    }

    /**
     * The exception argument is not read. A failed listen delivers a null snapshot, which the safe
     * call turns into no signal.
     */
    override fun onEvent(documentSnapshot: DocumentSnapshot?, exception: FirebaseFirestoreException?) {
        Log.d("BINGOGAME", documentSnapshot.toString())
        (documentSnapshot?.get("value") as? Map<String,*>)?.let {payload ->
            payload.keys.map {
                // Each entry goes through toString, so a stored 3 becomes "3" and then 3. A null
                // entry becomes "null" and throws NumberFormatException.
                PotSgModel(
                        it, payload[it].toString().toInt()
                )
            }
        }?.let {
            val value = CrownSignal(it)
            value.gameId = gameId
            val jsonValue = gsonInstance.toJson(value)
            signalMessageInterface.sendSignal(gameId, jsonValue, "FIRESTORE", 4)
        }
    }
}
