/*
 * Builds a TriviaViewModel for any requested class and seeds it with a new GameState that is
 * already marked initialized.
 */
package com.privetec.android.speakerswire.games.trivia.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.privetec.android.speakerswire.games.GameState

class TriviaVMFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val gameState = GameState().apply { markInitialized() }
        // The cast is unchecked, so asking for another ViewModel type fails only where the caller
        // uses the result.
        return TriviaViewModel(gameState) as T
    }
}
