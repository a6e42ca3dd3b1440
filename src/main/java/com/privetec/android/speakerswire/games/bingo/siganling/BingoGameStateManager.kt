/*
 * Ties a bingo controller to an Android lifecycle: on creation it registers itself as an observer,
 * passes resume and pause events to the controller, and unregisters on destroy. With a null
 * lifecycle, nothing is registered and none of the callbacks fire.
 */
package com.privetec.android.speakerswire.games.bingo.siganling

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.privetec.android.speakerswire.games.bingo.BingoController
import com.privetec.android.speakerswire.util.Logger

class BingoGameStateManager(private val lifecycle: Lifecycle?, private val bingoPresenter: BingoController) : LifecycleObserver {

    companion object {
        fun create(lifecycle: Lifecycle?, bingoPresenter: BingoController): BingoGameStateManager {
            return BingoGameStateManager(lifecycle, bingoPresenter)
        }
    }

    init {
        lifecycle?.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        Logger.debugWithTag("BINGOGAME", "OnLifecycleEvent-onResume")
        bingoPresenter.onGameEnd()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        Logger.debugWithTag("BINGOGAME", "OnLifecycleEvent-onPause")
        bingoPresenter.pauseGame()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cleanUp() = lifecycle?.removeObserver(this)
}
