/*
 * Loads marketplace packages in a coroutine on ioScope and publishes them as a UiState through
 * packages. Network models become UI models, and any package or unit missing a required field is
 * dropped. The path runs from fetchAllPackages to packages(), which calls packageNwToDomain for
 * each package, which calls unitNwToDomain for each item. For trivia payment options,
 * triviaLiveData is passed to GameRepository.fetchPaymentOptions and its LiveData result is
 * returned.
 */
package com.privetec.android.speakerswire.games.p2p

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.privetec.android.speakerswire.games.p2p.model2.MarketplacePackageNwModel
import com.privetec.android.speakerswire.games.p2p.model2.MarketplacePackageUIModel
import com.privetec.android.speakerswire.games.p2p.model2.MarketplacePackageUnit as MarketplacePackageUnitNwModel
import com.privetec.android.speakerswire.games.p2p.model2.MarketplacePackageUnitUIModel
import com.privetec.android.speakerswire.helper.BaseViewModel
import com.privetec.android.speakerswire.models.state.UiState
import com.privetec.android.speakerswire.models.trivia.CashoutModel
import com.privetec.android.speakerswire.network.ApiResponse
import com.privetec.android.speakerswire.repo.GameRepository
import com.privetec.android.speakerswire.repo.RepoResult
import com.privetec.android.speakerswire.util.firstNonNull

import kotlinx.coroutines.launch

class MarketPlaceViewModel : BaseViewModel() {
    /**
     * Written only with postValue from coroutines and exposed read-only as packages.
     */
    private val packagesLiveData = MutableLiveData<UiState>()
    val packages : LiveData<UiState> = packagesLiveData
    val triviaLiveData = MutableLiveData<ApiResponse<CashoutModel>>()
    val loading = ObservableBoolean(true)


    fun fetchTrivia( userId: String,
                     currencyCode: String,
                     gameType: String): LiveData<ApiResponse<CashoutModel>> = GameRepository.instance
        .fetchPaymentOptions(triviaLiveData,userId, currencyCode,gameType)

    /**
     * A null or empty data list posts UiState.Success.Loading rather than a failure, and a
     * repository error posts UiState.Failure.Unknown. postValue lets the update be made from the
     * coroutine's thread.
     */
    fun fetchAllPackages() {
        ioScope.launch{
            when(val pkgFetchResult = ContestRepository.instance.fetchAllMarketplacePackages()){
                is RepoResult.Success -> {
                    val backendPackages = pkgFetchResult.response.data
                    packagesLiveData.postValue(if(backendPackages.isNullOrEmpty()){
                        UiState.Success.Loading
                    } else {
                        packages(backendPackages)
                    })
                }
                is RepoResult.Error -> {
                    packagesLiveData.postValue(UiState.Failure.Unknown)
                }
            }
        }
    }

    fun getUserBalance(userId : Int) {
        ioScope.launch {
            ContestRepository.instance.userBalances()
        }
    }
    /**
     * Returns WithPackagesData only when at least one package converts, keeping input order. A
     * null list, or a list where every package fails conversion, yields UiState.Failure.Unknown.
     */
    private fun packages(packages : List<MarketplacePackageNwModel>?) : UiState {
        return if(packages != null) {
            // Packages that cannot be converted are skipped
            val pkgList = ArrayList<MarketplacePackageUIModel>()
            for (pkg in packages) {
                val packageBuilt = packageNwToDomain(pkg)
                if(packageBuilt != null) {
                    pkgList.add(packageBuilt)
                }
            }
            return if(pkgList.size > 0) {
                WithPackagesData(pkgList)
            } else {
                UiState.Failure.Unknown
            }
        } else {
            UiState.Failure.Unknown
        }
    }
    /**
     * Rejects the package if any required field is null or items is empty. costUnit's currency and
     * the disabled image URL may be null.
     */
    private fun packageNwToDomain(pkg : MarketplacePackageNwModel?) : MarketplacePackageUIModel? {
        return if (pkg == null ||
            pkg.packageId == null ||
            pkg.packageName == null ||
            pkg.packageImageUrl == null ||
            pkg.costUnit == null ||
            pkg.costUnit.unitType == null ||
            pkg.costUnit.unitValue == null ||
            pkg.validityStart == null ||
            pkg.validityEnd == null ||
            pkg.items == null ||
            pkg.items.size <= 0) {
            null
        } else {
            // Id, name, image, disabled image, item costUnit (unitType, unitValue, unitCurrency), validity start, validity end, units
            val unitList = ArrayList<MarketplacePackageUnitUIModel>()
            for (unit in pkg.items) {
                val unitModel = unitNwToDomain(unit)
                if (unitModel != null) {
                    unitList.add(unitModel)
                }
            }
            // A package with items is still dropped when none of them converts; for example, two
            // items that both lack unitValue leave unitList empty.
            if(unitList.size <= 0) {
                null
            } else {
                val cost = MarketplacePackageUnitUIModel(pkg.costUnit.unitType, pkg.costUnit.unitValue, pkg.costUnit.unitCurrency)
                // For the disabled image slot, disabledPackageImageUrl is combined with
                // packageImageUrl through firstNonNull.
                MarketplacePackageUIModel(pkg.packageId, pkg.packageName, pkg.packageImageUrl, pkg.disabledPackageImageUrl firstNonNull pkg.packageImageUrl, cost, pkg.validityStart, pkg.validityEnd, unitList)
            }
        }
    }
    /**
     * Only unitType and unitValue are required. unitCurrency may be null and is passed through
     * unchanged.
     */
    private fun unitNwToDomain(unit : MarketplacePackageUnitNwModel?) : MarketplacePackageUnitUIModel? {
        return if(unit == null ||
            unit.unitType == null ||
            unit.unitValue == null) {
            null
        } else {
            MarketplacePackageUnitUIModel(unit.unitType, unit.unitValue, unit.unitCurrency)
        }
    }

    /**
     * Success state carrying the converted packages, delivered to observers of packages.
     */
    data class WithPackagesData(val data : ArrayList<MarketplacePackageUIModel>) : UiState.Success()

}
