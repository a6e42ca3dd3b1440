/*
 * Gson model of one trivia question: statement, number, choices, correct choice id and the
 * question history carried under key qh.
 */
package com.privetec.android.speakerswire.models.trivia

import com.google.gson.annotations.SerializedName

/**
 * Missing keys keep their defaults: an empty string, zero or null.
 */
data class SignalDetail(
    @SerializedName("question_id") var questionId: String = "",
    @SerializedName("question_statement") var questionStatement: String = "",
    @SerializedName("question_number") var questionNumber: Int = 0,
    @SerializedName("correct_choice_id") var correctChoiceId: String = "",
    @SerializedName("choices") var choices: MutableList<Choice>? = null,
    @SerializedName("qh") var questionsHistory: MutableList<QuestionHistory>? = null
)
