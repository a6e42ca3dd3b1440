/*
 * Reads the "value" map of a Firestore document snapshot, turns each entry into a PotSgModel and
 * sends the resulting CrownSignal as JSON for this game, with source "FIRESTORE" and type 9.
 */
package com.privetec.android.speakerswire.games.cardgame.a

import android.util.Log
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.DocumentSnapshot
import com.privetec.android.speakerswire.games.FirestoreGame
import com.privetec.android.speakerswire.games.bingo.models.PotSgModel
import com.privetec.android.speakerswire.games.trivia.signalling.SignalMessageInterface
import com.privetec.android.speakerswire.models.bingo.CrownSignal
import com.privetec.android.speakerswire.util.gsonInstance

class BucketsFirestoreListener(
    private val gameId: String,
    gameType: String,
    private val signalInterface: SignalMessageInterface
) :
    FirestoreGame(gameId, gameType, "buckets") {

    /**
     * A missing snapshot, or a "value" field that is not a map, sends nothing.
     */
    override fun onEvent(snapshot: DocumentSnapshot?, exception: FirebaseFirestoreException?) {
        Log.d("CANDY_RUSH_GAME", snapshot?.toString())
        (snapshot?.get("value") as? Map<String, Any?>)?.let { bucketsMap ->
            val bucketList = mutableListOf<PotSgModel>()
            // Entries are not filtered for null here: a null value prints as "null" and toInt
            // throws. A whole number held as Long, e.g. 12, gives 12; the Double 12.0 prints as
            // "12.0" and throws.
            bucketsMap.keys.forEach { key ->
                bucketList.add(PotSgModel(key, bucketsMap[key].toString().toInt()))
            }

            val crownSignal = CrownSignal(bucketList)
            crownSignal.gameId = gameId
            val signal = gsonInstance.toJson(crownSignal)
            signalInterface.sendSignal(gameId, signal, "FIRESTORE", 9)
        }
    }

    companion object Factory {

        fun create(gameId: String, gameType: String, signalInterface: SignalMessageInterface): BucketsFirestoreListener {
            return BucketsFirestoreListener(gameId, gameType, signalInterface)
        }

    }
}
