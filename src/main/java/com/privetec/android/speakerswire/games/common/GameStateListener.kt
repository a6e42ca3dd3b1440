/*
 * Receives a game's lifecycle events: timer start and ticks in seconds left, sequence steps,
 * finish, retry, error and end.
 */
package com.privetec.android.speakerswire.games.common

interface GameStateListener {
    fun onTimerStart(secondsLeft: Long)
    fun onTimerTick(secondsLeft: Long)
    fun onNext()
    fun onReset()
    fun onGameStarted()
    fun onSequenceEnded()
    fun startSequence()
    fun onFinish()
    fun onRetry()

    fun onError()

    fun onGameEnded()
}
