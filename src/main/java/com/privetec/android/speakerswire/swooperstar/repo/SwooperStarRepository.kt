/*
 * Serves the Swooperstar game through one shared repository. Most calls return their
 * RepoNetworkResult straight to the caller. The broadcast video list is instead cached through the
 * notification DAO, read and written with a game id. loadSwooperstarVideos reads that cache and
 * falls back to fetchBroadcastVideos, which empties the cache and refills it from the server.
 * saveVideoState then changes a cached video's selected flag.
 */
package com.privetec.android.speakerswire.swooperstar.repo

import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.db.dao.NotificationDao
import com.privetec.android.speakerswire.db.entity.SwooperStarGameEntity
import com.privetec.android.speakerswire.models.BroadcastDetail
import com.privetec.android.speakerswire.models.FileUploadResponse
import com.privetec.android.speakerswire.models.PaginationDataModel
import com.privetec.android.speakerswire.repo.BaseRepository
import com.privetec.android.speakerswire.repo.RepoNetworkResult
import com.privetec.android.speakerswire.swooperstar.models.SwooperstarBroadcastDetail
import com.privetec.android.speakerswire.swooperstar.models.SwooperstarBroadcasterModel
import com.privetec.android.speakerswire.swooperstar.models.SwooperstarTimeRemainingModel
import com.privetec.android.speakerswire.swooperstar.models.SwooperstarWinnerModel
import com.privetec.android.speakerswire.swooperstar.models.request.BroadcastDetailSwooStar
import com.privetec.android.speakerswire.swooperstar.models.request.SwooperstarSubmitVoteModel
import com.privetec.android.speakerswire.util.Logger
import com.privetec.android.speakerswire.util.retrofitService
import com.privetec.android.speakerswire.util.toLongOrZero

class SwooperStarRepository : BaseRepository() {

    companion object {

        /**
         * With lazy delegation, the holder object and its one repository are created only on first
         * access to instance.
         */
        val instance: SwooperStarRepository by lazy { InstanceHolder.repository }

    }

    /**
     * The DAO is looked up on first use, not at construction, so building the repository does not
     * touch the database.
     */
    private val swooperStarDao: NotificationDao by lazy {
        SpeakerswireApplication.instance.appDatabase.notificationDao()
    }

    private object InstanceHolder {
        val repository = SwooperStarRepository()
    }

    suspend fun fetchPresignedUrl(): RepoNetworkResult<FileUploadResponse> {
        return callAPI(retrofitService.presignedUrlForSwooperStar())
    }

    suspend fun createBroadcast(broadcastDetail: BroadcastDetailSwooStar): RepoNetworkResult<BroadcastDetail> {
        return callAPI(retrofitService.createSwooperStarBroadcast(broadcastDetail))
    }

    suspend fun fetchUploadedVideos(gameId: String, page: Int, count: Int): RepoNetworkResult<PaginationDataModel<SwooperstarBroadcastDetail>> {
        return callAPI(retrofitService.getUploadedVideos(gameId, page, count))
    }

    /**
     * If the server fetch fails, the cache stays as it was, so an empty cache still gives an empty
     * list.
     */
    suspend fun loadSwooperstarVideos(gameId: String): ArrayList<SwooperstarBroadcastDetail> {
        var entities = swooperStarDao.findAllByUser(gameId)
        // Nothing cached for this game yet: fetch from the server and read the cache again
        if (entities.isNullOrEmpty()) {
            fetchBroadcastVideos(gameId)
            entities = swooperStarDao.findAllByUser(gameId)
        }
        val broadcasts = arrayListOf<SwooperstarBroadcastDetail>()
        // count is pre-incremented, so three cached rows get 1, 2 and 3 as the last constructor
        // argument, in DAO order.
        var count = 0

        entities?.forEach {
            val broadcaster = SwooperstarBroadcasterModel(it.broadcasterHandle, it.broadcasterId, it.profilePhotoUrl)
            // Fields the cache does not keep are passed as null, and every entry is marked
            // SUBMITTED.
            broadcasts.add(SwooperstarBroadcastDetail(null, it.videoDuration, it.broadcastId, it.broadcastUrl, it.screenShotUrl, null, null, broadcaster, it.isSelected, "SUBMITTED", ++count))
        }
        return broadcasts
    }

    /**
     * Returns nothing, so callers see the result only through the cache. On failure, the message
     * is logged and the cache is left untouched.
     */
    suspend fun fetchBroadcastVideos(gameId: String) {
        val response = callAPI(retrofitService.fetchSwooperstarVideos(gameId))
        if (response.exception == null) {
            // Replace the whole cache with the freshly fetched videos
            clearCache()
            val entities = arrayListOf<SwooperStarGameEntity>()
            // A null data still clears the cache and inserts nothing. Missing ids and duration
            // become 0, missing strings become empty, and isSelected starts false.
            response.response.data?.forEach {
                entities.add(
                        SwooperStarGameEntity(
                                gameId,
                                it.id.toLongOrZero(),
                                it.broadcaster?.id.toLongOrZero(),
                                it.recordedUrl ?: "",
                                it.broadcaster?.handle ?: "",
                                it.broadcaster?.profilePhotoUrl ?: "",
                                it.screenShotUrl ?: "",
                                false,
                                it.duration.toLongOrZero()
                        )
                )
            }
            // Because clearCache ran first, a successful reply with no videos leaves the cache
            // empty.
            swooperStarDao.insertAll(entities)
        } else {
            Logger.error(this, response.exception!!.message ?: "")
        }
    }

    suspend fun fetchWinnerBoard(gameId: String): RepoNetworkResult<SwooperstarWinnerModel> {
        return callAPI(retrofitService.fetchSwooperstarWinnerBoard(gameId))
    }

    /**
     * Reduces the result to a Boolean: false only when callAPI reports an exception, otherwise
     * true whatever the response holds.
     */
    suspend fun submitSwooperStarVote(submitVoteModel: SwooperstarSubmitVoteModel, gameId: String): Boolean {
        val result = callAPI(retrofitService.submitSwooperStarVote(submitVoteModel, gameId))
        if (result.exception != null) {
            return false
        }

        return true
    }

    suspend fun fetchRemainingTime(gameId: String): RepoNetworkResult<SwooperstarTimeRemainingModel> {

        return callAPI(retrofitService.getVideoPlayRemainingTime(gameId))
    }

    /**
     * Changes only the cached selected flag of one video, with no server call. The next successful
     * fetchBroadcastVideos rewrites every row with false.
     */
    fun saveVideoState(gameId: String, broadcastId: Long, isSelected: Boolean) {
        swooperStarDao.updateNotification(gameId, broadcastId, isSelected)
    }

    /**
     * Takes no game id, so it cannot be limited to a single game.
     */
    fun clearCache() {
        swooperStarDao.deleteAll()
    }

}
