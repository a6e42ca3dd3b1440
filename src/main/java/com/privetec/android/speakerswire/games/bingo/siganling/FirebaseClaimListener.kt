/*
 * Watches a game's "claims" node through GameSignalListener and turns each change into a crown
 * signal. Each child with a non-null key and value becomes a PotSgModel. The list is wrapped in a
 * CrownSignal stamped with the game id, serialised with Gson and passed to the signal interface
 * with source "FIREBASE" and code 4.
 */
package com.privetec.android.speakerswire.games.bingo.siganling

import android.util.Log
import com.google.firebase.database.DataSnapshot
import com.privetec.android.speakerswire.games.common.realtime.GameSignalListener
import com.privetec.android.speakerswire.games.trivia.signalling.SignalMessageInterface
import com.privetec.android.speakerswire.games.bingo.models.PotSgModel
import com.privetec.android.speakerswire.models.bingo.CrownSignal
import com.privetec.android.speakerswire.util.gsonInstance

class FirebaseClaimListener(private val gameId: String, gameType: String, private val signalMessageInterface: SignalMessageInterface): GameSignalListener(gameId,gameType, "claims") {

    companion object {
        fun create(gameId:String, gameType: String, signalMessageInterface: SignalMessageInterface):FirebaseClaimListener{
            return FirebaseClaimListener(gameId, gameType, signalMessageInterface)
        }
    }

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        Log.d("BINGOGAME", dataSnapshot.children.toString())
        dataSnapshot.children
                ?.mapNotNull { data ->
                    if(data.key != null && data.value != null) {
                        // The value goes through toString before toInt, so a stored 12 becomes
                        // "12" and then 12. A value such as 12.5 or text throws
                        // NumberFormatException.
                        PotSgModel(
                                data.key.toString(), data.value.toString().toInt()
                        )
                    } else null
                }
                ?.let { potList ->
                    val value = CrownSignal(
                            potList
                    )
                    value.gameId = gameId
                    val jsonValue = gsonInstance.toJson(value)
                    // An empty claims node still sends a signal, carrying an empty pot list.
                    signalMessageInterface.sendSignal(gameId, jsonValue, "FIREBASE", 4)
                }
    }
}
