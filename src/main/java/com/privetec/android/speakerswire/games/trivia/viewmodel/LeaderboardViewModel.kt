/*
 * Holds tab selection and one LiveData per leaderboard: all-time and weekly, global and friends.
 * Each fetch method passes the page, page size, its own LiveData and the current gameType to
 * LeaderboardRepository, so results for different boards never share a LiveData.
 */
package com.privetec.android.speakerswire.games.trivia.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.privetec.android.speakerswire.models.trivia.LeaderBoardStats
import com.privetec.android.speakerswire.network.ApiResponse
import com.privetec.android.speakerswire.repo.LeaderboardRepository

class LeaderboardViewModel : ViewModel() {

    /**
     * These hold tab indices, ALL_TIME_TAB or FRIENDS_ALL_TIME_TAB; ALL_TIME and WEEKLY reuse the
     * values 0 and 1 for a different choice.
     */
    var defaultSelectedBoard = ALL_TIME_TAB
    var selectedBoard = ALL_TIME_TAB
    companion object {
        /** All time board selected */
        const val ALL_TIME = 0

        /** Weekly board selected */
        const val WEEKLY = 1

        /** All time tab */
        const val ALL_TIME_TAB = 0

        /** Friends all time tab */
        const val FRIENDS_ALL_TIME_TAB = 1

        /** Default game type for leaderboard */
        const val defaultGameType = "Bingo"
    }
    /**
     * Read at every fetch, so it must be set before fetching another game's board; it defaults to
     * Bingo.
     */
    var gameType = defaultGameType

    var weeklyStats = MutableLiveData<ApiResponse<LeaderBoardStats>>()
    var alltimeStats = MutableLiveData<ApiResponse<LeaderBoardStats>>()
    var friendsWeeklyStats = MutableLiveData<ApiResponse<LeaderBoardStats>>()
    var friendsAlltimeStats = MutableLiveData<ApiResponse<LeaderBoardStats>>()

    fun fetchLeaderBoardAllTime(page: Int, perPage: Int) {
        LeaderboardRepository.instance
            .fetchAllTimeLeaderboard(page, perPage, alltimeStats, gameType)
    }

    fun fetchLeaderBoardThisWeek(page: Int, perPage: Int) {
        LeaderboardRepository.instance
            .fetchWeeklyLeaderboard(page, perPage, weeklyStats, gameType)
    }

    fun fetchLeaderBoardFriendsAllTime(page: Int, perPage: Int) {
        LeaderboardRepository.instance
            .fetchFriendsAllTimeLeaderboard(page, perPage, friendsAlltimeStats, gameType)
    }

    fun fetchLeaderBoardFriendsThisWeek(page: Int, perPage: Int) {
        LeaderboardRepository.instance
            .fetchFriendsWeeklyLeaderboard(page, perPage, friendsWeeklyStats, gameType)
    }
}
