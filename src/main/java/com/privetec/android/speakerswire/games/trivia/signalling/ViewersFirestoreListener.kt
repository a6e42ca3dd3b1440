package com.privetec.android.speakerswire.games.trivia.signalling

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException
import com.privetec.android.speakerswire.games.FirestoreGame

/**
 * Watches a game's viewer count in Firestore. Each event whose "value" field holds a Long is
 * reported through ViewerCountCallback with source "FIRESTORE" and update type 2.
 */
class ViewersFirestoreListener(
    gameId: String,
    gameType: String,
    private var firebaseViewerCountInterface: ViewerCountCallback
) : FirestoreGame(gameId, gameType, "viewers") {

    override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        // The field must hold a Long. A missing field or snapshot gives null and is skipped, while
        // a value of any other type throws ClassCastException.
        val count = (value?.get("value") as Long?)
        if (count != null) {
            firebaseViewerCountInterface.onViewerCountChanged(count, "FIRESTORE",  2)
        }
    }

    companion object Factory {
        fun create(
            gameId: String,
            gameType: String,
            firebaseViewerCountInterface: ViewerCountCallback
        ): ViewersFirestoreListener {
            return ViewersFirestoreListener(gameId, gameType, firebaseViewerCountInterface)
        }
    }
}
