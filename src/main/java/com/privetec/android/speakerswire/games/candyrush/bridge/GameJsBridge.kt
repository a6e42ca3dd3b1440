package com.privetec.android.speakerswire.games.candyrush.bridge

import com.privetec.android.speakerswire.models.candyrush.jsmodels.JSEvent

/**
 * Receives the events that the game's page posts through the JavaScript interface.
 */
interface GameJsBridge {
    /**
     * Called from JsBridge on the WebView's JavaScript thread, not the main thread.
     */
    fun onEvent(event: JSEvent?)
}
