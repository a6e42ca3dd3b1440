/*
 * Backs the cash-out screen with payment options, transaction results and the cheapest cash
 * package price. fetchAllPackages runs the package request in ioScope, reduces the result to a
 * UiState and posts it to packagesUiState, while refreshData and doTransaction hand their LiveData
 * to GameRepository instead.
 */
package com.privetec.android.speakerswire.games.trivia.viewModel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.privetec.android.speakerswire.games.p2p.ContestRepository
import com.privetec.android.speakerswire.games.p2p.model2.MarketplacePackageNwModel
import com.privetec.android.speakerswire.helper.BaseViewModel
import com.privetec.android.speakerswire.models.state.UiState
import com.privetec.android.speakerswire.models.trivia.CashoutModel
import com.privetec.android.speakerswire.models.trivia.TransactionModel
import com.privetec.android.speakerswire.network.ApiResponse
import com.privetec.android.speakerswire.repo.GameRepository
import com.privetec.android.speakerswire.repo.RepoResult
import kotlinx.coroutines.launch

class CashOutViewModel : BaseViewModel() {

    var paymentOptions = MutableLiveData<ApiResponse<CashoutModel>>()
    var transaction = MutableLiveData<ApiResponse<Any>>()
    /**
     * Nothing in this class changes these flags; transactionInProgress starts false and
     * paymentOptionsInProgress starts true.
     */
    var transactionInProgress: ObservableBoolean = ObservableBoolean(false)
    var paymentOptionsInProgress: ObservableBoolean = ObservableBoolean(true)

    private val _packagesUiState = MutableLiveData<UiState>()
    val packagesUiState: LiveData<UiState> = _packagesUiState

    fun fetchAllPackages() {
        ioScope.launch {
            val uiState = when (val repoResult = ContestRepository.instance.fetchAllMarketplacePackages()) {
                is RepoResult.Success -> {
                    val packages = repoResult.response.data
                    // A null or empty package list yields UiState.Success.Loading rather than a
                    // price.
                    if (packages != null && packages.isNotEmpty())
                        smallestCashPackage(packages)
                    else
                        UiState.Success.Loading
                }

                is RepoResult.Error -> UiState.Failure.Unknown
            }
            // postValue is used because the coroutine may not be running on the main thread.
            _packagesUiState.postValue(uiState)
        }
    }

    fun smallestCashPackage(packages : List<MarketplacePackageNwModel>?) : UiState{
        // If no package has type CASH with both fields set, lowest stays Double.MAX_VALUE and is
        // returned as is.
        var lowest = Double.MAX_VALUE
        if (packages != null) {
            for (mktPackage in packages) {
                val type = mktPackage.costUnit?.unitType
                val amount = mktPackage.costUnit?.unitValue
                // continue skips a package missing a type or amount, so later cash packages are
                // still considered.
                if (type == null || amount == null)
                    continue
                // Exact, case-sensitive match. Example: CASH 5.0, COINS 1.0, CASH 2.5 gives 2.5,
                // because the coins package is ignored.
                if (type == "CASH")
                    if (amount < lowest) {
                        lowest = amount
                    }
            }
        }
        return WithPackagesData(data = lowest)
    }

    data class WithPackagesData(val data : Double) : UiState.Success()

    fun refreshData(
        userId: String,
        currencyCode: String,
        gameType: String
    ): LiveData<ApiResponse<CashoutModel>> {
        return GameRepository.instance
            .fetchPaymentOptions(paymentOptions, userId, currencyCode, gameType)
    }

    fun doTransaction(transactionModel: TransactionModel, gameType: String) {
        // The transaction LiveData is passed along with the model, and this method returns
        // nothing.
        GameRepository.instance.startTransaction(transaction, transactionModel, gameType)
    }
}
