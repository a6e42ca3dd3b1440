/*
 * Connects a signal subscription to a single Firestore document, whose snapshots arrive through
 * this class's EventListener role. onStart must run before subscribe, since subscribe registers
 * nothing while the document reference is still null. onStop clears both the reference and the
 * listener registration.
 */
package com.privetec.android.speakerswire.games

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.privetec.android.speakerswire.games.trivia.signalling.SignalSubscription

abstract class FirestoreGame(private val gameId:String, private val gameType:String, private val signalPath:String): SignalSubscription(), EventListener<DocumentSnapshot> {
    private var documentRef: DocumentReference? = null
    private var listenerRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // The game type is lowercased, so type "Trivia" with id "g1" reads the collection
        // swoo-games/trivia/games/g1/data and the document named signalPath.
        documentRef = FirebaseFirestore.getInstance().collection("swoo-games/${(gameType.toLowerCase())}/games/${gameId}/data").document(signalPath)
    }

    override fun subscribe() {
        listenerRegistration = documentRef?.addSnapshotListener(this)
    }

    override fun unsubscribe() {
        listenerRegistration?.remove()
    }

    override fun onStop() {
        super.onStop()
        documentRef = null
        listenerRegistration?.remove()
        listenerRegistration = null
    }
}
