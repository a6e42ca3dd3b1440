/*
 * Games config from JSON: new-user defaults, streak delay and retry back-off, and per-game trivia
 * and candyrush settings.
 */
package com.privetec.android.speakerswire.models

import com.google.gson.annotations.SerializedName

/**
 * The lives count is a string defaulting to empty; the other fields default to null.
 */
data class GamesConfig(

        @SerializedName(value = "new_users_default_lives_count")
        val newUsersDefaultLivesCount: String? = "",

        @SerializedName(value = "streaksDelay")
        val streaksDelay: Long? = null,

        @SerializedName(value = "streaksRetryBackOff")
        val streaksRetryBackOff: Long? = null,

        @SerializedName(value="trivia")
        var trivia: TriviaConfig? = null,

        @SerializedName(value = "candyrush")
        var candyrush: CandyRushConfig? = null
)
