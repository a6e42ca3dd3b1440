package com.privetec.android.speakerswire.games.trivia.signalling

/**
 * Listeners here pass gameId as signalId, "FIREBASE" or "FIRESTORE" as source, and type 1.
 */
interface SignalMessageInterface {
    fun sendSignal(signalId: String, value: String, source: String, type: Int)
}
