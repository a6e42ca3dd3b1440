/*
 * Each call creates a new Handler bound to the calling thread's Looper.
 */
package com.privetec.android.speakerswire.games.bingo.activity

import android.os.Handler

internal object SecondaryHandlerProvider: () -> Handler {

    fun createHandler() = Handler()

    override fun invoke(): Handler = createHandler()
}
