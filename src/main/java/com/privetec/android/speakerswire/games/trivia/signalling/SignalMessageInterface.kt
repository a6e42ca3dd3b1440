package com.privetec.android.speakerswire.games.trivia.signalling

/**
 * Listeners here pass gameId, "FIREBASE" or "FIRESTORE" as source, and type 1.
 */
interface SignalMessageInterface {
    fun sendSignal(gameId: String, value: String, source: String, type: Int)
}
