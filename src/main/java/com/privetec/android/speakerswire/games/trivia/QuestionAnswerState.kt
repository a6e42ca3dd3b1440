/*
 * Wraps the integer answer state of one trivia question.
 */
package com.privetec.android.speakerswire.games.trivia

data class QuestionAnswerState(val answerState: Int)
