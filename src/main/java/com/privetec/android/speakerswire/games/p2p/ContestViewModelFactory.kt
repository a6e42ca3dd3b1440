/*
 * Builds a P2PGameViewModel from the stored contest type and id, whatever modelClass is requested,
 * and casts it unchecked to the requested type T.
 */
package com.privetec.android.speakerswire.games.p2p

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.privetec.android.speakerswire.games.p2p.viewmodel.P2PGameViewModel

class ContestViewModelFactory(
    private val contestType: String,
    private val contestId: String
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return P2PGameViewModel(
            contestType,
            contestId
        ) as T
    }
}
