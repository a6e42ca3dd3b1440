/*
 * Supporting logic for the live-game contest dashboard: it checks and parses coin and gem
 * balances, picks which countdown a label runs, routes contest clicks to the game, winner, info,
 * cash-out or login screens, decides ad-slot eligibility, opens the contest FAQ and formats reward
 * amounts. The functions are top-level and keep no shared state. hasEnoughBalance reads balances
 * through getBalanceForCurrency, and reward text flows from formatContestReward through
 * formatRewardText into formatAmount. createCountDownTimer only builds a TextCountDownTimer, so
 * the caller must start it.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.countdown

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.games.liveGameDashboard.model.P2PRewardUIModel
import com.privetec.android.speakerswire.games.liveGameDashboard.uimodel.ContestUIModel
import com.privetec.android.speakerswire.games.livegames.landing.GameLandingNavigator
import com.privetec.android.speakerswire.games.livegames.landing.SocialLoginBottomSheet
import com.privetec.android.speakerswire.games.p2p.model2.VirtualBalanceUiModel
import com.privetec.android.speakerswire.games.p2p.winner.activity.ContestWinnerActivity
import com.privetec.android.speakerswire.games.trivia.ui.TriviaCashOutActivity
import com.privetec.android.speakerswire.models.Pay2PlayAdSlotModel
import com.privetec.android.speakerswire.models.UnitValue
import com.privetec.android.speakerswire.util.AppPreferences
import com.privetec.android.speakerswire.util.colorSpans
import com.privetec.android.speakerswire.util.getColor
import com.privetec.android.speakerswire.util.Utility
import com.privetec.android.speakerswire.util.formatNumber
import com.privetec.android.speakerswire.util.isProdEnvironment
import com.privetec.android.speakerswire.util.orFalse
import com.privetec.android.speakerswire.util.toDoubleOrZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A null entry-fee unit type gives false. Otherwise the fee must not exceed the matching balance:
 * a fee of 50 COINS against 40 coins compares 50 <= 40 and returns false.
 */
fun hasEnoughBalance(contest: ContestUIModel, virtualBalanceUiModel: VirtualBalanceUiModel): Boolean {
    return contest.entryFee.unitType?.let { type ->
        contest.entryFee.units <= getBalanceForCurrency(type, virtualBalanceUiModel)
    } ?: false
}

/**
 * Only the exact upper-case strings match, so any other type, such as "CASH", compares against
 * 0.0.
 */
fun getBalanceForCurrency(currencyType: String, virtualBalanceUiModel: VirtualBalanceUiModel): Double {
    return when (currencyType) {
        "GEMS" -> virtualBalanceUiModel.gems
        "COINS" -> virtualBalanceUiModel.coins
        else -> 0.0
    }
}

/**
 * A later entry of the same type overwrites an earlier one. A null receiver, an empty list, or a
 * list missing either COINS or GEMS returns null.
 */
fun List<UnitValue>?.parseVirtualBalance(): VirtualBalanceUiModel? {
    var coins: Double? = null
    var gems: Double? = null

    this?.forEach { unit ->
        when (unit.unitType) {
            "COINS" -> coins = unit.value
            "GEMS" -> gems = unit.value
        }
    }

    // Kotlin cannot smart-cast these locals because the forEach lambda assigns them, so the
    // non-null assertions are needed even after the null checks.
    return if (coins != null && gems != null) {
        VirtualBalanceUiModel(coins!!, gems!!)
    } else {
        null
    }
}

fun TextView.createCountDownTimer(
    text: String,
    expireIn: Long,
    startIn: Long,
    onGameStart: () -> Unit,
    onGameExpire: () -> Unit
): TextCountDownTimer? {
    // When the text has no placeholder or the matching time is not positive, the pair stays (0,
    // null), giving a zero-length timer with no callback. The end placeholder is checked first, so
    // text holding both placeholders with expireIn 0 never falls back to startIn.
    var time: Pair<Long, (() -> Unit)?> = Pair(0L, null)
    if (text.contains("\${time_left_to_end}")) {
        if (expireIn > 0L) {
            time = Pair(expireIn, onGameExpire)
        }
    } else if (text.contains("\${time_left_to_start}") && startIn > 0L) {
        time = Pair(startIn, onGameStart)
    }
    return TextCountDownTimer(
        textView = this,
        countDown = time.first,
        text = text,
        onFinished = time.second
    )
}

/**
 * Guests get the social-login sheet. A signed-in user with a null currency code gets nothing.
 * Otherwise the cash-out screen is started for a result under request code 103.
 */
fun openCashOutOrLogin(activity: FragmentActivity, currencyCode: String?) {
    val session = UserManager.getInstance()
    if (session.isGuest()) {
        SocialLoginBottomSheet.create().show(
            activity.supportFragmentManager,
            SocialLoginBottomSheet::class.java.name
        )
    } else {
        if (currencyCode != null) {
            val cashOutIntent = Intent(activity, TriviaCashOutActivity::class.java)
            cashOutIntent.putExtra("currency_code", currencyCode)
            activity.startActivityForResult(cashOutIntent, 103)
        }
    }
}

/**
 * The click is tracked before routing, whatever the status.
 */
fun openContest(context: Context, contest: ContestUIModel, screename: String) {
    Analytics.ContestCardEvents.trackContestCardClicked(
        screename,
        contest.contestType,
        contest.contestId,
        contest.entryFee.unitType,
        contest.reward.unitType,
        contest.statusText,
        contest.entryFeeLabel
    )
    // Route by contest status code
    when (contest.statusCode) {
        // Status 2 opens the game directly, status 3 opens the winner screen marked expired with
        // the user's score, and any other status opens the contest info screen.
        2 -> GameLandingNavigator.openP2PGame(context, contest)
        3 -> ContestWinnerActivity.launch(
            context = context,
            contest = contest,
            userScore = contest.userScore,
            isExpired = true
        )
        else -> GameLandingNavigator.openContestGameInfo(context, contest)
    }
}

/**
 * All three comma-separated lists on the ad slot must exist and contain the contest's value, and a
 * null list fails. Elements are compared whole without trimming, so in "COINS, GEMS" the second
 * entry is " GEMS" and does not match "GEMS". The app type is "PRO" in production and "PLAYSTORE"
 * otherwise.
 */
fun isAdSlotEligible(adSlot: Pay2PlayAdSlotModel, contestModel: ContestUIModel): Boolean {
    val entryFeeType = contestModel.entryFeeType
    val contestUnitType = contestModel.entryFeeText
    val apptype = (if (isProdEnvironment()) "pro" else "playstore").toUpperCase()

    val entryType = adSlot.entryType?.split(",")
    val countEntryType = adSlot.entryUnitType?.split(",")
    val appTypes = adSlot.appType?.split(",")

    return appTypes
        ?.contains(apptype).orFalse() &&
            entryType?.contains(entryFeeType.toString()).orFalse() &&
            countEntryType?.contains(contestUnitType).orFalse()
}

fun openContestFaq(fragment: Fragment, position: String, fragmentName: String) {
    // The admin base URL comes from a string resource and gets "/contests/faq" appended.
    val contestFaqUrl = fragment.getString(R.string.admin_base_url) + "/contests/faq"
    Utility.openCustomTab(
        fragment,
        contestFaqUrl,
        SpeakerswireApplication.instance.getString(R.string.faq_help),
        107
    )
    // The tracking call runs after the tab request, with request code 107.
    Analytics.ContestEvents.trackFaqClicked(
        position,
        fragmentName
    )
}

fun buildKnowMoreText(context: Context): Spannable {
    val prefix = context.getString(R.string.what_is_contests_know_more_prefix)
    val suffix = context.getString(R.string.what_is_contests_know_more_suffix)
    // The middle text segment is empty, so only the prefix and suffix strings appear.
    val textFormatter = colorSpans(
        prefix,
        "",
        suffix,
        getColor(context, R.color.black),
        getColor(context, R.color.black),
        getColor(context, R.color.red)
    )
    return textFormatter
}

suspend fun getFaqVisibilityStatus(key: String): Boolean {
    // The preference is read on the IO dispatcher. A missing key yields true, so the FAQ counts as
    // visible until false is stored.
    return withContext(Dispatchers.IO) {
        AppPreferences.getBoolean(key, true)
    }
}

fun formatContestReward(contest: ContestUIModel): String {
    return formatRewardText(contest.reward)
}

fun formatRewardText(reward: P2PRewardUIModel): String {
    return reward.units.formatAmount(reward.unitType, reward.unitCurrency)
}

/**
 * With CASH and "USD" the result is "USD " plus the formatted number. With COINS it is the number
 * plus " COINS". CASH with a null code, or any other unit type, returns only the number.
 */
fun Double.formatAmount(unitType: String, currencyCode: String?): String {
    var out = formatNumber(this.toDoubleOrZero())
    when (unitType) {
        "CASH" -> {
            currencyCode?.let {
                out = "$it $out"
            }
        }
        "COINS", "GEMS" -> {
            out = "$out $unitType"
        }
    }
    return out
}
