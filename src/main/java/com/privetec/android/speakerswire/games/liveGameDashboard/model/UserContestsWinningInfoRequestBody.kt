/*
 * Wraps a list of contest ids that Gson writes under contest_ids. Equality and hashing delegate to
 * the list, so order and duplicates matter, and an empty list is accepted.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.model

import com.google.gson.annotations.SerializedName

class UserContestsWinningInfoRequestBody(
    @SerializedName("contest_ids") private val contests: List<String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserContestsWinningInfoRequestBody) return false

        if (contests != other.contests) return false

        return true
    }

    override fun hashCode(): Int {
        return contests.hashCode()
    }

    override fun toString(): String {
        return "UserContestsWinningInfoRequestBody(contests=$contests)"
    }
}
