/*
 * Keeps a card game's round and sub-round records in two local database tables and calls the game
 * server for the next round, round details, bets, folds, card-life use and the winner board. Both
 * DAOs come from the application database on first use, so building the repository does not open
 * the database. Server results reach callers in one of two ways: fetchNextRound posts them into a
 * LiveData through a callback, while the suspend methods go through callAPI. Some of the suspend
 * calls retry by calling themselves again.
 */
package com.privetec.android.speakerswire.repo

import androidx.lifecycle.MutableLiveData
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.db.dao.SettingsDao as CardGameRndDao
import com.privetec.android.speakerswire.db.dao.CounterDao as CardGameSubRndDao
import com.privetec.android.speakerswire.db.entity.CardGameRoundEntity
import com.privetec.android.speakerswire.db.entity.CardGameSubRndEntity
import com.privetec.android.speakerswire.games.cardgame.teenpatti.cards.TeenPattiRoundDetails
import com.privetec.android.speakerswire.games.cardgame.teenpatti.request.CardsGameSecureRequest
import com.privetec.android.speakerswire.games.cardgame.teenpatti.view.fetchRoundResult
import com.privetec.android.speakerswire.models.bingo.WinnerBoardNwModel
import com.privetec.android.speakerswire.models.teenpatti.CardLifeRequest
import com.privetec.android.speakerswire.models.teenpatti.TeenPattiSignal
import com.privetec.android.speakerswire.network.ApiCallback
import com.privetec.android.speakerswire.network.ApiClient
import com.privetec.android.speakerswire.network.ApiResponse
import com.privetec.android.speakerswire.util.retrofitService
import com.privetec.android.speakerswire.util.toDoubleOrZero

class CardGameRepository : BaseRepository() {

    private val service = ApiClient.instance.retrofitServices

    private object InstanceHolder { val INSTANCE = CardGameRepository() }

    /**
     * The lazy delegate and the nested holder both wait until instance is first read before
     * building the shared repository.
     */
    companion object InstanceAccessor { val instance: CardGameRepository by lazy { InstanceHolder.INSTANCE } }

    /**
     * Not built when the repository is constructed; it is built on the first read of
     * cardGameRndDao or countSubRounds.
     */
    private val cardGameRndDaoHolder: Lazy<CardGameRndDao> = lazy {
        SpeakerswireApplication.instance.appDatabase.settingsDao()
    }

    private val cardGameSubRndDaoHolder: Lazy<CardGameSubRndDao> = lazy {
        SpeakerswireApplication.instance.appDatabase.counterDao()
    }

    private val cardGameRndDao: CardGameRndDao get() = cardGameRndDaoHolder.value
    private val cardGameSubRndDao: CardGameSubRndDao get() = cardGameSubRndDaoHolder.value

    suspend fun clearIfEmpty(secure: String) {

        // Both checks must be at or below zero before anything is deleted. For example, a stored
        // value of 0 with a sum of 0 clears both tables, but a sum of 5 keeps every row.
        if (cardGameRndDao.findValueByKey(secure).toDoubleOrZero() <= 0
                && cardGameSubRndDao.sumByKey(secure) <= 0
        ) {
            // Deletes every row in both tables, not only the rows for secure.
            cardGameRndDao.deleteAll()
            cardGameSubRndDao.deleteAll()
        }

    }

    suspend fun saveRound(gId: String, rnNo: Int, score: Double, result: Int) {
        cardGameRndDao.insert(CardGameRoundEntity(gId, rnNo, score, result))
    }

    suspend fun insertRoundFields(gId: String, rnNo: Int, score: Double, result: Int) {
        cardGameRndDao.insertSetting(gId, rnNo, score, result)
    }

    fun saveSubRound(
        gameId: String,
        rnNo: Int,
        subRnNo: Int,
        score: Double,
        cardLifeUsed: Int,
        isBlinded: Boolean
    ) {
        cardGameSubRndDao.insert(
            CardGameSubRndEntity(
                gameId,
                rnNo,
                subRnNo,
                score,
                cardLifeUsed,
                isBlinded
            )
        )
    }

    fun saveSubRoundFields(gameId: String, rnNo: Int, subRnNo: Int, score: Double, isBlinded: Boolean) {
        cardGameSubRndDao.insertCounter(gameId, rnNo, subRnNo, score, isBlinded)
    }

    fun fetchNextRound(data: MutableLiveData<TeenPattiSignal>, gameId: String) {
        service.getNextRound(gameId).enqueue(object : ApiCallback<ApiResponse<TeenPattiSignal>>() {

            override fun onSuccess(response: ApiResponse<TeenPattiSignal>) {
                // setValue has to run on the main thread, so this relies on the callback being
                // delivered there.
                data.setValue(response.data)
            }

            // Errors are ignored, so observers keep the previous value and get no signal.
            override fun onError(response: ApiResponse<*>) {}

        })
    }

    // Retries while the call fails or returns no data
    suspend fun getRoundDetails(secure: String, retry: Int = 4): Pair<TeenPattiRoundDetails?, Int?> {
        val result = callAPI(retrofitService.fetchCardRoundDetails(secure))
        // With the default retry of 4, a call that keeps failing runs five times. The last one,
        // with retry 0, falls through and passes its null data on to fetchRoundResult.
        if ((result.exception != null || result.response.data == null) && retry > 0)
            return getRoundDetails(secure, retry - 1)

        return fetchRoundResult(result.response.data, secure)

    }

    suspend fun scoreSubmit(secure: String, request: CardsGameSecureRequest, retry: Int) {

        val result = callAPI(retrofitService.submitBet(request, secure))
        // Only an exception triggers a retry; a reply with null data counts as done. With retry 2
        // the bet is sent at most three times, and the final failure is dropped without being
        // reported.
        if (result.exception != null && retry > 0) return scoreSubmit(
            secure,
            request,
            retry - 1
        )


    }

    suspend fun fold(secure: String, request: CardsGameSecureRequest, retry: Int = 3) {

        val nwModel = callAPI(retrofitService.fold(request, secure))
        // With the default of 3, the fold is sent at most four times, and the caller is never told
        // whether it failed.
        if (nwModel.exception != null && retry > 0) return fold(secure, request, retry - 1)

    }

    suspend fun countSubRounds(secure: String): Int {
        // Reads the holder directly, which gives the same lazily built DAO as the
        // cardGameSubRndDao getter.
        return cardGameSubRndDaoHolder.value.getCount(secure)
    }

    suspend fun updateSubRounds(gameId: String, roundNum: Int, subRound: Int, codeValue: Int) {
        cardGameSubRndDao.incrementCount(gameId, roundNum, subRound, codeValue)
    }

    /**
     * Makes a single attempt with no retry and returns the result, so the caller must check it for
     * an exception.
     */
    suspend fun consumeCardLife(
        gameId: String,
        roundNumber: Int,
        subRoundCount: Int,
        codeValue: Int,
        betAmount: Int
    ): RepoNetworkResult<Any> = callAPI(
        service.cardLifeConsume(
            CardLifeRequest(
                codeValue,
                roundNumber,
                subRoundCount,
                betAmount
            ), gameId
        )
    )

    /**
     * Unlike most of the DAO calls here, this is not a suspend function and runs on whatever
     * thread calls it.
     */
    fun getSubRoundCount(gameId: String, roundNumber: Int, subRoundCount: Int): Int {
        return cardGameSubRndDao.getCountInRange(gameId, roundNumber, subRoundCount)
    }

    /**
     * Makes a single attempt, and failures come back in the returned result.
     */
    suspend fun fetchWinnerBoard(secure: String): RepoNetworkResult<WinnerBoardNwModel> =
        callAPI(
            service.fetchCardWinnerBoard(secure)
        )

}
