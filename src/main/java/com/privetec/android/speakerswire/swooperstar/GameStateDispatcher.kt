/*
 * Turns a Signal's gameState string into the matching GameStateListener callback, ignoring any
 * unknown state. Only BROADCAST_STARTED passes data, the signal's sendAt. notifyRefresh forwards
 * straight to onUpdateRequested.
 */
package com.privetec.android.speakerswire.swooperstar

import com.privetec.android.speakerswire.models.game.Signal

class GameStateDispatcher(private val callback: GameStateListener) {

    fun dispatchSignal(signal:Signal) {
        when(signal.gameState) {
            "BROADCAST_STARTED" -> callback.onBroadcastStarted(signal.sendAt)
            "ENDED" -> callback.onGameEnded()
            "DISPLAY_WINNERS" -> callback.onWinnersDisplayed()
            "GAME_STARTED" -> callback.onGameStarted()
        }
    }

    fun notifyRefresh() {
        callback.onUpdateRequested()
    }
}
