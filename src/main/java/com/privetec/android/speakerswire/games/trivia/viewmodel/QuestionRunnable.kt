/*
 * Runs as a scheduled task that asks the game repository to load the next trivia question into the
 * live data it is handed. The game id, url and question number come from the bundle.
 */
package com.privetec.android.speakerswire.games.trivia.viewModel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.privetec.android.speakerswire.games.trivia.utils.TaskScheduler
import com.privetec.android.speakerswire.models.trivia.TriviaSignalV2
import com.privetec.android.speakerswire.repo.GameRepository

class QuestionRunnable(liveData: MutableLiveData<TriviaSignalV2>, bundle: Bundle) : TaskScheduler.ModelTask(liveData, bundle) {

    /**
     * The cast is unchecked. It holds only while run receives the MutableLiveData<TriviaSignalV2> this task was
     * built with.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> run(liveData: MutableLiveData<T>, mBundle: Bundle) {
        // A missing key gives null for either string and 0 for the question number, and these are
        // passed on as they are.
        GameRepository.instance.loadNextQuestion(
            liveData as MutableLiveData<TriviaSignalV2?>,
            mBundle.getString("GAME_ID"),
            mBundle.getString("url"),
            mBundle.getInt("QUESTION_NO"))
    }
}
