/*
 * Carries one answer to a question with the submitter's role; the answer id may be null and can be
 * changed.
 */
package com.privetec.android.speakerswire.games.trivia

data class AnswerSubmissionData(val questionId: String, var answerId: String?, val userRole: String)
