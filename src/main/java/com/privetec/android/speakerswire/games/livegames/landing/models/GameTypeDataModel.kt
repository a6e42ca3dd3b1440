/*
 * Holds one game type's key, display name, image resource id and its hasOptedForAnyRinger flag as
 * an immutable value.
 */
package com.privetec.android.speakerswire.games.livegames.landing.models

data class GameTypeDataModel(val gameType: String, val name: String, val imageRes: Int, val hasOptedForAnyRinger: Boolean)
