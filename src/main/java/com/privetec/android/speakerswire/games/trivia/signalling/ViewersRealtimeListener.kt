package com.privetec.android.speakerswire.games.trivia.signalling

import com.google.firebase.database.DataSnapshot
import com.privetec.android.speakerswire.games.common.realtime.GameSignalListener

/**
 * Reports a game's Realtime Database viewer count to ViewerCountCallback as a Long, with source
 * "FIREBASE" and update type 2.
 */
class ViewersRealtimeListener(
    private val gameId: String,
    private val gameType: String,
    private var firebaseViewerCountInterface: ViewerCountCallback
) : GameSignalListener(gameId, gameType, "viewers") {


    override fun onDataChange(dataSnapshot: DataSnapshot) {
        // Whole numbers arrive from Realtime Database as Long and pass. An absent node gives null
        // and no callback, while a string or decimal throws ClassCastException.
        val value = dataSnapshot.value as Long?
        if (value != null) {
            firebaseViewerCountInterface.onViewerCountChanged(value, "FIREBASE",  2)
        }
    }

    companion object Factory {
        fun create(
            gameId: String, gameType: String, firebaseViewerCountInterface: ViewerCountCallback
        ): ViewersRealtimeListener {
            return ViewersRealtimeListener(gameId, gameType, firebaseViewerCountInterface)
        }
    }

}
