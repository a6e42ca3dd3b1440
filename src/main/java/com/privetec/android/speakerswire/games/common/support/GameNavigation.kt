/*
 * Resolves a game type string such as "Bingo" or "CardsGame" into a numeric type id, an activity
 * intent, FAQ and how-to-play URLs under the admin base URL, a ringer opt-in key and a display
 * name. It also sends analytics for FAQ opens, referrals and a one-time game-played event. Each
 * function switches on the same type strings on its own, so adding a game means updating every
 * when block here.
 */
package com.privetec.android.speakerswire.games.common.support

import android.content.Context
import android.content.Intent
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.analytics.Analytics.BingoEvents
import com.privetec.android.speakerswire.analytics.Analytics.CandyRushEvents
import com.privetec.android.speakerswire.analytics.Analytics.GamesEvents
import com.privetec.android.speakerswire.analytics.Analytics.TeenPattiEvents
import com.privetec.android.speakerswire.analytics.Analytics.TriviaEvents
import com.privetec.android.speakerswire.games.bingo.activity.BingoActivity
import com.privetec.android.speakerswire.games.candyrush.activity.CandyRushActivity
import com.privetec.android.speakerswire.games.cardgame.teenpatti.activity.TeenPattiActivity
import com.privetec.android.speakerswire.games.trivia.activity.TriviaActivity
import com.privetec.android.speakerswire.swooperstar.ui.SwooperStarGamePlayActivity
import com.privetec.android.speakerswire.util.AppPreferences

/**
 * "Trivia" has no branch, so it and any unrecognised type get 1.
 */
fun getGameTypeId(gameType: String): Int {
    return when (gameType) {
        "CandyRush" -> 5
        "SwooperStar" -> 7
        "Bingo" -> 3
        "CardsGame" -> 8
        else -> 1
    }
}

/**
 * CandyRush, SwooperStar and CardsGame add FLAG_ACTIVITY_SINGLE_TOP, so an instance already at the
 * top of the task receives the intent instead of a new one being stacked. Bingo and the default
 * branch do not add it, and any unrecognised type opens TriviaActivity.
 */
fun createGameIntent(mGameType:String,context: Context): Intent {
    return when (mGameType) {
        "CandyRush" -> {
            Intent(context, CandyRushActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        "SwooperStar" -> {
            Intent(context, SwooperStarGamePlayActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }

        "Bingo" -> {
            Intent(context, BingoActivity::class.java)
        }
        "CardsGame" -> {
            Intent(context, TeenPattiActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        else -> {
            Intent(context, TriviaActivity::class.java)
        }
    }
}

/*
 * Get Game FAQ and How to Play Url
 */
fun getFaqUrl(gameType: String, context: Context): String {
    // Each URL is the admin_base_url string resource plus a per-game path. CardsGame uses the
    // teenpatti path, and unknown types get the trivia FAQ.
    return when (gameType) {
        "Trivia" -> context.getString(R.string.admin_base_url) + "/games/trivia/faq"
        "CandyRush" -> context.getString(R.string.admin_base_url) + "/games/candyrush/faq"
        "SwooperStar" -> context.getString(R.string.admin_base_url) + "/games/swooperstar/faq"
        "Bingo" -> context.getString(R.string.admin_base_url) + "/games/bingo/faq"
        "CardsGame" -> context.getString(R.string.admin_base_url) + "/games/teenpatti/faq"
        else -> context.getString(R.string.admin_base_url) + "/games/trivia/faq"
    }
}

/**
 * Unknown types fall back to the bingo how-to-play page, while getFaqUrl falls back to trivia.
 */
fun getHowToPlayUrl(gameType: String, context: Context): String {
    return when (gameType) {
        "Trivia" -> context.getString(R.string.admin_base_url) + "/games/trivia/how-to-play"
        "CandyRush" -> context.getString(R.string.admin_base_url) + "/games/candyrush/how-to-play"
        "SwooperStar" -> context.getString(R.string.admin_base_url) + "/games/swooperstar/how-to-play"
        "Bingo" -> context.getString(R.string.admin_base_url) + "/games/bingo/how-to-play"
        "CardsGame" -> context.getString(R.string.admin_base_url) + "/games/teenpatti/how-to-play"
        else -> context.getString(R.string.admin_base_url) + "/games/bingo/how-to-play"
    }
}

/**
 * Unmatched game types record no screen open.
 */
fun trackFaqClick(gameType: String) {
    when (gameType) {
        "Bingo" -> Analytics.swAnalytics.screenEvents.trackOpen(
            "BingoFAQ"
        )
        "Trivia" -> Analytics.swAnalytics.screenEvents.trackOpen(
            "TriviaHelp"
        )
        "CandyRush" -> Analytics.swAnalytics.screenEvents.trackOpen(
            "CandyFAQ"
        )
        "SwooperStar" -> Analytics.swAnalytics.screenEvents.trackOpen(
            "SwooperstarFAQ"
        )
        "CardsGame" -> Analytics.swAnalytics.screenEvents.trackOpen(
            "CardGameFAQ"
        )
    }
}

/**
 * Returns null for unrecognised types, so callers must handle a missing key.
 */
fun getRingerOptinKey(gameType: String): String? {
    return when (gameType) {
        "Bingo" -> "bingo_ringer_optin"
        "Trivia" -> "trivia_ringer_optin"
        "CandyRush" -> "candy_ringer_optin"
        "SwooperStar" -> "swooperstar_ringer_optin"
        "CardsGame" -> "cardsgame_ringer_optin"
        else -> null
    }
}

/**
 * Trivia records only the remaining lives and drops referralCode. Unmatched types send nothing.
 */
fun trackReferral(gameType: String,livesRemaining:Int,referralCode:String) {
    when (gameType) {
        "Trivia" -> TriviaEvents.trackTriviaLifelineAdded(
            livesRemaining
        )
        "CandyRush" -> CandyRushEvents.trackLifelineAdded(
            livesRemaining, referralCode
        )
        "Bingo" -> BingoEvents.trackLifelineAdded(
            livesRemaining, referralCode
        )
        "CardsGame" -> TeenPattiEvents.trackLifelineAdded(
            livesRemaining,referralCode
        )
    }
}

/**
 * One persistent flag covers all games, so only the first call ever sends an event, whatever
 * gameID later calls pass.
 */
fun trackGamePlayedOnce(gameID: String) {
    val isGamePlayedEventSent = AppPreferences.getBoolean(
        "IS_GAME_PLAYED_EVENT_SENT", false
    )
    if (!isGamePlayedEventSent) {
        GamesEvents.trackGamePlayed(gameID)
        // The flag is set only after the event call returns, so if tracking throws, the flag stays
        // false and the next call tries again.
        AppPreferences.putBoolean(
            "IS_GAME_PLAYED_EVENT_SENT",
            true
        )
    }
}

/**
 * Trivia, SwooperStar and Bingo show the raw type string, CandyRush and CardsGame use string
 * resources, and unknown types get an empty string.
 */
fun getGameDisplayName(
    gameType: String,
    context: Context
) = when (gameType) {
    "Trivia" -> gameType
    "CandyRush" -> context.getString(R.string.candyKrack)
    "SwooperStar" -> gameType
    "Bingo" -> gameType
    "CardsGame" -> context.getString(R.string.teenPatti)
    else -> ""
}
