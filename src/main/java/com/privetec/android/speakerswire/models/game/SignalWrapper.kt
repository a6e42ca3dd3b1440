/*
 * Wraps a received Signal with its source and type; the age in whole seconds, the expiry flag and
 * the trivia question number are computed once, at construction, not on each read.
 */
package com.privetec.android.speakerswire.models.game

import com.privetec.android.speakerswire.models.trivia.TriviaSignalV2

data class SignalWrapper(
    val signalSource: String,
    val signalDataType: Int,
    val data: Signal
) {
    val delayInSec: Long = (System.currentTimeMillis() - data.sendAt) / 1000
    val isExpired: Boolean = !data.isNotExpired()
    val quesNumber = if (data is TriviaSignalV2) data.data?.questionNumber else null
}
