package com.privetec.android.speakerswire.games.common.viewmodel

import com.privetec.android.speakerswire.games.GameState
import com.privetec.android.speakerswire.helper.BaseViewModel

/**
 * Every accessor reads or writes the shared GameState, so changes are seen by all holders of that
 * instance.
 */
open class GameViewModel(val game: GameState) : BaseViewModel() {

    val userRole get() = game.role
    val gameId get() = game.id
    val gameStatus get() = game.state
    val gameType get() = game.title
    val languageCode get() = game.language
    val currencyCode get() = game.answer

    fun gameStatus(gameState: String) {
        game.state = gameState
    }

    fun userRole(userRole: String) {
        game.role = userRole
    }

    fun gameType(gameType: String) {
        game.title = gameType
    }

    /**
     * Lives are stored in game.selectedIndex and viewers in game.countdown.
     */
    fun lives(lives: Int) {
        game.selectedIndex.postValue(lives)
    }

    fun viewers(viewers: Long) {
        game.countdown.postValue(viewers)
    }



}
