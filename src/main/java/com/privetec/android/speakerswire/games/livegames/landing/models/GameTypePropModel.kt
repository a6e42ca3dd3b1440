/*
 * Ties a GameTypeProp to its game type key and to the background and title resource ids used to
 * draw it.
 */
package com.privetec.android.speakerswire.games.livegames.landing.models

data class GameTypePropModel(val gameType: String, val type: GameTypeProp, val bgRes: Int, val titleRes: Int)
