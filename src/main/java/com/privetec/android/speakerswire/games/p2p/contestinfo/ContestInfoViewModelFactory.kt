/*
 * Lets ViewModelProvider build a ContestInfoViewModel bound to the given contest; requesting any
 * other view model class throws ClassCastException.
 */
package com.privetec.android.speakerswire.games.p2p.contestinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.privetec.android.speakerswire.games.liveGameDashboard.uimodel.ContestUIModel

class ContestInfoViewModelFactory(private val contest: ContestUIModel) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ContestInfoViewModel::class.java))
            // The cast is unchecked but holds, because the class check above passed.
            return ContestInfoViewModel(contest) as T
        else
            throw ClassCastException("class can't be assigned")
    }
}
