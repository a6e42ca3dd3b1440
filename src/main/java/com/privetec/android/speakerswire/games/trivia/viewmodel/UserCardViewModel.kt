/*
 * Loads user card details for a game type through the repository into one LiveData that this view
 * model keeps between calls.
 */
package com.privetec.android.speakerswire.games.trivia.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.privetec.android.speakerswire.models.trivia.UserCardInfoModel
import com.privetec.android.speakerswire.network.ApiResponse
import com.privetec.android.speakerswire.repo.GameRepository

class UserCardViewModel : ViewModel() {

    var userInfoObservable = MutableLiveData<ApiResponse<List<UserCardInfoModel>>>()

    /**
     * Each refresh hands the same userInfoObservable to the repository, so observers attached to
     * it stay in place across refreshes.
     */
    fun refreshData(gameType: String): MutableLiveData<ApiResponse<List<UserCardInfoModel>>> {
        return GameRepository.instance.loadUserCardDetails(userInfoObservable, gameType)
    }
}
