/*
 * Carries the game URL, orientation flag and gameplay id for one play session.
 */
package com.privetec.android.speakerswire.games.p2p.model

data class GameMetaDataModel(
    val gameUrl: String, val isPortrait: Boolean, val gamePlayId: String
)
