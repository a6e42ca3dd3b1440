/*
 * Builds SingleVideoActivityViewModel with a video id given at construction, so the view model can
 * take a constructor argument.
 */
package com.privetec.android.speakerswire.games.p2p

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class VideoDetailViewModelFactory(private val videoId: String) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(SingleVideoActivityViewModel::class.java)) {
            throw ClassCastException("class can't be assigned")
        }
        // This unchecked cast holds because the check above ensures T is a supertype of
        // SingleVideoActivityViewModel.
        return SingleVideoActivityViewModel(videoId) as T
    }
}
