/*
 * Carries one switch, automatic resubscription, which stays off unless set to true.
 */
package com.privetec.android.speakerswire.games.trivia.signalling

data class SignalConfig(val autoResubscriptionAllowed: Boolean = false)
