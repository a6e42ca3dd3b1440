/*
 * Receives CountdownThread's per-pass progress and finish callbacks on its worker thread.
 */
package com.privetec.android.speakerswire.games.candyrush

interface ProgressListener {
    fun onTimeRemaining(timeRemaining: Int)
    fun onSleepBegin(position: Int)
    fun onSleepEnd(position: Int)
    fun onFinished()
}
