/*
 * Identifies one live game card by its game type, game id and the URL of its image.
 */
package com.privetec.android.speakerswire.games.livegames.landing.models

data class LiveGameCardModel(val gameType: String, val gameId: String, val imageUrl: String)
