/*
 * Pairs a signal id with its source; data-class equality compares both fields.
 */
package com.privetec.android.speakerswire.games.trivia.signalling

data class ReceivedMessage(
    private var signalId: String,
    private var source: String
)
