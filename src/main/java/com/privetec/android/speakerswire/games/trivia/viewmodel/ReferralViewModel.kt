/*
 * Forwards referral actions to the game repository. Fetching share data fills the shared
 * referralModel, while applying a code returns a separate LiveData from the repository.
 */
package com.privetec.android.speakerswire.games.trivia.viewModel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.privetec.android.speakerswire.models.trivia.ReferralData
import com.privetec.android.speakerswire.network.ApiResponse
import com.privetec.android.speakerswire.repo.GameRepository

class ReferralViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * This is the holder that getShareMessage hands to the repository, so observers of it receive
     * the fetched result.
     */
    val referralModel = MutableLiveData<ApiResponse<ReferralGenerationModel>>()
    /**
     * A bindable flag that starts false, and nothing in this class changes it.
     */
    var codeGenerationInProgress = ObservableBoolean(false)

    fun getShareMessage(gameType: String) =
        GameRepository.instance.fetchReferralData(referralModel, gameType)

    /**
     * The result is whatever LiveData the repository returns for this request, not referralModel.
     */
    fun applyReferralCode(referralCode: String, gameType: String): MutableLiveData<ApiResponse<ReferralData>> {
        return GameRepository.instance.postReferralCode(referralCode, gameType)
    }
}
