/*
 * Picks the Signal class that SignalParser deserializes a message into, keyed by the message's
 * type number.
 */
package com.privetec.android.speakerswire.games.common

import com.privetec.android.speakerswire.models.bingo.BingoSignal
import com.privetec.android.speakerswire.models.bingo.CrownSignal
import com.privetec.android.speakerswire.models.game.DefaultSignal
import com.privetec.android.speakerswire.models.game.Signal
import com.privetec.android.speakerswire.models.trivia.TriviaSignalV2

class SignalTypeMapper {

    companion object {
        fun classForType(type: Int): Class<out Signal> {
            return when (type) {
                1 -> TriviaSignalV2::class.java
                3 -> BingoSignal::class.java
                // Three numbers share one class; any unlisted number, such as 2 or 5, gets
                // DefaultSignal.
                4, 6, 9 -> CrownSignal::class.java
                else -> DefaultSignal::class.java
            }
        }
    }
}
