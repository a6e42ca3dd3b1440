/*
 * Wraps one GameState so screens read its role, id, state, type, language and currency through
 * getters and change them through same-named methods. Every change lands on the shared game
 * object. Lives and viewers go through postValue, so callers may be on any thread and observers
 * receive the value later on the main thread.
 */
package com.privetec.android.speakerswire.games.common.viewmodel

import com.privetec.android.speakerswire.games.GameState
import com.privetec.android.speakerswire.helper.BaseViewModel

open class GameViewModel(val game: GameState) : BaseViewModel() {

    val userRole get() = game.role
    val gameId get() = game.id
    val gameStatus get() = game.state
    val gameType get() = game.gameType
    val languageCode get() = game.language
    val currencyCode get() = game.currencyCode

    fun gameStatus(gameState: String) {
        game.state = gameState
    }

    fun userRole(userRole: String) {
        game.role = userRole
    }

    fun gameType(gameType: String) {
        game.gameType = gameType
    }

    /**
     * Lives are stored in game.lives and viewers in game.viewers.
     */
    fun lives(lives: Int) {
        game.lives.postValue(lives)
    }

    fun viewers(viewers: Long) {
        game.viewers.postValue(viewers)
    }



}
