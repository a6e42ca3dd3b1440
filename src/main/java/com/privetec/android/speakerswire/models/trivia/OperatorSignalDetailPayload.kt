/*
 * Carries one question signal: its id, statement map, question number, the id under cc_id, its
 * answer choices and a history of earlier questions. The list fields compare element by element
 * and in order, using OperatorChoicePayload and QuestionHistory equality. Two payloads therefore
 * match only when their choices and their history match entry for entry. A nullable field hashes
 * as 0 when it is null.
 */
package com.privetec.android.speakerswire.models.trivia

import com.google.gson.annotations.SerializedName
import java.util.HashMap

/**
 * questionStatement defaults to an empty map, but an explicit JSON null replaces it with null, so
 * equals and hashCode treat it as nullable. operatorChoices and questionsHistory stay null when
 * their keys are absent.
 */
class OperatorSignalDetailPayload(@SerializedName("q_id")
                                  val questionId: String = "",
                                  @SerializedName("q_stmt")
                                  val questionStatement: HashMap<String, String>? = HashMap(),
                                  @SerializedName("q_num")
                                  val questionNumber: Int = 0,
                                  @SerializedName("cc_id")
                                  val correctChoiceId: String = "",
                                  @SerializedName("choices")
                                  val operatorChoices: List<OperatorChoicePayload>? = null,
                                  @SerializedName("qh")
                                  val questionsHistory: List<QuestionHistory>? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OperatorSignalDetailPayload) return false

        if (questionId != other.questionId) return false
        if (questionStatement != other.questionStatement) return false
        if (questionNumber != other.questionNumber) return false
        if (correctChoiceId != other.correctChoiceId) return false
        if (operatorChoices != other.operatorChoices) return false
        if (questionsHistory != other.questionsHistory) return false

        return true
    }

    override fun hashCode(): Int {
        var result = questionId.hashCode()
        result = 31 * result + (questionStatement?.hashCode() ?: 0)
        result = 31 * result + questionNumber
        result = 31 * result + correctChoiceId.hashCode()
        result = 31 * result + (operatorChoices?.hashCode() ?: 0)
        result = 31 * result + (questionsHistory?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OperatorSignalDetailPayload(questionId=$questionId, questionStatement=$questionStatement, questionNumber=$questionNumber, correctChoiceId=$correctChoiceId, operatorChoices=$operatorChoices, questionsHistoryQuestionHistoryPayload=$questionsHistory)"
    }

}
