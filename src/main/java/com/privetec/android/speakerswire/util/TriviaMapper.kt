/*
 * Converts a trivia signal payload into the app's TriviaSignal, copying its timing and game fields
 * and, when present, its question. Localized texts are picked from per-language maps by
 * languageCode, with an empty string when that language is missing, and choices get number
 * prefixes from 1 in list order.
 */
package com.privetec.android.speakerswire.util

import com.privetec.android.speakerswire.models.trivia.Choice
import com.privetec.android.speakerswire.models.trivia.OperatorChoicePayload
import com.privetec.android.speakerswire.models.trivia.OperatorSignalDetailPayload
import com.privetec.android.speakerswire.models.trivia.SignalDetail as TriviaQuestion
import com.privetec.android.speakerswire.models.trivia.TriviaSignal
import com.privetec.android.speakerswire.models.trivia.TriviaSignalV2

object TriviaMapper {

    fun mapSignal(operatorSignalPayload: TriviaSignalV2, languageCode: String): TriviaSignal {
        val signal = TriviaSignal()
        signal.displayDuration = operatorSignalPayload.displayDuration
        signal.expireAtMillis = operatorSignalPayload.expireAtMillis
        signal.gameId = operatorSignalPayload.gameId
        signal.gameState = operatorSignalPayload.gameState
        signal.sendAt = operatorSignalPayload.sendAt
        signal.signalId = operatorSignalPayload.signalId
        // A null payload question leaves signal.data unset by this mapper.
        operatorSignalPayload.data?.let {
            signal.data = mapQuestion(it, languageCode)
        }
        return signal
    }

    private fun mapQuestion(operatorSignalDetailPayload: OperatorSignalDetailPayload, languageCode: String): TriviaQuestion {
        val question = TriviaQuestion()
        question.correctChoiceId = operatorSignalDetailPayload.correctChoiceId
        question.questionId = operatorSignalDetailPayload.questionId
        question.questionNumber = operatorSignalDetailPayload.questionNumber
        question.questionStatement = operatorSignalDetailPayload.questionStatement?.get(languageCode) ?: ""
        // Copied into a new mutable list rather than shared with the payload.
        question.questionsHistory = operatorSignalDetailPayload.questionsHistory?.toMutableList()
        operatorSignalDetailPayload.operatorChoices?.let {
            question.choices = mapOptions(it, languageCode).toMutableList()
        }
        return question
    }

    private fun mapOptions(list: List<OperatorChoicePayload>, languageCode: String): List<Choice> {
        // Prefixes count up from 1 on each call, e.g. three choices get "1", "2" and "3".
        var counter = 0
        return list.map {
            val choice = Choice()
            choice.choiceId = it.id
            choice.prefix = (++counter).toString()
            choice.count = it.count
            // A choice without text for languageCode gets an empty statement.
            choice.statement = it.statement[languageCode] ?: ""
            choice
        }
    }
}
