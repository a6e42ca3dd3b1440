/*
 * Hands out one FeedViewModel held in an object, so every caller of this factory gets the same
 * instance.
 */
package com.privetec.android.speakerswire.ui.home.videofeed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

object FeedViewModelFactory: ViewModelProvider.Factory {
    private val sharedViewModel: FeedViewModel = FeedViewModel()

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class that FeedViewModel cannot be assigned to ends in a
        // ClassCastException.
        if(modelClass.isAssignableFrom(FeedViewModel::class.java)) {
            return sharedViewModel as T
        } else {
            throw ClassCastException("class can't be assigned")
        }
    }

}
