/*
 * Builds the WatchTimeTracker view model with the analytics config passed to this factory, because
 * it needs a constructor argument.
 */
package com.privetec.android.speakerswire.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.privetec.android.speakerswire.models.AnalyticsConfigModel
import com.privetec.android.speakerswire.ui.home.videofeed.WatchTimeTracker

class AnalyticsViewModelFactory(private val analyticsConfig: AnalyticsConfigModel) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes when the requested class is WatchTimeTracker or one of its supertypes,
        // such as ViewModel itself; any other class throws.
        if (modelClass.isAssignableFrom(WatchTimeTracker::class.java))
            return WatchTimeTracker(analyticsConfig) as T
        else
            throw ClassCastException("class can't be assigned")
    }
}
