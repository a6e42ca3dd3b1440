/*
 * Callback contract for passing a chosen game language model to a listener.
 */
package com.privetec.android.speakerswire.games.trivia.ui

import com.privetec.android.speakerswire.models.trivia.GameLanguageModel

interface GameLanguageListener {
    fun onLanguageSelected(language: GameLanguageModel)
}
