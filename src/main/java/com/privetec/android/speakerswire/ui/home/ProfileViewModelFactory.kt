/*
 * Builds a ProfileViewModel for the given user id and handle.
 */
package com.privetec.android.speakerswire.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ProfileViewModelFactory(
        private val userId: Long,
        private val handle: String) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Ignores modelClass and returns a ProfileViewModel for any request.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ProfileViewModel(userId, handle) as T
}
