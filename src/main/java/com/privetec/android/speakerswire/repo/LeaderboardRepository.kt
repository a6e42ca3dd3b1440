/*
 * Sends paginated leaderboard requests for four scopes (all-time, weekly, friends all-time,
 * friends weekly), each filtered by a game type. Each fetch method enqueues an asynchronous call
 * on the shared Retrofit service. It passes the caller's MutableLiveData to a callback that later
 * writes the outcome into it, so callers observe that LiveData instead of getting a return value.
 * The single instance is built lazily on first access to instance.
 */
package com.privetec.android.speakerswire.repo

import androidx.lifecycle.MutableLiveData
import com.privetec.android.speakerswire.models.trivia.LeaderBoardStats
import com.privetec.android.speakerswire.network.ApiCallback
import com.privetec.android.speakerswire.network.ApiClient
import com.privetec.android.speakerswire.network.ApiResponse
import com.privetec.android.speakerswire.network.RetrofitServices

class LeaderboardRepository private constructor() {
    /**
     * Taken once from the ApiClient instance, when the single repository is built.
     */
    private val service: RetrofitServices = ApiClient.instance.retrofitServices

    fun fetchAllTimeLeaderboard(
        pageNumber: Int,
        pageSize: Int,
        data: MutableLiveData<ApiResponse<LeaderBoardStats>>,
        gameType: String
    ) {
        // The service takes pageSize before pageNumber, the reverse of this method's parameter
        // order.
        service.getAllTimePaginatedLeaderBoard(pageSize, pageNumber, gameType)
            .enqueue(AllTimeCallback(data))
    }

    fun fetchWeeklyLeaderboard(
        pageNumber: Int,
        pageSize: Int,
        data: MutableLiveData<ApiResponse<LeaderBoardStats>>,
        gameType: String
    ) {
        service.getWeeklyPaginatedLeaderBoard(pageSize, pageNumber, gameType)
            .enqueue(WeeklyCallback(data))
    }

    fun fetchFriendsAllTimeLeaderboard(
        pageNumber: Int,
        pageSize: Int,
        data: MutableLiveData<ApiResponse<LeaderBoardStats>>,
        gameType: String
    ) {
        service.getFriendsAllTimePaginatedLeaderBoard(pageSize, pageNumber, gameType)
            .enqueue(FriendsAllTimeCallback(data))
    }

    fun fetchFriendsWeeklyLeaderboard(
        pageNumber: Int,
        pageSize: Int,
        data: MutableLiveData<ApiResponse<LeaderBoardStats>>,
        gameType: String
    ) {
        service.getFriendsWeeklyPaginatedLeaderBoard(pageSize, pageNumber, gameType)
            .enqueue(FriendsWeeklyCallback(data))
    }

    /**
     * The four callbacks have identical bodies. Each response replaces the LiveData value, so if
     * repeated fetches write into one LiveData, observers see whichever reply arrives last.
     */
    class AllTimeCallback(
        private val data: MutableLiveData<ApiResponse<LeaderBoardStats>>
    ) : ApiCallback<ApiResponse<LeaderBoardStats>>() {
        override fun onSuccess(response: ApiResponse<LeaderBoardStats>) {
            data.value = response
        }

        // Error responses are only passed on when they still carry leaderboard data
        override fun onError(response: ApiResponse<*>) {
            // The cast is unchecked at runtime because of type erasure, so the is check on data is
            // what makes it hold. An error whose data is null or of another type sets the value to
            // null, which observers must handle.
            data.value = if (response.data is LeaderBoardStats) response as ApiResponse<LeaderBoardStats> else null
        }
    }

    class FriendsAllTimeCallback(
        private val data: MutableLiveData<ApiResponse<LeaderBoardStats>>
    ) : ApiCallback<ApiResponse<LeaderBoardStats>>() {
        override fun onSuccess(response: ApiResponse<LeaderBoardStats>) {
            data.value = response
        }

        override fun onError(response: ApiResponse<*>) {
            data.value = if (response.data is LeaderBoardStats) response as ApiResponse<LeaderBoardStats> else null
        }
    }

    class FriendsWeeklyCallback(
        private val data: MutableLiveData<ApiResponse<LeaderBoardStats>>
    ) : ApiCallback<ApiResponse<LeaderBoardStats>>() {
        override fun onSuccess(response: ApiResponse<LeaderBoardStats>) {
            data.value = response
        }

        override fun onError(response: ApiResponse<*>) {
            data.value = if (response.data is LeaderBoardStats) response as ApiResponse<LeaderBoardStats> else null
        }
    }

    class WeeklyCallback(
        private val data: MutableLiveData<ApiResponse<LeaderBoardStats>>
    ) : ApiCallback<ApiResponse<LeaderBoardStats>>() {
        override fun onSuccess(response: ApiResponse<LeaderBoardStats>) {
            data.value = response
        }

        override fun onError(response: ApiResponse<*>) {
            data.value = if (response.data is LeaderBoardStats) response as ApiResponse<LeaderBoardStats> else null
        }
    }

    /**
     * Serves as the initializer function for the lazy delegate below and only reads the holder's
     * repository.
     */
    private object InstanceProvider : () -> LeaderboardRepository {
        override fun invoke(): LeaderboardRepository = SingletonHolder.repository
    }

    /**
     * Holds the only LeaderboardRepository, created when this object is first accessed.
     */
    private object SingletonHolder {
        val repository = LeaderboardRepository()
    }

    companion object {
        /**
         * lazy defaults to synchronized initialization, so concurrent first reads still get the
         * same repository.
         */
        val instance by lazy(InstanceProvider)
    }
}
