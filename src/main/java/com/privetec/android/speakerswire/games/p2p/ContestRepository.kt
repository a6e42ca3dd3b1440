/*
 * Wraps contest, wallet, reward, marketplace and transaction requests made through
 * retrofitService, passing each to invokeAPI or callAPI from BaseRepository, mostly inside
 * withContext(Dispatchers.IO). userBalances also writes the fetched balances into the local wallet
 * table through cacheBalances and then cacheVirtualBalances. isRegistered reads the local profile
 * table instead of the network. The constructor is private, so callers share one instance reached
 * through the companion's lazy instance property.
 */
package com.privetec.android.speakerswire.games.p2p

import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.games.common.support.ChecksumData
import com.privetec.android.speakerswire.games.liveGameDashboard.model.RewardRequestBody
import com.privetec.android.speakerswire.games.liveGameDashboard.model.UserContestsWinningInfoRequestBody
import com.privetec.android.speakerswire.games.p2p.model2.VirtualBalanceNwModel
import com.privetec.android.speakerswire.games.p2p.model2.VirtualBalancesNwModel
import com.privetec.android.speakerswire.games.p2p.winner.model.ContestResultInfoModel
import com.privetec.android.speakerswire.games.transaction.RippleUserTransactionRequestBody as TransactionRequestBody
import com.privetec.android.speakerswire.models.UnitValue
import com.privetec.android.speakerswire.repo.BaseRepository
import com.privetec.android.speakerswire.util.orFalse
import com.privetec.android.speakerswire.util.retrofitService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContestRepository private constructor() : BaseRepository() {

    /**
     * There is no withContext here, so the wallet write in cacheBalances runs in the caller's
     * coroutine context; the same response data is both cached and returned.
     */
    suspend fun userBalances(): VirtualBalancesNwModel? =
        callAPI(retrofitService.userBalance()).apply {
            cacheBalances(response.data)
        }.response.data

    suspend fun getContestData(contestId: String): ContestResultInfoModel? =
        callAPI(retrofitService.getContestResult(contestId)).response.data

    suspend fun registerGame(contestId: String) =
        withContext(Dispatchers.IO) { invokeAPI(retrofitService.registerForGame(contestId)) }

    suspend fun fetchMyContests() =
        withContext(Dispatchers.IO) { invokeAPI(retrofitService.getMyContests()) }

    suspend fun getMyContestWinningInfo(body: UserContestsWinningInfoRequestBody) =
        withContext(Dispatchers.IO) { invokeAPI(retrofitService.getMyContestsWinningInfo(body)) }

    /**
     * The service takes gameType first and contestId second, the reverse of this method's
     * parameter order.
     */
    suspend fun getContestMetaData(contestId: String, gameType: String) =
        withContext(Dispatchers.IO) {
            invokeAPI(
                retrofitService.fetchContestMetaData(gameType, contestId)
            )
        }

    /**
     * Unlike its neighbours this uses callAPI, and the service receives contestId before
     * checksumData.
     */
    suspend fun submitP2PScore(
        checksumData: ChecksumData, contestId: String
    ) =
        withContext(Dispatchers.IO) { callAPI(retrofitService.submitP2PScore(contestId, checksumData)) }

    suspend fun fetchAllMarketplacePackages() =
        withContext(Dispatchers.IO) { invokeAPI(retrofitService.fetchAllMarketplacePackages()) }

    suspend fun purchasePackage(body: TransactionRequestBody, packageId: String) =
        withContext(Dispatchers.IO) { invokeAPI(retrofitService.purchasePackage(body, packageId)) }

    /**
     * A null response is a no-op, and a null balances list is treated as empty, so nothing is
     * saved in either case.
     */
    fun cacheBalances(balances: VirtualBalancesNwModel?) {
        balances?.let {
            cacheVirtualBalances(it.balances.orEmpty())
        }
    }

    fun cacheVirtualBalances(virtualBalancesModels: List<VirtualBalanceNwModel>) {
        val walletDao = SpeakerswireApplication.instance.appDatabase.walletDao()
        val wallets = ArrayList<UnitValue>()
        // Only balances with both a unit type and an amount are stored
        for (model in virtualBalancesModels) {
            if (model.unitType != null && model.unitAmount != null) {
                // The non-null assertions hold because of the check just above. For example, three
                // models where one lacks unitAmount give two stored UnitValue entries.
                wallets.add(UnitValue(model.unitType!!, model.unitAmount!!.toDouble()))
            }
        }
        // When no model passes the filter, saveWallets is not called, so this call leaves the
        // stored wallets untouched.
        if (wallets.size > 0) {
            walletDao.saveWallets(wallets)
        }
    }

    suspend fun getTransactionStatus(
        transactionId: String
    ) = withContext(Dispatchers.IO) { invokeAPI(retrofitService.getTransactionStatus(transactionId)) }

    /**
     * Looks up a profile whose name is the contest id; a missing profile or a null active flag
     * both give false through orFalse.
     */
    suspend fun isRegistered(contestId: String): Boolean = withContext(Dispatchers.IO) {
        SpeakerswireApplication.instance.appDatabase.profileDao().findProfileByName(
            contestId
        ).let { it?.active.orFalse() }
    }

    suspend fun fetchSwooperstarVideoDetail(videoId: String) =
        withContext(Dispatchers.IO) { invokeAPI(retrofitService.fetchSwooperstarVideoDetails(videoId)) }

    suspend fun redeem(body: RewardRequestBody) =
        withContext(Dispatchers.IO) { invokeAPI(retrofitService.redeem(body)) }

    suspend fun getReward() =
        withContext(Dispatchers.IO) { invokeAPI(retrofitService.getReward()) }

    // Holds the single repository instance handed out by the lazy accessor
    private object Holder {
        val INSTANCE = ContestRepository()
    }

    companion object {
        /**
         * The default lazy is synchronized, so the first access from any thread creates the single
         * repository and later accesses reuse it.
         */
        val instance by lazy { Holder.INSTANCE }
    }
}
