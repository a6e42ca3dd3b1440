/*
 * Base listener for one game's realtime signal node in Firebase. onStart builds the database
 * reference from the game type, id and signal path. subscribe and unsubscribe attach and detach
 * this object as a value listener. Subclasses supply onDataChange. Since onStop clears the
 * reference, unsubscribe must come before onStop, and subscribe must come after onStart, or either
 * call does nothing.
 */
package com.privetec.android.speakerswire.games.common.realtime

import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.privetec.android.speakerswire.games.trivia.signalling.SignalSubscription
import com.privetec.android.speakerswire.util.Logger
import com.privetec.android.speakerswire.util.TriviaDatabase

abstract class GameSignalListener(private val gameId : String, private val gameType : String, private val signalPath : String): SignalSubscription(), ValueEventListener {
   private var reference: DatabaseReference? = null

    override fun onStart() {
        super.onStart()
        // For example, type "Trivia", id "g1" and path "state" give "trivia/games/g1/state/".
        reference = TriviaDatabase.getDatabase().getReference("${gameType.toLowerCase()}/games/$gameId/$signalPath/")
    }

    override fun subscribe() {
        reference?.addValueEventListener(this)
    }

    override fun unsubscribe() {
        reference?.removeEventListener(this)
    }

    override fun onStop() {
        super.onStop()
        reference = null
    }

    override fun onCancelled(databaseError : DatabaseError) {
        // A cancellation is only logged; it is not retried and no resubscribe happens.
        Logger.debug(this, "value event listener is cancelled")
    }
}
