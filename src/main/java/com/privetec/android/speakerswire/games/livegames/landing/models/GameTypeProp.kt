/*
 * Names the three prop tiles a game type can offer, and GameTypePropModel pairs one of them with
 * its resources.
 */
package com.privetec.android.speakerswire.games.livegames.landing.models

enum class GameTypeProp {
    HowToPlay, Help, Leaderboard
}
