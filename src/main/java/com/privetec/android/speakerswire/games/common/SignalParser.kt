/*
 * Parses a signal message as JSON into the Signal class that SignalTypeMapper picks for its type
 * number.
 */
package com.privetec.android.speakerswire.games.common

import com.privetec.android.speakerswire.models.game.Signal
import com.privetec.android.speakerswire.util.Logger
import com.privetec.android.speakerswire.util.gsonInstance

class SignalParser {

    companion object {

        fun parseSignal(type: Int, msg: String): Signal? {
            var signal: Signal? = null
            try {
                signal = gsonInstance.fromJson(msg, SignalTypeMapper.classForType(type))
            } catch (e: Exception) {
                // Any parse error is logged and swallowed, so the caller gets null instead.
                Logger.logError(e)
            }
            return signal
        }
    }
}
