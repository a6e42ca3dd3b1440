/*
 * Pairs a loading flag with whether the sequence has ended.
 */
package com.privetec.android.speakerswire.games.bingo.binders

data class ClaimProgress(val loading: Boolean, val sequenceHasEnded: Boolean)
