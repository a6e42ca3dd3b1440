/*
 * Pairs a tile kind with the drawable resource id used as its background.
 */
package com.privetec.android.speakerswire.games.livegames.landing.models

data class UserGamePropModel(
        val type: UserGameProp,
        val bgRes: Int
)
