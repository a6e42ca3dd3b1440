/*
 * Pages the user's uploaded videos into one growing list, tracks whether more pages remain, and
 * refreshes the game cards. getUploadedVideos runs the repository call on Dispatchers.IO and then
 * assigns value on mainScope. Page 0 replaces the list and later pages append to it, so page 0
 * must be loaded first.
 */
package com.privetec.android.speakerswire.swooperstar.viewmodel

import androidx.lifecycle.MutableLiveData
import com.privetec.android.speakerswire.helper.BaseViewModel
import com.privetec.android.speakerswire.models.trivia.GamesData
import com.privetec.android.speakerswire.repo.GameRepository
import com.privetec.android.speakerswire.swooperstar.repo.SwooperStarRepository
import com.privetec.android.speakerswire.swooperstar.models.SwooperstarBroadcastDetail
import com.privetec.android.speakerswire.util.orFalse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SwooperStarDashboardVM : BaseViewModel() {

    val hasNextPage = MutableLiveData<Boolean>()
    var uploadedVideos = MutableLiveData<ArrayList<SwooperstarBroadcastDetail>?>()
    var games = MutableLiveData<ArrayList<GamesData>>()

    fun getUploadedVideos(
        gameId: String,
        page: Int = 0,
        size: Int = 20
    ) {
        mainScope.launch {
            val swooperStarInfraResult =
                withContext(Dispatchers.IO) {
                    SwooperStarRepository.instance.fetchUploadedVideos(gameId, page, size)
                }

            val data = swooperStarInfraResult.response?.data
            if (swooperStarInfraResult.exception == null && data != null) {

                // For example, page 0 with 20 items sets a list of 20. Page 1 with 20 more adds
                // them to that same list, giving 40, and reassigns it so observers are notified.
                uploadedVideos.value = when (data.pageNumber) {
                    0 -> {
                        data.content
                    }
                    else -> {
                        uploadedVideos.value.apply {
                            val pageVideos = data.content
                            // If an earlier failure set the list to null, a later page adds
                            // nothing and the value stays null.
                            if (pageVideos != null && this != null) {
                                this.addAll(pageVideos)
                            }
                        }
                    }
                }
                hasNextPage.value = !(data.isLast.orFalse())
            } else {
                // Clearing the list and setting hasNextPage to false stops further paging until
                // page 0 is requested again.
                uploadedVideos.value = null
                hasNextPage.value = false
            }
        }
    }

    fun refreshGameDetail() {
        ioScope.launch {
            val gameInfraResult = GameRepository.instance.getGameCardDetailsForSwooperstar()
            // A null result posts null games.
            games.postValue(gameInfraResult?.games)
        }
    }
}
