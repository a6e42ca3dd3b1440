/*
 * Maps a game type id to the string and drawable resources used for that game's incoming-call
 * screen. The ids are the same five handled by the game-info deserializer. Any other id, including
 * an empty one, falls back to the Trivia resources.
 */
package com.privetec.android.speakerswire.games.common.models

import com.privetec.android.speakerswire.R

data class GameRingerModel(val callingMessage : Int, val logo : Int) {
    companion object Factory {
        fun forGameType(type: String) = when (type) {
            "Trivia" -> GameRingerModel(R.string.trivia_calling, R.drawable.ic_trivia_game_logo)
            "CandyRush" -> GameRingerModel(R.string.candy_calling, R.drawable.ic_candycrack_game_logo)
            "SwooperStar" -> GameRingerModel(R.string.swooperstar_calling, R.drawable.ic_swooperstar_game_logo)
            "Bingo" -> GameRingerModel(R.string.bingo_calling, R.drawable.ic_bingo_game_logo)
            "CardsGame" -> GameRingerModel(R.string.cardsgame_calling, R.drawable.ic_teenpatti_game_logo)
            else -> GameRingerModel(R.string.trivia_calling, R.drawable.ic_trivia_game_logo)
        }
    }
}
