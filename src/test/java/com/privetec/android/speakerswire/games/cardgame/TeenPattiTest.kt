/*
 * Plays Teen Patti against the fake server. start() signs in, taps the landing's game and sends
 * the host's broadcast and game start signals. Tests then wait on the view model with until()
 * rather than fixed runs, since rounds come from the server on the clock. The tests check a bet
 * that is won, a fold that loses the round's minimum, a bet above the coins and a life refused
 * while coins are high. Each compares the view model's coins with what CandyCards records for the
 * user.
 */
package com.privetec.android.speakerswire.games.cardgame

import android.view.View
import com.google.firebase.database.FirebaseDatabase
import com.privetec.android.speakerswire.Host
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.games.cardgame.teenpatti.activity.TeenPattiActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import com.privetec.android.speakerswire.config.SessionManager
import server.CandyCards
import com.privetec.android.speakerswire.games.winners.board.WinnerBoardFragment
import org.robolectric.shadows.ShadowToast

/** Teen Patti as the live-games landing starts it: rounds from the server, bets, fold, a life, the winner board. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TeenPattiTest {

    @get:Rule
    val host = Host.App()

    /**
     * The value is a JSON string holding the signal's JSON, hence the escaped inner quotes.
     */
    private fun host(type: String) = FirebaseDatabase.hostSetValue("cardsgame/games/cardsgame-1/signals",
        "\"{\\\"type\\\":\\\"$type\\\",\\\"id\\\":\\\"cardsgame-1-$type\\\",\\\"game_id\\\":\\\"cardsgame-1\\\",\\\"sent_at\\\":0}\"")

    private fun start(): TeenPattiActivity {
        RuntimeEnvironment.getApplication()
        Host.signIn()
        val activity = Host.tapLiveGame<TeenPattiActivity>("Teen Patti")
        Host.run(1000)
        host("BROADCAST_STARTED")
        host("GAME_STARTED")
        return activity
    }

    /** Lets the clock run until cond holds (at most ms). */
    private fun until(ms: Long, cond: () -> Boolean) {
        // Polls every 200 ms of clock and stops early once cond holds. It never fails on its own;
        // a timeout shows up in the asserts that follow.
        var left = ms
        while (!cond() && left > 0) {
            Host.run(200)
            left -= 200
        }
    }

    private fun userId() = SessionManager.getInstance().userId.toString()

    @Test
    fun aRoundIsBetAndWonAsTheServerCountsIt() {
        val activity = start()
        val vm = activity.teenPattiVm
        until(15000) { vm.subRoundNumber == 1 }
        // These two taps place a bet of 100, taking the coins from 1000 to 900.
        activity.findViewById<View>(R.id.lottie_two).performClick()
        activity.findViewById<View>(R.id.coin_image).performClick()
        assertEquals(900.0, vm.userCoins, 0.0)
        // This waits until the coins pass the starting 1000, that is, until the pot comes back.
        until(20000) { vm.userCoins > 1000 }
        // Two blind bets of 100 (the second the round's minimum when the timer ran out) doubled into the pot, won.
        assertEquals(1200.0, vm.userCoins, 0.0)
        // The coins CandyCards records for the user must match the 1200 on the phone.
        assertEquals(1200.0, CandyCards.cardCoins("cardsgame-1", userId(), 2), 0.0)
    }

    @Test
    fun aFoldedRoundIsLostAndTheWinnerBoardComesFromTheServer() {
        val activity = start()
        val vm = activity.teenPattiVm
        until(15000) { vm.subRoundNumber == 1 }
        activity.findViewById<View>(R.id.chip_badge).performClick()
        Host.run(300)
        activity.findViewById<View>(R.id.chip_badge).performClick()
        Host.run(300)
        activity.foldDialog.dialog!!.findViewById<View>(R.id.yes).performClick()
        Host.run(3000)
        // After the fold and its confirmation, round 1 counts as finished.
        assertTrue(vm.isRoundFinished(1))
        // The round's minimum went into the pot and was lost, on the phone and on the server alike.
        assertEquals(900.0, vm.userCoins, 0.0)
        assertEquals(900.0, CandyCards.cardCoins("cardsgame-1", userId(), 3), 0.0)
        host("DISPLAY_WINNERS")
        Host.run(3000)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.winner_container) is WinnerBoardFragment)
        // 900 coins are below the lowest bucket.
        assertFalse(activity.isUserWinner())
    }

    @Test
    fun aBetAboveTheCoinsIsRefused() {
        val activity = start()
        val vm = activity.teenPattiVm
        until(15000) { vm.subRoundNumber == 1 }
        // 1500 is above the 1000 coins held, so the coins stay and no bet is recorded.
        vm.applyBet(1500.0, true, false)
        assertEquals(1000.0, vm.userCoins, 0.0)
        assertEquals(null, vm.getCurrentBet())
    }

    @Test
    fun aLifeIsRefusedWhileTheCoinsAreAboveTheThreshold() {
        val activity = start()
        // The life is tapped right after the start, while the coins are still at 1000.
        activity.findViewById<View>(R.id.life).performClick()
        Host.run(1500)
        assertEquals(activity.getString(R.string.life_failed), ShadowToast.getTextOfLatestToast())
        // A refused life leaves its button on screen.
        assertTrue(activity.findViewById<View>(R.id.life).isShown)
    }
}
