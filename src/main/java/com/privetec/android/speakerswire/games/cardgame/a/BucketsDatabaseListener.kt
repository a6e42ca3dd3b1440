/*
 * Collects the bucket entries of a Realtime Database snapshot into one CrownSignal and sends it as
 * JSON for this game, with source "FIREBASE" and type 9. onDataChange builds the PotSgModel list,
 * sets gameId on the signal and serializes it with gsonInstance; create only wraps the
 * constructor.
 */
package com.privetec.android.speakerswire.games.cardgame.a

import android.util.Log
import com.privetec.android.speakerswire.games.bingo.models.PotSgModel
import com.privetec.android.speakerswire.games.common.realtime.GameSignalListener
import com.privetec.android.speakerswire.games.trivia.signalling.SignalMessageInterface
import com.privetec.android.speakerswire.models.bingo.CrownSignal
import com.privetec.android.speakerswire.util.gsonInstance

class BucketsDatabaseListener(
    private val gameId: String,
    gameType: String,
    private val signalInterface: SignalMessageInterface
) :
    GameSignalListener(gameId, gameType, "buckets") {

    override fun onDataChange(dataSnapshot: com.google.firebase.database.DataSnapshot) {
        Log.d("CardsGame", dataSnapshot.children.toString())
        // An empty snapshot still sends a CrownSignal, with an empty list.
        dataSnapshot.children?.let { children ->
            val bucketList = mutableListOf<PotSgModel>()

            // Children with a null key or value are skipped. A value must print as an integer:
            // "12" gives PotSgModel(key, 12), while "12.5" makes toInt throw
            // NumberFormatException.
            children.forEach { item ->
                if (item.key != null && item.value != null)
                    bucketList.add(
                        PotSgModel(
                            item.key.toString(),
                            item.value.toString().toInt()
                        )
                    )
            }
            val crownSignal = CrownSignal(bucketList)
            crownSignal.gameId = gameId
            val signal = gsonInstance.toJson(crownSignal)
            signalInterface.sendSignal(gameId, signal, "FIREBASE", 9)

        }
    }

    companion object Factory {

        fun create(gameId: String, gameType: String, signalInterface: SignalMessageInterface): BucketsDatabaseListener {
            return BucketsDatabaseListener(gameId, gameType, signalInterface)
        }

    }
}
