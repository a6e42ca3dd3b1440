/*
 * Supports the win screen: getShareMessage asks GameRepository for a message of the given type
 * into shareMessageModel, and the transformer builds a WinnerUiModel from the signed-in user and a
 * winner model.
 */
package com.privetec.android.speakerswire.games.trivia.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.games.common.models2.WinnerUiModel
import com.privetec.android.speakerswire.models.ShareMessageModel
import com.privetec.android.speakerswire.models.trivia.WinnerModel
import com.privetec.android.speakerswire.network.ApiResponse
import com.privetec.android.speakerswire.repo.GameRepository
import com.privetec.android.speakerswire.util.toDoubleOrZero

class IWonViewModel : ViewModel() {

    val shareMessageModel = MutableLiveData<ApiResponse<ShareMessageModel>>()
    var currencyCode: String = ""
    fun getShareMessage(type: String): MutableLiveData<ApiResponse<ShareMessageModel>> {
        return GameRepository.instance.fetchShareMessage(shareMessageModel, type)
    }

    /**
     * Uses the currency argument, not the currencyCode field. A missing image URL becomes an empty
     * string, and the amount is formatted with two decimals in the default locale, so "USD" and
     * 12.5 give "USD 12.50".
     */
    fun winnerNwModelToUiModelTransformer(currency : String, model: WinnerModel?) = WinnerUiModel(
        imageUrl = UserManager.getInstance().user.originalImageUrl ?: "",
        userHandle = UserManager.getInstance().userHandle,
        amountWon = String.format(
            "%s %.2f",
            currency,
            model?.balance.toDoubleOrZero()
        )
    )
}
