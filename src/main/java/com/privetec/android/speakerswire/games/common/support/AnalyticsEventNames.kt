/*
 * Maps game type strings and leaderboard scope codes to analytics event names, and sends signup
 * events chosen by login type. Unrecognised inputs resolve to an empty name, and the scope helper
 * feeds both the this-week toggle name and the close name.
 */
package com.privetec.android.speakerswire.games.common.support

import com.privetec.android.speakerswire.analytics.Analytics.GamesEvents

/*
 * Common Games Analytic Events.
 */
fun getLeaderboardEventName(gameType: String): String {
    // Any type other than the three listed yields an empty string.
    return when (gameType) {
        "Bingo" -> "BingoLeaderboard"
        "CandyRush" -> "CandyRushLeaderboard"
        "Trivia" -> "TriviaLeaderboard"
        else -> ""
    }
}

/**
 * Null or any code other than 0 or 1 gives an empty suffix, so getCloseEventName(null) returns
 * just "Close".
 */
fun getScopeName(scope: Int?): String {
    return when (scope) {
        0 -> "Global"
        1 -> "Friends"
        else -> ""
    }
}

/**
 * For example, scope 1 with enabled false gives "ThisWeekOffFriends", while enabled true gives
 * "ThisWeekOn" for every scope.
 */
fun getThisWeekEventName(scope: Int?, enabled: Boolean): String {
    // The scope name is only appended to the "Off" event name
    return "ThisWeek" + if (enabled) "On" else "Off" + getScopeName(scope)
}

fun getCloseEventName(scope: Int?): String {
    return "Close" + getScopeName(scope)
}

/*
 * Common Games Login Event
 */
fun trackLogin(screenName: String,loginType: String,gameId:String) {
    // Login types outside the four listed send no event.
    when (loginType) {
        "FACEBOOK" -> GamesEvents.trackSignupFacebook(screenName,gameId)
        "GOOGLE" -> GamesEvents.trackSignupGoogle(screenName,gameId)
        "PHONE" -> GamesEvents.trackSignupPhone(screenName,gameId)
        "TWITTER" -> GamesEvents.trackSignupTwitter(screenName,gameId)
    }
}

fun getReferralEventName(gameType: String): String {
    return when (gameType) {
        "Bingo" -> "BingoReferral"
        "CandyRush" -> "CandyRushReferral"
        "Trivia" -> "TriviaGetMoreLives"
        else -> ""
    }
}

fun getCashOutEventName(gameType: String): String {
    return when (gameType) {
        "Bingo" -> "BingoCashOut"
        "CandyRush" -> "CandyRushCashOut"
        "Trivia" -> "TriviaCashout"
        else -> ""
    }
}
