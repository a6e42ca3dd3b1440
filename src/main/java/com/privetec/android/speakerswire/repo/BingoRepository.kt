package com.privetec.android.speakerswire.repo

import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.db.dao.SessionDao as BingoDao
import com.privetec.android.speakerswire.db.dao.FollowDao as SequenceIndexDao
import com.privetec.android.speakerswire.db.entity.SequenceIndexEntity
import com.privetec.android.speakerswire.games.bingo.BingoCardUtils
import com.privetec.android.speakerswire.games.bingo.model.ui.BingoUIModel
import com.privetec.android.speakerswire.games.bingo.model.ui.MetaData
import com.privetec.android.speakerswire.models.bingo.AllGridNetworkModel
import com.privetec.android.speakerswire.models.bingo.BingoStat
import com.privetec.android.speakerswire.models.bingo.ClaimRequest
import com.privetec.android.speakerswire.models.bingo.NetworkCurrSequence
import com.privetec.android.speakerswire.network.ApiResponse
import com.privetec.android.speakerswire.util.orTrue
import com.privetec.android.speakerswire.util.retrofitService
import retrofit2.Response

/**
 * Bingo repository — coordinates the Room DAOs and Retrofit API surface for the bingo feature.
 *
 *  1. **Grid download** ([loadGrid] / [fetchNetworkGrid]): When no grid is stored for a game,
 *     the grids are fetched via [fetchGridWithRetry], turned into entities via
 *     [BingoCardUtils.helper] and stored locally. Later loads read straight from the DB cache.
 *  2. **Cell marking** ([markCell], [markRow], [markColumn]): the bitmasks on [MetaData] are
 *     updated in place and written to the DB.
 *  3. **Claims** ([claimBingo]): posts the claim request to the server.
 *
 * The DAOs are created lazily. The sequence index is stored under the key "Bingo"
 * via [SequenceIndexDao].
 */
class BingoRepository : BaseRepository() {

    /**
     * Lazy, so the Room database is only touched when a DAO is first used, not when the singleton
     * is built.
     */
    private val bingoDao: BingoDao by lazy { SpeakerswireApplication.instance.appDatabase.sessionDao() }
    private val sequenceDao: SequenceIndexDao by lazy { SpeakerswireApplication.instance.appDatabase.followDao() }

    private object InstanceHolder {
        val repository = BingoRepository()
    }

    companion object {
        val instance: BingoRepository by lazy { InstanceHolder.repository }
    }

    /**
     * Returns the set of [BingoUIModel] items to render for the given game.
     *
     * Local-first strategy: Room is queried first. If nothing is stored for the game a network
     * fetch is performed via [fetchNetworkGrid] and the freshly-persisted entities are queried again.
     *
     * @param gameId Game identity used for the Room query and the network fetch.
     * @param type   Forwarded to [BingoCardUtils.helper.buildCardUi].
     * @return       Pair of (isSuccess, uiList). isSuccess is the result of the network fetch, or true
     *               when the grids were already stored; uiList is never null.
     */
    suspend fun loadGrid(gameId: String, type: Int): Pair<Boolean, List<BingoUIModel>> {
        // Stays true when the grids are already stored, so a cached load never reports failure.
        var isSuccess = true
        var entities = bingoDao.findByUser(gameId)
        if (entities.isNullOrEmpty()) {
            isSuccess = fetchNetworkGrid(gameId)
            // Read again from Room instead of using the response, so cached and fresh loads build
            // the UI the same way.
            entities = bingoDao.findByUser(gameId)
        }
        val results = ArrayList<BingoUIModel>()
        // Entities for which buildCardUi returns null are dropped, so results can be shorter than
        // entities.
        entities?.forEach {
            val cardUi = BingoCardUtils.helper.buildCardUi(it, type)
            cardUi?.let { results.add(it) }
        }
        return Pair(isSuccess, results)
    }

    /**
     * Returns the [BingoUIModel] built from the first entity stored for [gameId] and [channelId].
     *
     * @param gameId    Key for the Room query.
     * @param channelId Second key for the Room query.
     * @param type      Passed to [BingoCardUtils.helper.buildCardUi].
     * @return          [BingoUIModel] for the first matching entity, or null if not found.
     */
    suspend fun loadCell(gameId: String, channelId: String, type: Int): BingoUIModel? {
        val entities = bingoDao.findByUserAndChannel(gameId, channelId)
        // The == true check treats a null list the same as an empty one.
        if (entities?.isNotEmpty() == true) {
            return BingoCardUtils.helper.buildCardUi(entities[0], type)
        }
        return null
    }

    /**
     * Fetches the bingo grids from the network and persists one entity per card that has a card id.
     *
     * [clearCache] is called before inserting, so grids of earlier games are removed.
     *
     * @param gameId Game identity used for the network fetch and stored on each entity.
     * @return       true if at least one grid entity was created; false on network failure or no data.
     */
    private suspend fun fetchNetworkGrid(gameId: String): Boolean {
        var isSuccess = false
        // A retryCount of 1 allows at most two calls to the grid endpoint.
        val result = fetchGridWithRetry(gameId, 1)
        if (result.exception == null) {
            val response = result.response?.data
            if (response != null) {
                // Runs only once the response carries data, so a failed call keeps the stored
                // grids; an empty grid list still clears them and returns false.
                clearCache()
                val gridDatas = response.gridDatas?.iterator()
                gridDatas?.let{
                    // Advanced only for cards with a card id, so stored indexes stay contiguous:
                    // cards A, one without an id, then B get 1 and 2.
                    var index = 1
                    while (it.hasNext()) {
                        val item = it.next()
                        item.cardId?.let { cardId ->
                            val grid = item.grid ?: listOf()
                            // Every entity receives the same full sequence from the response.
                            val sequence = response.sequenceDetails?.sequence ?: listOf()
                            val entity = BingoCardUtils.helper.createBingoEntity(gameId, cardId, index++, grid, sequence)
                            bingoDao.insert(entity)
                            isSuccess = true
                        }
                    }
                }
            }
        }
        return isSuccess
    }

    /**
     * Calls the grid endpoint, retrying if the call fails or the response contains no grid data.
     *
     * @param gameId     Game identity sent with the request.
     * @param retryCount Remaining retries. Decremented on each recursive call.
     * @return           Raw [RepoNetworkResult] regardless of success/failure.
     */
    private suspend fun fetchGridWithRetry(gameId: String, retryCount: Int): RepoNetworkResult<AllGridNetworkModel> {
        val result = callAPI(retrofitService.fetchGrid(gameId))
        val model = result.response?.data
        var isSuccess = true
        // A null grid list counts as empty through orTrue and triggers a retry just like an
        // exception.
        if (result.exception != null || model == null || model.gridDatas?.isEmpty().orTrue()) {
            isSuccess = false
        }
        if (isSuccess) {
            Analytics.BingoEvents.trackClaimCardApi(gameId, retryCount, true)
            return result
        }
        // Each retry lowers retryCount, so the tracking events for one load carry 1 and then 0.
        if (retryCount > 0) {
            Analytics.BingoEvents.trackClaimCardApi(gameId, retryCount, false)
            return fetchGridWithRetry(gameId, retryCount - 1)
        } else {
            Analytics.BingoEvents.trackClaimCardApi(gameId, retryCount, true)
        }
        // When retries run out, the last failed result is returned unchanged; callers inspect
        // exception and data themselves.
        return result
    }

    /**
     * Removes every stored grid regardless of game, plus the sequence index kept under "Bingo".
     */
    fun clearCache() {
        bingoDao.deleteAll()
        sequenceDao.deleteByUser("Bingo")
    }

    /**
     * Unlike clearCache, only this game's grids are deleted.
     */
    fun clearGame(gameId: String) {
        bingoDao.deleteByUser(gameId)
        sequenceDao.updateFollow("Bingo", gameId)
    }

    suspend fun markCell(gameId: String, channelId: String, position: Int, metaData: MetaData?) {
        metaData?.let {
            // -1 marks an empty mask; OR-ing into -1 would keep every bit set, so the first mark
            // replaces it. Position 3 gives 8.
            if (metaData.cellStates == -1) {
                // Position must be 0..31: Int shl uses only the low five bits, so 32 would wrap
                // back to bit 0.
                metaData.cellStates = 1 shl position
            } else {
                metaData.cellStates = metaData.cellStates or (1 shl position)
            }

            BingoCardUtils.helper.removePositionFromClaims(metaData, position)

            // MetaData is changed in memory before this write, so it already shows the mark even
            // if the update fails.
            bingoDao.update(metaData.cellStates, gameId, channelId)
            bingoDao.findByUser(gameId)
        }
    }

    suspend fun markRow(gameId: String, channelId: String, position: Int, metaData: MetaData?) {
        metaData?.let {
            // Same -1 sentinel as cellStates, but position is ORed in as given, not shifted.
            if (metaData.claims == -1) {
                metaData.claims = position
            } else {
                metaData.claims = metaData.claims or position
            }

            bingoDao.updateStatus(metaData.claims, gameId, channelId)
        }
    }

    suspend fun markColumn(gameId: String, channelId: String, position: Int, metaData: MetaData?) {
        metaData?.let {
            // Same sentinel and 0..31 position range as markCell.
            if (metaData.lifePos == -1) {
                metaData.lifePos = 1 shl position
            } else {
                metaData.lifePos = metaData.lifePos or (1 shl position)
            }

            bingoDao.updateRecord(metaData.lifePos, gameId, channelId)
        }
    }

    /**
     * Returns true if the count stored for [gameId] is greater than zero.
     */
    suspend fun hasPendingEntries(gameId: String): Boolean {
        val count = bingoDao.countByUser(gameId)
        // A null count is treated as no entries.
        if (count != null && count > 0) {
            return true
        }
        return false
    }

    fun postStreak(gridId: String, bingoStats: MutableList<BingoStat>): Response<ApiResponse<Any>> {
        // execute() runs the call synchronously on the calling thread, so this must not be called
        // on the main thread.
        return retrofitService.postBingoStreak(gridId, bingoStats).execute()
    }

    suspend fun fetchWinnerBoards(identity: String) = callAPI(retrofitService.fetchWinnerBoardList(identity))

    /**
     * Calls the game server's claim endpoint.
     *
     * @param request [ClaimRequest] sent to the server.
     * @return        Network result of the claim call.
     */
    suspend fun claimBingo(request: ClaimRequest) = callAPI(retrofitService.doClaim(request))

    suspend fun fetchCurrentSequence(identity: String): NetworkCurrSequence? {
        val result = callAPI(retrofitService.fetchCurrentSequence(identity))
        // A failed call and a call without data both yield null.
        if (result.exception == null) {
            return result.response?.data
        }
        return null
    }

    suspend fun saveSequence(sequenceIndex: Int, identity: String) {
        // The "Bingo" key ties this row to clearCache and clearGame, which use the same key.
        sequenceDao.insert(SequenceIndexEntity(identity, sequenceIndex, "Bingo"))
    }

    suspend fun getSequence(identity: String): SequenceIndexEntity? {
        return sequenceDao.findFollow(identity, "Bingo")
    }
}
