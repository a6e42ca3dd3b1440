/*
 * Backs a bingo game screen by caching each card's metadata in a concurrent map keyed by card id
 * and publishing results to the UI through LiveData fields. loadGridUiData and loadCardCell fill
 * the cache on the IO scope, and the marking, claiming and counting methods read it, so they see a
 * card only after one of those loads has stored it. fetchAppConfig reads the worker delays from
 * the key-value store, and scheduleStatWorker uses whatever values are present when it is called.
 * Claim outcomes reach the UI as small integer states on claimResultLiveData.
 */
package com.privetec.android.speakerswire.games.bingo.binders

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.privetec.android.speakerswire.analytics2.AnalyticsLogger
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.db.dao.getLong
import com.privetec.android.speakerswire.games.bingo.BingoCardUtils
import com.privetec.android.speakerswire.games.bingo.model.ui.CardDefinition
import com.privetec.android.speakerswire.games.bingo.model.ui.ClaimResWrapper
import com.privetec.android.speakerswire.games.bingo.model.ui.MetaData
import com.privetec.android.speakerswire.games.bingo.models.PotSgModel
import com.privetec.android.speakerswire.games.bingo.patterns.BingoPatterns
import com.privetec.android.speakerswire.games.bingo.worker.BingoStatWorker
import com.privetec.android.speakerswire.helper.BaseViewModel
import com.privetec.android.speakerswire.models.bingo.ClaimRequest
import com.privetec.android.speakerswire.models.bingo.NetworkCurrSequence
import com.privetec.android.speakerswire.repo.BingoRepository
import com.privetec.android.speakerswire.util.toIntOrZero
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class BingoViewModel : BaseViewModel() {

    // Written by the grid loads on IO while the main thread and other loads read it.
    private val gridCards: MutableMap<String, MetaData> = ConcurrentHashMap()

    /**
     * The first value is the flag loadGrid returns with the grid, and the second is the card
     * definitions from that load.
     */
    val cardsLiveData: MutableLiveData<Pair<Boolean, List<CardDefinition>>> = MutableLiveData()

    val cardLiveData: MutableLiveData<CardDefinition> = MutableLiveData()

    val gridPresentLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val sequenceIndexLiveData: MutableLiveData<NetworkCurrSequence> = MutableLiveData()

    val gridsLiveData: MutableLiveData<List<PotSgModel>> = MutableLiveData()

    val claimResultLiveData: MutableLiveData<ClaimResWrapper> = MutableLiveData()

    val indexLiveData: MutableLiveData<Int> = MutableLiveData()

    val cellClickLiveData: MutableLiveData<SelectedNumberInfo> = MutableLiveData()

    val cardSelectionLiveData: MutableLiveData<CardDefinition> = MutableLiveData()

    val toastLiveData: MutableLiveData<ClaimProgress> = MutableLiveData()

    /**
     * These defaults of 45 and 5 minutes apply until fetchAppConfig overwrites them.
     */
    private var statDelayMinutes = 45L

    private var backoffDelayMinutes = 5L

    private val appConfigDao by lazy {
        SpeakerswireApplication.instance.appDatabase.keyValueDao()
    }

    val appConfigLoadedLiveData: MutableLiveData<Boolean> = MutableLiveData()

    fun fetchAppConfig() {
        ioScope.launch {
            statDelayMinutes = appConfigDao.getLong("STAT_DELAY_IN_MIN", 45)
            backoffDelayMinutes = appConfigDao.getLong("BACKOFF_DELAY_IN_MIN", 5)
            // This is posted only after both delays are read, so observers can wait for it before
            // calling scheduleStatWorker.
            appConfigLoadedLiveData.postValue(true)
        }
    }

    /**
     * The worker runs once a network is connected, after the initial delay, and retries with
     * exponential backoff. With the defaults, the first run comes 45 minutes after enqueueing and
     * retries start at 5 minutes, then grow exponentially.
     */
    fun scheduleStatWorker(gameId: String) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val statReq = OneTimeWorkRequest.Builder(BingoStatWorker::class.java)
            .setConstraints(constraints)
            .setInputData(buildGameIdData(gameId))
            .setInitialDelay(statDelayMinutes, TimeUnit.MINUTES)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, backoffDelayMinutes, TimeUnit.MINUTES)
            .build()
        WorkManager.getInstance().enqueue(statReq)
    }

    fun buildGameIdData(gameId: String): Data {
        // BingoStatWorker receives the game id under the key "GAME_ID".
        return Data.Builder().putString("GAME_ID", gameId).build()
    }

    fun selectCell(position: Int, gameId: String, cardId: String) {
        ioScope.launch {
            // If the card has not been loaded into gridCards, the metadata argument is null.
            BingoRepository.instance.markCell(gameId, cardId, position, gridCards[cardId])
        }
    }

    private fun consumeLife(position: Int, gameId: String, cardId: String) {
        ioScope.launch {
            BingoRepository.instance.markColumn(gameId, cardId, position, gridCards[cardId])
        }
    }

    /**
     * Returns whether BingoCardUtils.isClaimPending holds for the cached metadata, and false for
     * an unknown card. The repository write is only launched, not awaited, so the return does not
     * wait for markColumn.
     */
    fun claimCell(position: Int, gameId: String, cardId: String): Boolean {
        val isMarked = gridCards[cardId]?.let {
            BingoCardUtils.isClaimPending(it)
        } ?: false
        if (isMarked) {
            consumeLife(position, gameId, cardId)
        }
        return isMarked
    }

    /**
     * Does nothing for an uncached card. A blocked life posts state 6 before any network call.
     * Otherwise the server is asked only when isClaimTypeEmpty holds, and state 1 is posted when
     * it does not.
     */
    fun saveClaim(claimType: Int, gameId: String, currentIndex: Int, lifeBlocked: Boolean, card: CardDefinition) {
        ioScope.launch {
            gridCards[card.cardId]?.let { metaData ->
                val claimMask = BingoPatterns.maskByIndex.get(claimType)
                if (lifeBlocked) {
                    claimResultLiveData.postValue(ClaimResWrapper(claimMask, 6, card))
                    return@launch
                }
                if (BingoCardUtils.isClaimTypeEmpty(claimMask, metaData)) {
                    // The request carries the numbers under the claim mask and the caller's
                    // current sequence index.
                    val req = ClaimRequest(gameId, card.cardId, claimType, BingoCardUtils.getClaimedNumbers(claimMask, metaData), currentIndex)
                    val claimResponse = BingoRepository.instance.claimBingo(req)

                    val hashMap = Bundle()
                    hashMap.putString("SaveClaimResponseCode", claimResponse.response.statusCode.toString())
                    AnalyticsLogger.logEvent("BingoClaimLocally", hashMap)

                    when (claimResponse.response.statusCode) {
                        // Only these two codes mark the row locally, before posting.
                        // responseCodeMap turns 200 into state 3 and 20105 into state 5, so the
                        // fallback of 3 is never used here.
                        200, 20105 -> {
                            BingoRepository.instance.markRow(gameId, card.cardId, claimMask, metaData)
                            claimResultLiveData.postValue(ClaimResWrapper(claimMask, responseCodeMap[claimResponse.response.statusCode] ?: 3, card))
                        }
                        -101 -> {
                            // This code posts state 7 and leaves the card unmarked.
                            claimResultLiveData.postValue(ClaimResWrapper(claimMask, 7, card))
                        }
                        else -> {
                            // Codes 20193, 20103, 20108 and 20109 map to states 4, 6, 2 and 2, and
                            // any unlisted code falls back to 2.
                            claimResultLiveData.postValue(ClaimResWrapper(claimMask, responseCodeMap[claimResponse.response.statusCode] ?: 2, card))
                        }
                    }
                } else {
                    claimResultLiveData.postValue(ClaimResWrapper(claimMask, 1, card))
                }
            }
        }
    }

    // Maps claim response codes to the claim result state shown to the user
    private val responseCodeMap: Map<Int, Int> = mapOf(
            200 to 3,
            20193 to 4,
            20103 to 6,
            20108 to 2,
            20105 to 5,
            20109 to 2
    )

    /**
     * Returns true only when every bit of the claim mask is set in claims. For example, mask
     * 0b0110 with claims 0b0111 gives true, and with claims 0b0100 gives false. A claims value of
     * -1 or an uncached card gives false.
     */
    fun isCellMarked(cardId: String, claimType: Int): Boolean {
        return gridCards[cardId]?.let {
            if (it.claims == -1) return false
            val mask = BingoPatterns.maskByIndex.get(claimType)
            (it.claims and mask) == mask
        } ?: false
    }

    /**
     * Each card's metadata is stored before the list is posted, so observers of cardsLiveData can
     * query the cache. Entries for ids not in this load stay in gridCards.
     */
    fun loadGridUiData(gameId: String, allowedClaims: Int) {
        ioScope.launch {
            val gridData = BingoRepository.instance.loadGrid(gameId, allowedClaims)
            val cardDefList: MutableList<CardDefinition> = mutableListOf()
            gridData.second.forEach {
                gridCards[it.cardDefinition.cardId] = it.metaData
                cardDefList.add(it.cardDefinition)
            }
            cardsLiveData.postValue(Pair(gridData.first, cardDefList))
        }
    }

    fun loadCardCell(gameId: String, cardId: String, allowedClaims: Int) {
        ioScope.launch {
            // A null result from loadCell leaves the cache and cardLiveData unchanged.
            val cardDef = BingoRepository.instance.loadCell(gameId, cardId, allowedClaims)
            cardDef?.let {
                gridCards[it.cardDefinition.cardId] = it.metaData
                cardLiveData.postValue(it.cardDefinition)
            }
        }
    }

    fun loadSequenceIndex(gameId: String) {
        ioScope.launch {
            val statModel = BingoRepository.instance.fetchCurrentSequence(gameId)

            val sequenceModelDb = BingoRepository.instance.getSequence(gameId)
            if (null != sequenceModelDb) {
                // A locally saved sequence that is ahead of the fetched index replaces it, unless
                // the fetched index is -2. For example, fetched 10 with stored 14 posts 14, while
                // fetched -2 is kept. A null statModel is posted as it is.
                if (statModel?.currentIndex.toIntOrZero() < sequenceModelDb.currentSequence && statModel?.currentIndex.toIntOrZero() != -2)
                    if (null != statModel)
                        statModel.currentIndex = sequenceModelDb.currentSequence
            }
            sequenceIndexLiveData.postValue(statModel)
        }
    }

    fun getFirstCardNumbers(): List<Int>? {
        // ConcurrentHashMap does not iterate in insertion order, so with several cards the
        // returned sequence may come from any of them. An empty map returns null.
        gridCards.forEach { return it.value.sequence }
        return null
    }

    fun checkGridPresentLocally(gameId: String) {
        ioScope.launch {
            val isGridPresent = BingoRepository.instance.hasPendingEntries(gameId)
            gridPresentLiveData.postValue(isGridPresent)
        }
    }

    /**
     * Marked counts come from the cached metadata. The second count comes from the last delivered
     * cardsLiveData value and counts cells whose value is not -1, and it is 0 if nothing has been
     * delivered yet.
     */
    fun countCells(): Pair<Int, Int> {
        var markedCells = 0
        var unmarkedCelles = 0
        gridCards.keys.map {
            markedCells += BingoCardUtils.countMarkedCellsOf(gridCards[it])
        }
        cardsLiveData.value?.let { (_, list) ->
            list.forEach {
                unmarkedCelles += it.gridData.filter { cell -> cell.value != -1 }.size
            }
        }

        return Pair(markedCells.toIntOrZero(), unmarkedCelles.toIntOrZero())
    }

    fun countCellMarks(): Int {
        var markedCells = 0
        gridCards.map {
            // Sums each cached card's count and returns 0 when nothing has been loaded.
            markedCells += BingoCardUtils.countMarkedCells(it.value)
        }
        return markedCells
    }

    fun postSequenceIndex(index: Int) {
        // setValue takes effect at once, but it must be called on the main thread, as must
        // selectCard and postToast.
        indexLiveData.value = index
    }

    fun onCellClick(view: View, position: Int, card: CardDefinition) {
        // postValue here means it can be called from any thread, and the value arrives on the main
        // thread later.
        cellClickLiveData.postValue(SelectedNumberInfo(view, position, card))
    }

    fun selectCard(cardDefinition: CardDefinition) {
        cardSelectionLiveData.value = cardDefinition
    }

    fun postToast(isGridAvailable: Boolean, isValidResponse: Boolean) {
        toastLiveData.value = ClaimProgress(isGridAvailable, isValidResponse)
    }

    fun saveLastIndex(lastIndex: Int, gameId: String) {
        ioScope.launch {
            // The saved index is what loadSequenceIndex later compares with the fetched index.
            BingoRepository.instance.saveSequence(lastIndex, gameId)
        }
    }
}
