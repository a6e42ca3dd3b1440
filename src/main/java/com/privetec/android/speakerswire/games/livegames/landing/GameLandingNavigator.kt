/*
 * Turns actions on the live games landing screen into screen launches: each method builds an
 * Intent for one destination, adds the string-keyed extras that screen reads, and starts it from
 * the given activity or context. The methods share no state and can be called in any order. The
 * two guest-gated methods read the session at call time and use the activity's support fragment
 * manager to show a bottom sheet, which is why they take a FragmentActivity rather than a plain
 * Context.
 */
package com.privetec.android.speakerswire.games.livegames.landing

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.privetec.android.speakerswire.games.challenge.ui.SwooChallengeActivity
import com.privetec.android.speakerswire.games.common.ui.LeaderBoardActivity
import com.privetec.android.speakerswire.games.liveGameDashboard.activity.P2PTransactionActivity
import com.privetec.android.speakerswire.games.liveGameDashboard.activity.RewardScratchActivity
import com.privetec.android.speakerswire.games.liveGameDashboard.uimodel.ContestUIModel
import com.privetec.android.speakerswire.games.p2p.ContestGameInfoActivity
import com.privetec.android.speakerswire.games.p2p.MarketplaceActivity
import com.privetec.android.speakerswire.games.p2p.P2PGameActivity
import com.privetec.android.speakerswire.games.trivia.ui.ReferralActivity
import com.privetec.android.speakerswire.config.FirebaseConfigManager
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.swooperstar.ui.SwooperStarDashboardActivity
import com.privetec.android.speakerswire.ui.profile.AboutMeActivity

/**
 * Navigation helpers used by the live games landing screen.
 *
 * Guest users are shown the social login bottom sheet instead of the P2P transaction and
 * reward scratch screens.
 */
 object GameLandingNavigator {

    fun openLeaderBoard(activity: FragmentActivity, gameType: String) {
        val intent = Intent(activity, LeaderBoardActivity::class.java)
        // The target screen reads the game type under the "GAME_TYPE" key, so the key string must
        // match on both sides.
        intent.putExtra("GAME_TYPE", gameType)
        activity.startActivity(intent)
    }

    fun openSwooChallenge(activity: FragmentActivity) {
        // The intent and its extras come from SwooChallengeActivity.createIntent; "all_games" is
        // passed as its second argument.
        val intent = SwooChallengeActivity.createIntent(activity, "all_games")
        activity.startActivity(intent)
    }

    fun openReferral(activity: FragmentActivity) {
        val intent = Intent(activity, ReferralActivity::class.java)
        // The referral game type comes from the remote config value at launch time rather than
        // from the caller, so every caller opens the same referral game.
        intent.putExtra("GAME_TYPE", FirebaseConfigManager.getGlobalReferralGameType())
        intent.putExtra("SOURCE", "GAME_LIST_PAGE")
        activity.startActivity(intent)
    }

    fun openAboutMe(activity: FragmentActivity) {
        activity.startActivity(Intent(activity, AboutMeActivity::class.java))
    }

    fun openSwooperStarDashboard(activity: FragmentActivity, gameId: String) {
        val intent = Intent(activity, SwooperStarDashboardActivity::class.java)
        intent.putExtra("GAME_ID", gameId)
        // The result is delivered to this activity's onActivityResult under request code 104, so
        // the caller must check for that same number to handle it.
        activity.startActivityForResult(intent, 104)
    }

    fun openP2PGame(context: Context, contest: ContestUIModel) {
        // Accepts any Context, and the contest is packed into the intent by
        // P2PGameActivity.createIntent rather than here.
        val intent = P2PGameActivity.createIntent(context, contest)
        context.startActivity(intent)
    }

    fun openContestGameInfo(context: Context, contest: ContestUIModel) {
        val intent = ContestGameInfoActivity.createIntent(context, contest)
        context.startActivity(intent)
    }

    fun openMarketplace(
        activity: FragmentActivity,
        openingActivity: String,
        walletBalance: Double
    ) {
        // The caller-supplied balance is passed as a Double extra, so the marketplace must read it
        // with a Double getter.
        val marketPlaceIntent = Intent(activity, MarketplaceActivity::class.java).apply {
            putExtra("FLAG_OPENING_ACTIVITY", openingActivity)
            putExtra("WALLET_BALANCE", walletBalance)
        }
        activity.startActivity(marketPlaceIntent)
    }

    fun openP2PTransaction(activity: FragmentActivity) {
        val sessionManager = UserManager.getInstance()
        // The guest check runs on every call, so a user who signs in through the sheet reaches the
        // real screen on the next tap.
        if (sessionManager.isGuest()) {
            val socialLoginBottomSheet = SocialLoginBottomSheet.create()
            // The fragment is tagged with the sheet's class name.
            socialLoginBottomSheet.show(activity.supportFragmentManager, SocialLoginBottomSheet::class.java.name)
        } else {
            activity.startActivity(Intent(activity, P2PTransactionActivity::class.java))
        }
    }

    fun openRewardScratch(activity: FragmentActivity) {
        val sessionManager = UserManager.getInstance()
        if (sessionManager.isGuest()) {
            val socialLoginBottomSheet = SocialLoginBottomSheet.create()
            socialLoginBottomSheet.show(activity.supportFragmentManager, SocialLoginBottomSheet::class.java.name)
        } else {
            // Unlike the other non-guest branches, this one launches through
            // RewardScratchActivity's own start helper instead of building an Intent here.
            RewardScratchActivity.start(activity)
        }
    }
}
