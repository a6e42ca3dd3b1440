package com.privetec.android.speakerswire.games

import com.google.firebase.firestore.b_2
import com.google.firebase.firestore.f_2
import com.google.firebase.firestore.g_2
import com.google.firebase.firestore.i
import com.google.firebase.firestore.o
import com.privetec.android.speakerswire.games.trivia.signalling.SignalSubscription

/**
 * Document path example: gameType "Trivia" and gameId "42" give "swoo-games/trivia/games/42/data",
 * followed by signalPath.
 */
abstract class FirestoreGame(private val gameId:String, private val gameType:String, private val signalPath:String): SignalSubscription(), g_2<f_2> {
    private var documentRef: b_2? = null
    private var listenerRegistration: o? = null

    override fun onStart() {
        super.onStart()
        documentRef = i.a().a("swoo-games/${(gameType.toLowerCase())}/games/${gameId}/data").a(signalPath)
    }

    override fun subscribe() {
        listenerRegistration = documentRef?.a(this)
    }

    override fun unsubscribe() {
        listenerRegistration?.a()
    }

    override fun onStop() {
        super.onStop()
        // With documentRef null, subscribe does nothing until onStart runs again.
        documentRef = null
        listenerRegistration?.a()
        listenerRegistration = null
    }
}
