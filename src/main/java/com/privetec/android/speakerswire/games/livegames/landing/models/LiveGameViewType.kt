/*
 * Sealed root with no members of its own, so only subclasses declared in the same package and
 * module can extend it.
 */
package com.privetec.android.speakerswire.games.livegames.landing.models

sealed class LiveGameViewType
