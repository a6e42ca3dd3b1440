/*
 * Holds one leaderboard response: the entry under the JSON key userStat and a paginated set of
 * entries under paginatedResponse, both typed as LeaderBoardUserModel. Setters are private, so
 * outside this class the values come only from Gson's reflective fill. Equality and hashing cover
 * both fields, with a null field hashing as 0.
 */
package com.privetec.android.speakerswire.models.trivia

import com.google.gson.annotations.SerializedName
import com.privetec.android.speakerswire.models.PaginationDataModel

class LeaderBoardStats {
    @SerializedName("userStat")
    var userDetail: LeaderBoardUserModel? = null
        private set

    @SerializedName("paginatedResponse")
    var leaderBoardDetails: PaginationDataModel<LeaderBoardUserModel>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderBoardStats) return false

        if (leaderBoardDetails != other.leaderBoardDetails) return false
        if (userDetail != other.userDetail) return false

        return true
    }

    override fun hashCode(): Int {
        var result = leaderBoardDetails?.hashCode() ?: 0
        result = 31 * result + (userDetail?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LeaderBoardStats(leaderBoardDetails=$leaderBoardDetails, userDetail=$userDetail)"
    }

}
