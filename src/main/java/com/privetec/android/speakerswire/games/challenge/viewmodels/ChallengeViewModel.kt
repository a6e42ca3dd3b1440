/*
 * Loads challenge data from the game repository on a background coroutine, maps it into a mixed
 * list of item models, and publishes that list through LiveData for the screen to observe.
 */
package com.privetec.android.speakerswire.games.challenge.viewmodels

import androidx.lifecycle.MutableLiveData
import com.privetec.android.speakerswire.games.challenge.mapper.ChallengeMapper
import com.privetec.android.speakerswire.helper.BaseViewModel
import com.privetec.android.speakerswire.repo.GameRepository
import kotlinx.coroutines.launch

class ChallengeViewModel : BaseViewModel() {
    val challengeModels: MutableLiveData<ArrayList<Any>> = MutableLiveData()
    /**
     * The repository and mapper are created on first use, during the first load.
     */
    private val repository: GameRepository by lazy { GameRepository.instance }
    private val transformer by lazy { ChallengeMapper() }

    fun loadChallengeModels() {
        ioScope.launch {
            // postValue can be called off the main thread, and each call replaces the previously
            // posted list.
            challengeModels.postValue(transformer.buildItems(repository.getChallengesData()))
        }
    }
}
