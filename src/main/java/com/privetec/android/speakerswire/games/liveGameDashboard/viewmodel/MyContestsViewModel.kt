/*
 * Loads the user's contests through the repository on ioScope and publishes two UI states in
 * order. First, `contests` receives the active items, or a Loading or Failure state. Then the
 * expired items' ids are sent in a winnings request, and `contestsWithItems` receives those
 * expired items with their winnings merged in. Both states are posted from the background
 * coroutine. `contestsLiveData` is a separate source that observes the local database through
 * profileDao.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.games.liveGameDashboard.model.ContestWinningsInfo
import com.privetec.android.speakerswire.games.liveGameDashboard.model.UserContestsWinningInfoRequestBody
import com.privetec.android.speakerswire.games.liveGameDashboard.transformer.GameTypeUiModelTransformer
import com.privetec.android.speakerswire.games.liveGameDashboard.uimodel.ContestUIModel
import com.privetec.android.speakerswire.games.p2p.ContestRepository
import com.privetec.android.speakerswire.helper.BaseViewModel
import com.privetec.android.speakerswire.models.ContestInfo
import com.privetec.android.speakerswire.models.state.UiState
import com.privetec.android.speakerswire.repo.RepoResult
import com.privetec.android.speakerswire.util.toLongOrZero
import kotlinx.coroutines.launch

class MyContestsViewModel : BaseViewModel() {

    /**
     * Created lazily on first access and not touched by the network fetch below.
     */
    val contestsLiveData: LiveData<List<ContestInfo>> by lazy {
        SpeakerswireApplication.instance.appDatabase.profileDao().observeProfiles()
    }
    private val repository by lazy {
        ContestRepository.instance
    }
    private val networkUiModelTransformer by lazy { GameTypeUiModelTransformer.newInstance() }
    private val mutableContests = MutableLiveData<UiState>()
    val contests: LiveData<UiState> = mutableContests
    private val mutableContestsWithItems = MutableLiveData<UiState>()
    val contestsWithItems: LiveData<UiState> = mutableContestsWithItems
    /**
     * Runs as one coroutine, so the winnings request is sent only after the contest fetch
     * finishes. It is still sent when that fetch fails, but then with an empty id list.
     */
    fun getGameTypeListItems() {
        ioScope.launch {
            val result = repository.fetchMyContests()
            val contestIds = arrayListOf<String>()
            val contestList = arrayListOf<ContestUIModel>()
            val contestsState = if (result is RepoResult.Success) {
                result.response.data?.let {
                    val transformedItems = networkUiModelTransformer.transformNetworkToFilteredUiModel(it.contests, it.metadata)
                    // The first element of the transformer's pair is treated as active and the
                    // second as expired, and each is copied into a new ArrayList.
                    val activeItems = ArrayList(transformedItems.first)
                    val expiredItems = ArrayList(transformedItems.second)
                    contestList.addAll(expiredItems)
                    // Ids come from the expired items only, so winnings are merged into that
                    // list.
                    contestList.forEach { contestIds.add(it.contestId) }

                    // An empty active list is reported as Loading rather than as an empty data
                    // state.
                    return@let if (activeItems.isEmpty()) {
                        UiState.Success.Loading
                    } else {
                        WithContestsData(activeItems)
                    }
                } ?: UiState.Success.Loading
            } else {
                UiState.Failure.Unknown
            }
            // postValue is used rather than setValue so the state can be published from the
            // coroutine's thread.
            mutableContests.postValue(contestsState)
            val requestObject = UserContestsWinningInfoRequestBody(contestIds)
            val winningInfoState = when (val winningsResult = repository.getMyContestWinningInfo(requestObject)) {
                is RepoResult.Success -> {
                    // Any exception thrown while merging becomes Loading instead of a failure
                    // state.
                    try {
                        mergeContestDetails(contestList, winningsResult.response.data)
                    } catch (e: Exception) {
                        UiState.Success.Loading
                    }
                }
                else -> UiState.Failure.Unknown
            }
            mutableContestsWithItems.postValue(winningInfoState)
        }
    }

    /**
     * Updates the ContestUIModel objects in contestList in place and returns a state wrapping that
     * same list. A null list gives Failure.Unknown, and an empty list gives Loading even when
     * contestList has items. For example, if contestList holds A and B and the list has one
     * complete entry for B, only B gets winnings fields and the result is WithContestsData([A,
     * B]).
     */
    private fun mergeContestDetails(contestList: ArrayList<ContestUIModel>, list: List<ContestWinningsInfo>?): UiState {
        return list?.let { contestWinningInfoList ->
            // Only entries with an id, a winnings text and a winner flag are merged
            val contestWinningsInfoMap = HashMap<String?, ContestWinningsInfo>()
            contestWinningInfoList.forEach {
                if (it.contestId != null && it.winningsText != null && it.isWinner != null) {
                    // If two entries share an id, the later one overwrites the earlier one.
                    contestWinningsInfoMap[it.contestId] = it
                }
            }
            contestList.forEach { contestDisplayInfo ->
                contestWinningsInfoMap[contestDisplayInfo.contestId]?.let { contestWinningsInfo ->
                    contestDisplayInfo.winningText = contestWinningsInfo.winningsText
                    contestDisplayInfo.isWinner = contestWinningsInfo.isWinner
                    contestDisplayInfo.userScore = contestWinningsInfo.score.toLongOrZero()
                }
            }
            if (list.size > 0) {
                return@let WithContestsData(contestList)
            }
            UiState.Success.Loading
        } ?: UiState.Failure.Unknown
    }

    /**
     * Success state that carries a list of contest UI models, used both for the active list and
     * for the merged expired list.
     */
    data class WithContestsData(val data: ArrayList<ContestUIModel>) : UiState.Success()
}
