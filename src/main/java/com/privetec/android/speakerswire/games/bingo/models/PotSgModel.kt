/*
 * Pairs a pot id with the number of claims made on it.
 */
package com.privetec.android.speakerswire.games.bingo.models

data class PotSgModel(val potId: String, val claimsMade: Int)
