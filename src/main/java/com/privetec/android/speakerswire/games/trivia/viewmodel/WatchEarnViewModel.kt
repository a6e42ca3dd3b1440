/*
 * Defines an empty view model, and the application passed in is neither stored nor used.
 */
package com.privetec.android.speakerswire.games.trivia.viewModel

import android.app.Application
import androidx.lifecycle.ViewModel

class WatchEarnViewModel(application: Application) : ViewModel()
