/*
 * Loads one contest's results in a coroutine and exposes them as two LiveData streams. One is the
 * summary built by the mapper, the other is the list of winner rows. fetchContestResult posts the
 * summary first and the winners second. A null repository result posts nothing, so observers keep
 * their old values.
 */
package com.privetec.android.speakerswire.games.p2p.winner.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.privetec.android.speakerswire.games.p2p.ContestRepository
import com.privetec.android.speakerswire.games.p2p.mapper.ContestResultMapper as ContestResultUiModelTransformer
import com.privetec.android.speakerswire.helper.BaseViewModel
import kotlinx.coroutines.launch

class ContestWinnerViewModel : BaseViewModel() {

    private val contestResultData = MutableLiveData<ContestResultUIModel>()
    val contestResult : LiveData<ContestResultUIModel> = contestResultData

    /**
     * Lazy, so the mapper is only created on the first fetch.
     */
    private val uiTransformer: ContestResultUiModelTransformer by lazy { ContestResultUiModelTransformer.create() }
    private val winnersData = MutableLiveData<List<ContestWinnerInfoUIModel>>()
    val winners : LiveData<List<ContestWinnerInfoUIModel>> = winnersData

    fun fetchContestResult(contestId : String) {
        ioScope.launch {
            ContestRepository.instance.getContestData(contestId)?.let { result ->
                contestResultData.postValue(uiTransformer.map(result))
                // postValue lets these updates come from a background thread.
                winnersData.postValue(transformWinners(result))
            }
        }
    }

    private fun transformWinners(result: ContestResultInfoModel): List<ContestWinnerInfoUIModel> {
        return mutableListOf<ContestWinnerInfoUIModel>().apply {
            result.winnersInfo?.forEach {
                // A winner missing its handle or score throws here, so no winners list is posted,
                // although the summary above already was.
                add(ContestWinnerInfoUIModel("", it.userHandle!!, it.score!!))
            }
        }
    }
}
