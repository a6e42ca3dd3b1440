/*
 * Presents one trivia signal's question as data-binding values. Callers set visibility and
 * subtitle, while every other property is re-read from the signal on each access, so nothing is
 * cached.
 */
package com.privetec.android.speakerswire.games.trivia.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.privetec.android.speakerswire.models.trivia.Choice
import com.privetec.android.speakerswire.models.trivia.TriviaSignal
import com.privetec.android.speakerswire.util.toIntOrZero

class TriviaQuestionViewModel(private val signal: TriviaSignal) {
    val visible = ObservableBoolean(false)
    val subtitle = ObservableField("")
    /**
     * A null question statement is replaced by an empty string, leaving just the number followed
     * by a period and space.
     */
    val heading: String
        get() = String.format(
            "%d. %s",
            signal.data?.questionNumber.toIntOrZero(),
            signal.data?.questionStatement.orEmpty()
        )

    val questionNumber: Int
        get() = signal.data?.questionNumber.toIntOrZero()

    /**
     * Stays null when data or choices is null, and builds a new array on each read.
     */
    val answers: Array<Choice>?
        get() = signal.data?.choices?.toTypedArray()

    val answerCount: Int
        get() = signal.data?.choices?.size.toIntOrZero()


    val questionId: String
        get() = signal.data?.questionId.orEmpty()
}
