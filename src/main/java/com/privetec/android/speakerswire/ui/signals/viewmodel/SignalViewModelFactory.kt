/*
 * Every ViewModelProvider using this factory gets the same SignalViewModel, created once with the
 * object, so its signals and contests outlive any single screen; any other class throws
 * ClassCastException.
 */
package com.privetec.android.speakerswire.ui.signals.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

// Hands out one shared SignalViewModel instance
object SignalViewModelFactory : ViewModelProvider.Factory {

    private val sharedModel: SignalViewModel = SignalViewModel()

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This passes for SignalViewModel or any of its supertypes, such as ViewModel itself.
        if (modelClass.isAssignableFrom(SignalViewModel::class.java)) {
            return sharedModel as T
        } else {
            throw  ClassCastException("class can't be assigned")
        }
    }
}
