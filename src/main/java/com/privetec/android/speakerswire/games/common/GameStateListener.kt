package com.privetec.android.speakerswire.games.common

/**
 * Timer callbacks carry the remaining time in whole seconds.
 */
interface GameStateListener {
    fun onTimerStart(secondsLeft: Long)
    fun onTimerTick(secondsLeft: Long)
    fun onNext()
    fun onReset()
    fun onPause2()
    fun onResume2()
    fun onStop2()
    fun onFinish()
    fun onRetry()

    fun onError()

    fun onCancel2()
}
