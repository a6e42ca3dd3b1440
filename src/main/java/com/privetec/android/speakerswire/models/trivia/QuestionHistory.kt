/*
 * Records one past question as a pair: its id under q_id and the id under cc_id, both defaulting
 * to empty strings. Equality and hashing use both strings, so duplicate entries in a history list
 * compare equal. OperatorSignalDetailPayload's list equality relies on this.
 */
package com.privetec.android.speakerswire.models.trivia

import com.google.gson.annotations.SerializedName

class QuestionHistory(@SerializedName("cc_id")
                      val correct_choice_id: String = "",
                      @SerializedName("q_id")
                      val question_id: String = "") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuestionHistory) return false

        if (correct_choice_id != other.correct_choice_id) return false
        if (question_id != other.question_id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = correct_choice_id.hashCode()
        result = 31 * result + question_id.hashCode()
        return result
    }

    override fun toString(): String {
        return "QuestionHistory(correct_choice_id=$correct_choice_id, question_id=$question_id)"
    }

}
