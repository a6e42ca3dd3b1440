/*
 * Turns Firestore snapshots of a game's bucket counts into a CrownSignal and passes it, as JSON,
 * to the SignalMessageInterface. onEvent reads the document's "value" field as a map from bucket
 * key to count and builds one PotSgModel per entry. It then sets the game id on the CrownSignal,
 * serialises it with the shared Gson instance and sends it tagged "FIRESTORE".
 */
package com.privetec.android.speakerswire.games.candyrush.listeners

import android.util.Log
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException
import com.privetec.android.speakerswire.games.FirestoreGame
import com.privetec.android.speakerswire.games.bingo.models.PotSgModel
import com.privetec.android.speakerswire.games.trivia.signalling.SignalMessageInterface
import com.privetec.android.speakerswire.models.bingo.CrownSignal
import com.privetec.android.speakerswire.util.gsonInstance

class BucketsFirestoreListener(gameId: String, gameType: String, private val signalMessageInterface: SignalMessageInterface) : FirestoreGame(gameId, gameType, "buckets"){

    private val gameId = gameId

    override fun onEvent(snapshot: DocumentSnapshot?, exception: FirebaseFirestoreException?) {
        snapshot?.let {
            Log.d("CANDY_RUSH_GAME", it.toString())
        }

        // A missing snapshot, or a "value" that is not a map, casts to null, so nothing is sent.
        // An empty map still sends a CrownSignal with an empty list.
        val data = snapshot?.get("value") as? Map<String, Any>
        data?.let {
            val countResponseList = arrayListOf<PotSgModel>()
            it.keys.forEach { key ->
                val value = it[key].toString().toInt()
                countResponseList.add(PotSgModel(key, value))
            }
            val crownSignal = CrownSignal(countResponseList)
            crownSignal.gameId = gameId
            val signal = gsonInstance.toJson(crownSignal)
            // Bucket counts are sent as signal type 6
            signalMessageInterface.sendSignal(gameId, signal, "FIRESTORE", 6)
        }
    }

    companion object {
        fun create(gameId: String, gameType: String, signalMessageInterface: SignalMessageInterface) = BucketsFirestoreListener(gameId, gameType, signalMessageInterface)
    }
}
