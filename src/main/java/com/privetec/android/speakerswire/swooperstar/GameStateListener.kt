/*
 * Callbacks that GameStateDispatcher invokes for refresh requests and for each recognised game
 * state.
 */
package com.privetec.android.speakerswire.swooperstar

interface GameStateListener {
    fun onUpdateRequested()
    fun onBroadcastStarted(sendAt:Long)
    fun onGameStarted()
    fun onGameEnded()
    fun onWinnersDisplayed()
}
