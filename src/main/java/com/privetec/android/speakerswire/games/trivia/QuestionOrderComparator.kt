/*
 * Orders trivia signals, which may be null, by question number, and within the same question
 * number puts DISPLAY_QUESTION signals ahead of the rest.
 */
package com.privetec.android.speakerswire.games.trivia

import com.privetec.android.speakerswire.models.trivia.TriviaSignal
import com.privetec.android.speakerswire.util.toIntOrZero

class QuestionOrderComparator : Comparator<TriviaSignal?> {

    override fun compare(o1: TriviaSignal?, o2: TriviaSignal?): Int {
        // For the same question number, a DISPLAY_QUESTION signal sorts first
        if(o1?.data?.questionNumber == o2?.data?.questionNumber) return (o2?.gameState == "DISPLAY_QUESTION").compareTo(o1?.gameState == "DISPLAY_QUESTION")
        // Numbers are converted with toIntOrZero before subtracting; for question numbers 3 and 5
        // the result is -2, so 3 comes first.
        return (o1?.data?.questionNumber.toIntOrZero()) - (o2?.data?.questionNumber.toIntOrZero())
    }

}
