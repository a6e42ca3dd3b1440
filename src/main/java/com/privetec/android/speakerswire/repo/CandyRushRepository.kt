/*
 * Candy Rush data access that combines network calls, made through BaseRepository's callAPI on the
 * shared retrofitService, with four DAOs. Each DAO comes from a provider object and is resolved
 * lazily on first use. Local methods store each round's result and per-candy stats, read
 * aggregates back and read config values. reportPoints submits the score with retries, publishes
 * the server's value to a LiveData and records an analytics event. One shared instance is exposed
 * through the companion and a holder object.
 */
package com.privetec.android.speakerswire.repo

import androidx.lifecycle.MutableLiveData
import com.privetec.android.speakerswire.analytics.Analytics.CandyRushEvents
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.db.dao.KeyValueDao as AppConfigEntityDao
import com.privetec.android.speakerswire.db.dao.TagDao as CRCandyStatsDao
import com.privetec.android.speakerswire.db.dao.StatsDao as CandyRushDao
import com.privetec.android.speakerswire.db.dao.FollowDao as SequenceIndexDao
import com.privetec.android.speakerswire.db.dao.getLong
import com.privetec.android.speakerswire.db.dao.getString
import com.privetec.android.speakerswire.db.entity.CRCandyStatsEntity
import com.privetec.android.speakerswire.db.entity.CandyRushGameEntity
import com.privetec.android.speakerswire.db.entity.SequenceIndexEntity
import com.privetec.android.speakerswire.games.candyrush.CandyRushController
import com.privetec.android.speakerswire.models.bingo.WinnerBoardNwModel
import com.privetec.android.speakerswire.models.candyrush.CandyRushCurrRndNwModel
import com.privetec.android.speakerswire.models.candyrush.CandyRushRndsNwModel
import com.privetec.android.speakerswire.models.candyrush.jsmodels.RewardStats
import com.privetec.android.speakerswire.network.ApiResponse
import com.privetec.android.speakerswire.util.retrofitService
import com.privetec.android.speakerswire.util.toIntOrZero
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import retrofit2.Response

class CandyRushRepository: BaseRepository() {
    companion object {
        /**
         * Both the companion property and the holder are lazy, so the single repository object is
         * built on first access.
         */
        val instance: CandyRushRepository by lazy { InstanceHolder.instance }
    }

    /**
     * Nothing touches the application database when the repository is constructed; each DAO is
     * fetched from its provider the first time its getter runs.
     */
    private val candyRushDaoLazy: Lazy<CandyRushDao> = lazy(CandyRushDaoProvider)
    private val sequenceDaoLazy: Lazy<SequenceIndexDao> = lazy(SequenceDaoProvider)
    private val candyStatsDaoLazy: Lazy<CRCandyStatsDao> = lazy(CandyStatsDaoProvider)
    private val appConfigDaoLazy: Lazy<AppConfigEntityDao> = lazy(AppConfigDaoProvider)

    private fun getCandyRushDao(): CandyRushDao {
        return candyRushDaoLazy.value
    }

    private fun getSequenceDao(): SequenceIndexDao {
        return sequenceDaoLazy.value
    }

    private fun getAppConfigDao(): AppConfigEntityDao {
        return appConfigDaoLazy.value
    }

    private fun getCandyStatsDao(): CRCandyStatsDao {
        return candyStatsDaoLazy.value
    }

    suspend fun loadRounds(gameId: String): RepoNetworkResult<CandyRushRndsNwModel> {
        return callAPI(retrofitService.fetchRounds(gameId))
    }

    /**
     * Retries by recursion when the call reports an exception or returns no data. With the default
     * of 2, there are up to three calls, and after the last one whatever data that response holds
     * is returned, possibly null.
     */
    suspend fun fetchCurrentRound(gameId: String
                          , retryCount: Int = 2): CandyRushCurrRndNwModel? {
        val resp = callAPI(retrofitService.fetchCurrentRound(gameId))
        return if (resp.exception != null || resp.response.data == null) {
            if (retryCount > 0) {
                fetchCurrentRound(gameId, retryCount - 1)
            } else {
                resp.response.data
            }
        } else resp.response.data
    }

    suspend fun logEvent(round: Int, gameId: String) {
        // The "CandyRush" label written here is the same one clearRoundData passes to
        // deleteByUser.
        getSequenceDao().insert(SequenceIndexEntity(gameId, round, "CandyRush", System.currentTimeMillis()))
    }

    suspend fun saveRewardStats(stats: RewardStats, gameId: String) {
        // A null or empty mc list returns early and writes nothing. Otherwise the controller
        // derives points from the round number, the candies, lcr and sw, and one candy-stats row
        // is stored per mc element before the round row.
        stats.mc?.apply {
            if (isEmpty()) return;
            val points = CandyRushController.instance
                .calculatePoints(stats.rn, this, stats.lcr, stats.sw)
            val round = CandyRushGameEntity(gameId, stats.rn, points, stats.sw, stats.lcr)
            val candyStats = map { CRCandyStatsEntity(gameId, stats.rn, it.idx, it.mcc, it.smcc) }
            getCandyStatsDao().insertAll(candyStats)
            getCandyRushDao().insert(round)
        }
    }

    suspend fun getScore(gameId: String): Double {
        return getCandyRushDao().averageByUser(gameId)
    }

    suspend fun getCount(gameId: String): Int {
        return getCandyRushDao().countStats(gameId)
    }

    suspend fun getRounds(gameId: String): List<CandyRushGameEntity> {
        return getCandyRushDao().findAllByUser(gameId)
    }

    suspend fun getCandies(gameId: String): List<CRCandyStatsEntity> {
        return getCandyStatsDao().findByTag(gameId)
    }

    suspend fun clearRoundData(gameId: String) {
        // The wipe only happens when maxByUser yields 0 or null for this game, and none of the
        // delete calls receives the game id.
        val max = getCandyRushDao().maxByUser(gameId).toIntOrZero()
        if (max > 0) return
        getCandyRushDao().deleteAll()
        getSequenceDao().deleteByUser("CandyRush")
        getCandyStatsDao().deleteAll()
    }

    suspend fun loadWinnerBoard(gameId: String): RepoNetworkResult<WinnerBoardNwModel> {
        return callAPI(retrofitService.fetchCandyWinnerBoard(gameId))
    }

    suspend fun getCandyCount(gameId: String): Int? {
        return getCandyRushDao().minByUser(gameId)
    }

    suspend fun getWinnerCount(gameId: String): Int? {
        return getCandyStatsDao().countByTag(gameId)
    }


    /**
     * Runs on Dispatchers.IO, waits 2 s and then builds the payload once. The do-while makes at
     * least one attempt, so 0 or 1 both give a single try. With 3, a failing server response waits
     * 2 s before each decrement, while an exception decrements immediately. The loop stops at the
     * first success.
     */
    suspend fun reportPoints(retryCount: Int, gameId: String, points: MutableLiveData<Long>) {
        withContext(Dispatchers.IO) {
            delay(2000L)
            val item = CandyRushController.instance.preparePostPayload(gameId)
            var counter = retryCount
            var isSuccessful = false
            var postedScore: Long? = null
            do {
                try {
                    val call = retrofitService.submitScore(gameId, item)
                    val response = call.execute()
                    isSuccessful = response.isSuccessful
                    if (isSuccessful) {
                        deliverScore(response, points)
                        postedScore = response.body()?.data
                        break
                    } else delay(2000L)
                } catch (e: Exception) {
                    // Rethrown so that coroutine cancellation is not swallowed by the retry loop.
                    if (e is CancellationException) throw e
                    // a failed attempt is retried until the counter runs out
                }
                counter--
            } while (counter > 0)
            // points.value may still hold the old score here, because postValue applies the new
            // one later on the main thread, so the submitted score is tracked directly.
            CandyRushEvents.trackPostedScore(gameId,
                UserManager.getInstance().userId.toString(),
                isSuccessful,
                (postedScore ?: points.value).toString())
        }
    }

    private fun deliverScore(response: Response<ApiResponse<Long>>, points: MutableLiveData<Long>) {
        // postValue is used because the caller runs on an IO thread; LiveData's setValue must run
        // on the main thread.
        points.postValue((response.body() as ApiResponse<Long>).data)
    }

    fun getWebAppUrl(): String {
        // Falls back to an empty string when the key has no stored value.
        return getAppConfigDao().getString("candyRushWebAppUrl", "")
    }

    fun getPollFrequency(): Long {
        // Falls back to 15000 when the key has no stored value.
        return getAppConfigDao().getLong("candyRushPollFreq", 15000L)
    }

    /**
     * The JVM initializes this object on first access, which creates the instance exactly once.
     */
    private object InstanceHolder {
        val instance = CandyRushRepository()
    }

}
