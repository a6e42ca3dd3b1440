/*
 * Drives P2P contests from end to end against the in-process servers: the tab's balances,
 * registering with a fee, playing and ranking, ended contests, the daily reward and start
 * reminders. setUp signs in a new user, whose id the tests use to set and read Wallet balances.
 * contestsTab opens HomeActivity on a given tab. next() takes the intent the last screen started,
 * checks its class and opens it, so each step continues from the screen the app chose. text,
 * dialogText and tap find views by their visible text. The fee checks assume a starting COINS
 * balance of 100, which the tab shows first.
 */
package com.privetec.android.speakerswire.games.p2p

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.privetec.android.speakerswire.Host
import com.privetec.android.speakerswire.games.candyrush.bridge.JsBridge
import com.privetec.android.speakerswire.games.liveGameDashboard.activity.GameTypeListActivity
import com.privetec.android.speakerswire.games.liveGameDashboard.activity.RewardScratchActivity
import com.privetec.android.speakerswire.games.livegames.landing.GameLandingNavigator
import com.privetec.android.speakerswire.games.p2p.winner.activity.ContestWinnerActivity
import com.privetec.android.speakerswire.ui.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import server.Contests
import server.Wallet

/** P2P contests from the Contests tab: register (fee from the balance), play, score, results, winnings, daily reward. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class P2PContestsTest {

    /**
     * Set in setUp from the freshly signed-in user; the Wallet calls are keyed by it.
     */
    private var userId = 0L

    @get:Rule
    val host = Host.App(started = true)

    @Before
    fun setUp() {
        userId = Host.signIn().userId
    }

    @After
    fun tearDown() {
        // The database outlives the test's application (one instance per test class): a new user starts with none.
        kotlin.concurrent.thread { com.privetec.android.speakerswire.app.SpeakerswireApplication.instance.appDatabase.clearAllTables() }.join()
    }

    /** HomeActivity on the Contests tab, as a pay2play link opens it, with the given tab. */
    private fun contestsTab(tab: String): HomeActivity {
        // Tab index 2 is the Contests tab; the 2500 ms run lets its lists and balances load before
        // any lookup.
        val home = host.open(HomeActivity::class.java, HomeActivity.createContestIntent(RuntimeEnvironment.getApplication(), 2, tab, null))
        Host.run(2500)
        return home
    }

    /**
     * Matches only views currently shown with exactly this text, and returns null when none match,
     * which the assertNull checks rely on.
     */
    private fun text(a: Activity, text: String): TextView? =
        Host.views(a.window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }

    /**
     * Dialog fragments draw in their own windows, outside the activity's decor view, so text()
     * cannot see them; this searches each dialog's window instead, with no isShown filter.
     */
    private fun dialogText(a: FragmentActivity, text: String): TextView? = a.supportFragmentManager.fragments
        .mapNotNull { (it as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView }
        .flatMap { Host.views(it).toList() }.filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }

    /** Clicks the view showing text, or the clickable view around it, as a finger would. */
    private fun tap(a: Activity, text: String) {
        // Throws if no shown view has the text.
        var v: View = text(a, text)!!
        // Climbs from the text view to its first clickable ancestor, since the text view itself
        // may not be clickable.
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        Host.run(100)
    }

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // Takes the next recorded intent from the queue, so each start can be read only once.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return host.open(type, intent)
    }

    @Test
    fun theTabShowsTheServersBalancesAndSellsNothingInThisBuild() {
        // Sets 7 GEMS on the server; the tab must show this beside the 100 balance.
        Wallet.setBalance(userId, "GEMS", 7.0)
        val home = contestsTab("AllContests")
        assertNotNull(text(home, "100"))
        assertNotNull(text(home, "7"))
        tap(home, "100")
        // Tapping the balance offers no purchase: a toast, and no activity started.
        assertEquals("Purchases are not available in this version", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(home).nextStartedActivity)
        GameLandingNavigator.openMarketplace(home, "P2PGamesFragment", 0.0)
        // Opened directly, the marketplace finishes at once.
        assertTrue(next(home, MarketplaceActivity::class.java).isFinishing)
    }

    @Test
    fun registeringPaysTheFeeAndAPlayedScoreRanksOnTheLeaderboard() {
        val home = contestsTab("AllContests")
        assertNotNull(text(home, "100"))
        tap(home, "Bubble Shooter")
        val list = next(home, GameTypeListActivity::class.java)
        Host.run(500)
        // The first contest's prize breakup, rank by rank.
        list.findViewById<View>(com.privetec.android.speakerswire.R.id.hint_click).performClick()
        Host.run(500)
        assertNotNull(dialogText(list, "Rank 1"))
        assertNotNull(dialogText(list, "INR 100"))
        // Every dialog is dismissed so the following taps reach the list.
        list.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().forEach { it.dismiss() }
        tap(list, "10")
        Host.run(6000)
        // The fee of 10 comes off the starting 100: 100 - 10 = 90.
        assertEquals(90.0, Wallet.balance(userId, "COINS"), 0.0)
        val game = next(list, P2PGameActivity::class.java)
        Host.run(5000)
        // What the game's page calls through its bridge when a round ends.
        val page = game.findViewById<android.webkit.WebView>(com.privetec.android.speakerswire.R.id.game_webview)
        (shadowOf(page).getJavascriptInterface("Android") as JsBridge).postEvent("{\"eventId\":301,\"payload\":\"{\\\"score\\\":120}\"}")
        Host.run(4000)
        val result = next(game, ContestWinnerActivity::class.java)
        Host.run(1500)
        assertEquals("1", (result.findViewById<View>(com.privetec.android.speakerswire.R.id.user_rank)
            .findViewById<TextView>(com.privetec.android.speakerswire.R.id.stats_info)).text.toString())
        assertNotNull(text(result, "bubblequeen"))
    }

    @Test
    fun aFeeAboveTheBalanceIsNotRegistered() {
        val list = contestsTab("AllContests").let { tap(it, "Bubble Shooter"); next(it, GameTypeListActivity::class.java) }
        Host.run(500)
        // The app's copy of the balance says there is not enough: it offers no registration.
        tap(list, "500")
        Host.run(1000)
        assertEquals("Not enough balance to play", ShadowToast.getTextOfLatestToast())
        assertNull(dialogText(list, "Cancel"))
        // The app's copy says there is enough, the server's balance does not: the server refuses.
        Wallet.setBalance(userId, "COINS", 5.0)
        tap(list, "10")
        Host.run(5000)
        assertNotNull(dialogText(list, "Not enough COINS to enter this contest"))
        // The refusal leaves the server balance at 5 and starts no game.
        assertEquals(5.0, Wallet.balance(userId, "COINS"), 0.0)
        assertNull(shadowOf(list).nextStartedActivity)
    }

    @Test
    fun anEndedContestShowsItsWinningsInMyContests() {
        val list = contestsTab("AllContests").let { tap(it, "Word Hunt"); next(it, GameTypeListActivity::class.java) }
        Host.run(500)
        // Registers with a fee of 5, which leaves 95.
        tap(list, "5")
        Host.run(6000)
        Contests.end("word-sprint")
        val home = contestsTab("MyContest")
        assertNotNull(text(home, "You did not play"))
        // The prize went to the best score, another player's.
        assertEquals(95.0, Wallet.balance(userId, "COINS"), 0.0)
    }

    @Test
    fun theDailyRewardIsClaimedOnceAndCredited() {
        val home = contestsTab("AllContests")
        GameLandingNavigator.openRewardScratch(home)
        var card = next(home, RewardScratchActivity::class.java)
        Host.run(1000)
        card.findViewById<View>(com.privetec.android.speakerswire.R.id.scratchCard).performClick()
        Host.run(3000)
        // 125 is the starting 100 plus the credited reward.
        assertEquals(125.0, Wallet.balance(userId, "COINS"), 0.0)
        GameLandingNavigator.openRewardScratch(home)
        card = next(home, RewardScratchActivity::class.java)
        Host.run(1000)
        // A second open shows the card as already redeemed instead of crediting it again.
        assertEquals(View.VISIBLE, card.findViewById<View>(com.privetec.android.speakerswire.R.id.alreadyRedemed).visibility)
        GameLandingNavigator.openP2PTransaction(home)
        val ledger = next(home, com.privetec.android.speakerswire.games.liveGameDashboard.activity.P2PTransactionActivity::class.java)
        Host.run(1500)
        assertNotNull(text(ledger, "Daily reward"))
    }
    @Test
    fun aReminderSetOnAnUpcomingContestsPageNotifiesAtItsStart() {
        val app = RuntimeEnvironment.getApplication()
        val page = upcomingContestPage()
        assertNotNull(text(page, "Starts in"))
        val switch = page.findViewById<android.widget.CompoundButton>(com.privetec.android.speakerswire.R.id.reminder_switch)
        switch.performClick()
        Host.run(500)
        // Work is looked up by the contest's tag, and get() blocks on the returned future.
        val works = { androidx.work.WorkManager.getInstance(app).getWorkInfosByTag("bubble-2").get() }
        assertEquals(androidx.work.WorkInfo.State.ENQUEUED, works().single().state)
        // The page opened again shows the reminder set; turning it off cancels it.
        val again = host.open(ContestGameInfoActivity::class.java, page.intent)
        Host.run(1000)
        val switch2 = again.findViewById<android.widget.CompoundButton>(com.privetec.android.speakerswire.R.id.reminder_switch)
        assertTrue(switch2.isChecked)
        switch2.performClick()
        Host.run(500)
        // The cancelled item stays under the tag, so single() still finds one entry.
        assertEquals(androidx.work.WorkInfo.State.CANCELLED, works().single().state)
        // Switched on again, so fireReminder finds a new enqueued item beside the cancelled one.
        switch2.performClick()
        Host.run(500)
        fireReminder()
        val notification = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.single()
        assertEquals("Bubble Shooter is starting. Join the contest now!", shadowOf(notification).contentTitle)
    }

    /** Registers for the upcoming Bubble Shooter contest, which opens its page (the time left to its start). */
    private fun upcomingContestPage(): ContestGameInfoActivity {
        val list = contestsTab("AllContests").let { tap(it, "Bubble Shooter"); next(it, GameTypeListActivity::class.java) }
        Host.run(500)
        // Registers with a fee of 2; because the contest has not started, this opens its info page
        // rather than a game.
        tap(list, "2")
        Host.run(6000)
        return next(list, ContestGameInfoActivity::class.java).also { Host.run(1000) }
    }

    /** The app is left; at the contest's start the job scheduler runs its reminder. */
    private fun fireReminder() {
        val app = RuntimeEnvironment.getApplication()
        host.close()
        Host.run(500)
        val work = androidx.work.WorkManager.getInstance(app).getWorkInfosByTag("bubble-2").get()
            .single { it.state == androidx.work.WorkInfo.State.ENQUEUED }
        // Runs the work at once by its id instead of waiting for the contest's start time.
        androidx.work.impl.WorkManagerImpl.getInstance(app).startWork(work.id.toString())
        Host.run(1500)
    }

    @Test
    fun withTheRingerOnAReminderRingsAndJoiningOpensMyContests() {
        val config = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
        // The ringer flag is published and activated before registering, so the reminder takes the
        // ringer path.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.hostPublish("p2p_local_ringer_enabled", "true")
        config.fetch(); config.activateFetched()
        try {
            upcomingContestPage().findViewById<View>(com.privetec.android.speakerswire.R.id.reminder_switch).performClick()
            Host.run(500)
            fireReminder()
            // The ringer is started from the application context, so its intent is read from the
            // application's shadow, not from an activity's.
            val ringer = host.open(com.privetec.android.speakerswire.games.common.P2PRingerActivity::class.java,
                shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
            assertEquals("Bubble Shooter", ringer.findViewById<TextView>(com.privetec.android.speakerswire.R.id.game_name).text.toString())
            ringer.findViewById<View>(com.privetec.android.speakerswire.R.id.join_btn).performClick()
            val home = shadowOf(ringer).nextStartedActivity
            assertEquals(HomeActivity::class.java.name, home.component!!.className)
            assertEquals("MyContest", home.getStringExtra("contestTab"))
        } finally {
            // The finally block turns the flag off even when an assertion fails, so later tests in
            // the class run without it.
            com.google.firebase.remoteconfig.FirebaseRemoteConfig.hostPublish("p2p_local_ringer_enabled", "false")
            config.fetch(); config.activateFetched()
        }
    }
}
