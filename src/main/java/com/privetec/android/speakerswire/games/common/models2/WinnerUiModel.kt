/*
 * Carries a winner's image URL, handle and amount won, all as plain strings.
 */
package com.privetec.android.speakerswire.games.common.models2

data class WinnerUiModel(val imageUrl: String, val userHandle: String, val amountWon: String)
