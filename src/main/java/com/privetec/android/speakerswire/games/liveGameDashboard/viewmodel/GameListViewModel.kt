/*
 * Loads all contests off the main thread, turns them into an ordered tab list and posts the result
 * as a UiState through resultData. getGameTypeListItems drives the flow by fetching from the
 * repository, building the state in uiStateForResponse, then posting it. Both repositories and the
 * transformer are created lazily on first use. Each contest group is labelled with the total of
 * its cash rewards, with INR preferred over other currencies.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.privetec.android.speakerswire.config.FirebaseConfigManager
import com.privetec.android.speakerswire.games.liveGameDashboard.transformer.GameTypeUiModelTransformer
import com.privetec.android.speakerswire.games.liveGameDashboard.model.ContestsResponse
import com.privetec.android.speakerswire.games.liveGameDashboard.model.ContestsTabDataModel
import com.privetec.android.speakerswire.games.liveGameDashboard.model.ContestsTabItem
import com.privetec.android.speakerswire.games.liveGameDashboard.uimodel.ContestUIModel
import com.privetec.android.speakerswire.games.p2p.FirestoreConfigRepo
import com.privetec.android.speakerswire.helper.BaseViewModel
import com.privetec.android.speakerswire.repo.GameRepository
import com.privetec.android.speakerswire.repo.RepoResult
import com.privetec.android.speakerswire.models.state.UiState
import com.privetec.android.speakerswire.util.AppPreferences
import com.privetec.android.speakerswire.util.formatNumber
import kotlinx.coroutines.launch

class GameListViewModel: BaseViewModel() {

    /**
     * Carries the assembled tab data, with the sticky FAQ flag kept alongside the item list.
     */
    data class WithContestsData(val data: ContestsTabDataModel) : UiState.Success()

    private val repositoryDelegate = lazy { GameRepository.instance}
    private val referEarnRepoDelegate = lazy { FirestoreConfigRepo.instance }
    private val networkTransformerDelegate = lazy {
        GameTypeUiModelTransformer.newInstance()
    }


    private val repository: GameRepository by repositoryDelegate
    private val referEarnRepository : FirestoreConfigRepo by referEarnRepoDelegate
    private val networkUiModelTransformer by networkTransformerDelegate

    /**
     * Only ever written with postValue from ioScope, and observers read it through the read-only
     * resultData.
     */
    private val resultLiveData = MutableLiveData<UiState>()
    val resultData:LiveData<UiState> = resultLiveData


    fun getGameTypeListItems() {
        ioScope.launch {
            val gamesResponse = repository.fetchAllContests()
            val uistate = when(gamesResponse){
                is RepoResult.Success -> {
                    uiStateForResponse(gamesResponse.response.data)
                }
                is RepoResult.Error -> UiState.Failure.Unknown
            }
            // postValue is needed here because this coroutine runs on the IO scope, not the main
            // thread.
            resultLiveData.postValue(uistate)
        }
    }


    /**
     * A missing contest list, or a transformation that yields no groups, returns Success.Loading
     * rather than a failure.
     */
    suspend fun uiStateForResponse(contestsResponse: ContestsResponse?) : UiState{
        val response = contestsResponse?.contests
        val metaData = contestsResponse?.metadata
        if(response == null){
            return UiState.Success.Loading
        }

        val tabTransformation = networkUiModelTransformer.transformNetworkToUiModel(response,metaData)

        if(tabTransformation.isEmpty()){
            return UiState.Success.Loading
        }

        val contestItems = tabTransformation.map { contests ->
            ContestsTabItem.ContestListItem(contests, formatTotalAmount(contests))
        }
        // Defaults to true when the preference is unset, and while true, no FaqItem is added to
        // the list.
        val isStickyFaqHeaderEnabled = AppPreferences.getBoolean("show_p2p_sticky_faq_header_contests", true)
        val contestItemList:MutableList<ContestsTabItem> = mutableListOf()
        val bannerInfo = FirebaseConfigManager.getContestTabBannerInfo()
        // Final order is the top banner if present, refer-and-earn, the contest groups, the FAQ
        // when not sticky, then the bottom banner if present, and only the first banner in the
        // list is used.
        if (bannerInfo != null && bannerInfo.position == "top") {
            val banner = bannerInfo.bannerslist?.firstOrNull()
            if (banner != null) contestItemList.add(ContestsTabItem.BannerItem(banner))
        }
        contestItemList.add(ContestsTabItem.ReferEarnItem())
        contestItemList.addAll(contestItems)
        if (!isStickyFaqHeaderEnabled){
            contestItemList.add(ContestsTabItem.FaqItem())
        }
        if (bannerInfo != null && bannerInfo.position == "bottom") {
            val banner = bannerInfo.bannerslist?.firstOrNull()
            if (banner != null) contestItemList.add(ContestsTabItem.BannerItem(banner))
        }
        val resultItem = ContestsTabDataModel(isStickyFaqHeaderEnabled,contestItemList)
        return  WithContestsData(resultItem)
    }


    /**
     * Each call returns a new LiveData with no value yet, which the repository fills once its
     * fetch finishes.
     */
    fun getReferEarnBannerImageUrl(): LiveData<String?> {
        val result: MutableLiveData<String?> = MutableLiveData()
        ioScope.launch {
            referEarnRepository.fetchP2pReferNEarnBannerImageUrl(result)
        }
        return result
    }

    private fun formatTotalAmount(contests:ArrayList<ContestUIModel>): String? {
        val totalCashByCurrencyMap = sumCashByCurrency(contests)
        val currencyKeys = totalCashByCurrencyMap.keys
        if (currencyKeys.isEmpty()) {
            return null
        }
        // INR is shown whenever it is among the currencies
        val currency = if (currencyKeys.contains("INR")) "INR" else currencyKeys.first()
        val totalCash = totalCashByCurrencyMap[currency]
        return "$currency ${totalCash?.let { formatNumber(it) }}"
    }

    private fun sumCashByCurrency(contests: ArrayList<ContestUIModel>): Map<String, Double> {
        return HashMap<String,Double>().apply {
            contests.forEach {
                val currency = it.reward.unitCurrency

                // Only CASH rewards that have a currency are summed, so a group with none of them
                // gives an empty map and a null label.
                if (it.reward.unitType == "CASH" && currency != null) {
                    val amount = this[currency]
                    // The first amount for a currency starts its sum and later ones add to it, so
                    // 100 then 50 gives 150.
                    this[currency] = amount?.plus(it.reward.units) ?: it.reward.units
                }
            }
        }
    }
}
