/*
 * Fetches winner statistics for a game through the repository into the gameStats LiveData it
 * holds, and also keeps a currency code string.
 */
package com.privetec.android.speakerswire.games.trivia.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.privetec.android.speakerswire.models.trivia.WinnerUserModel
import com.privetec.android.speakerswire.network.ApiResponse
import com.privetec.android.speakerswire.repo.GameRepository

class WinnerBoardViewModel(application: Application) : AndroidViewModel(application) {

    var gameStats = MutableLiveData<ApiResponse<WinnerUserModel>>()

    /**
     * Starts as an empty string and is never set within this class.
     */
    var currencyCode  = ""

    /**
     * The game id and sub type go to the repository along with gameStats, and the result comes
     * back typed as read-only LiveData.
     */
    fun refreshData(gameId: String, gameSubType: Int): LiveData<ApiResponse<WinnerUserModel>> {
        return GameRepository.instance.fetchGameStatistics(gameId, gameSubType, gameStats)
    }

}
