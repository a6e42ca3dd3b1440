/*
 * Turns each Realtime Database change into a CrownSignal of PotSgModel entries and sends it as
 * JSON tagged "FIREBASE". Here the counts come from the snapshot's children rather than from a map
 * field. A node with children a=5 and b=2 therefore yields PotSgModel("a", 5) and PotSgModel("b",
 * 2).
 */
package com.privetec.android.speakerswire.games.candyrush.listeners

import android.util.Log
import com.google.firebase.database.DataSnapshot
import com.privetec.android.speakerswire.games.bingo.models.PotSgModel
import com.privetec.android.speakerswire.games.common.realtime.GameSignalListener
import com.privetec.android.speakerswire.games.trivia.signalling.SignalMessageInterface
import com.privetec.android.speakerswire.models.bingo.CrownSignal
import com.privetec.android.speakerswire.util.gsonInstance

class BucketsRealtimeListener(gameId: String, gameType: String, private val signalMessageInterface: SignalMessageInterface) : GameSignalListener(gameId, gameType, "buckets"){

    private val gameId = gameId

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        Log.d("CANDY_RUSH_GAME", dataSnapshot.children.toString())

        dataSnapshot.children?.let {
            val countResponseList = arrayListOf<PotSgModel>()
            it.forEach { child: DataSnapshot ->
                if (child.key != null && child.value != null) {
                    val key = child.key.toString()
                    // A value whose text is not an integer, such as 2.5, makes toInt throw.
                    val value = child.value.toString().toInt()
                    countResponseList.add(PotSgModel(key, value))
                }
            }
            val crownSignal = CrownSignal(countResponseList)
            crownSignal.gameId = gameId
            val signal = gsonInstance.toJson(crownSignal)
            // Bucket counts are sent as signal type 6
            signalMessageInterface.sendSignal(gameId, signal, "FIREBASE", 6)
        }

    }

    companion object {
        fun create(gameId: String, gameType: String, signalMessageInterface: SignalMessageInterface) = BucketsRealtimeListener(gameId, gameType, signalMessageInterface)
    }
}
