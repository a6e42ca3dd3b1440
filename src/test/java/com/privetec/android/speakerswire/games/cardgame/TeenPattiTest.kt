package com.privetec.android.speakerswire.games.cardgame

import android.view.View
import com.google.firebase.database.FirebaseDatabase
import com.privetec.android.speakerswire.Host
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.games.cardgame.teenpatti.activity.TeenPattiActivity
import com.privetec.android.speakerswire.games.livegames.landing.LandingIntent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import com.privetec.android.speakerswire.config.SessionManager
import server.CandyCards
import server.GameServer
import android.util.Base64
import com.privetec.android.speakerswire.games.cardgame.teenpatti.request.CardsGameSecureRequest
import com.privetec.android.speakerswire.games.common.support.buildSecureKey
import com.privetec.android.speakerswire.games.common.support.hashWithJni
import com.privetec.android.speakerswire.games.winners.board.WinnerBoardFragment
import com.privetec.android.speakerswire.network.ApiClient
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowToast

/** Teen Patti as the live-games landing starts it: rounds from the server, bets, fold, a life, the winner board. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TeenPattiTest {

    @Before
    fun setUp() = Host.beforeStart()

    @After
    fun tearDown() = GameServer.stop()

    private val game = """{"gameId":"TP1","gameType":{"gameTypeId":"CardsGame"},"gameState":"BROADCAST_STARTED","streamContentType":"HOST",
        "gameTypeDetails":{"gameId":"TP1","roundsCount":2,"subRoundDuration":5,"pointsPerLife":100,"lifeConsumptionPointsThreshold":300,
        "blindBetMultiplier":2,"seenBetMultiplier":1,"waitTimeBeforeRound":4,"waitTimeAfterRound":1,"pollingInterval":5,"initialPointsReward":1000,
        "lifeConsumeOptionStartRoundNumber":1,"lifeConsumeOptionEndRoundNumber":2,"maxLivesPerGame":1,"numberOfPlayer1Cards":3,"numberOfFlipCards":3,
        "numberOfPlayer2Cards":3,"cardsBaseUrl":"http://127.0.0.1:8802/art/cards/","fillerDuration":2,"subRoundFillerDuration":1,"joinThreshold":10,
        "scoreBuckets":[{"bucketId":"B","amount":300,"minScore":1000,"maxScore":1499},{"bucketId":"S","amount":700,"minScore":1500,"maxScore":2499},
        {"bucketId":"G","amount":1000,"minScore":2500,"maxScore":-1}],
        "rounds":[{"roundNumber":1,"numberOfSubRounds":2,"minBetPoints":100,"maxBetPoints":500,"roundBetScaleInterval":100},
        {"roundNumber":2,"numberOfSubRounds":2,"minBetPoints":100,"maxBetPoints":800,"roundBetScaleInterval":100}]}}"""

    private fun host(type: String) = FirebaseDatabase.hostSetValue("cardsgame/games/TP1/signals",
        "\"{\\\"type\\\":\\\"$type\\\",\\\"id\\\":\\\"TP1-$type\\\",\\\"game_id\\\":\\\"TP1\\\",\\\"sent_at\\\":0}\"")

    private fun start(): TeenPattiActivity {
        val app = RuntimeEnvironment.getApplication()
        Host.signInAsGuest()
        val activity = Robolectric.buildActivity(TeenPattiActivity::class.java, LandingIntent.of(app, game, 2)).setup().get()
        Host.run(1000)
        host("BROADCAST_STARTED")
        host("GAME_STARTED")
        return activity
    }

    /** Lets the clock run until cond holds (at most ms). */
    private fun until(ms: Long, cond: () -> Boolean) {
        var left = ms
        while (!cond() && left > 0) {
            Host.run(200)
            left -= 200
        }
    }

    private fun userId() = SessionManager.getInstance().userId2.toString()

    @Test
    fun aRoundIsBetAndWonAsTheServerCountsIt() {
        val activity = start()
        val vm = activity.teenPattiVm
        until(15000) { vm.subRoundNumber == 1 }
        activity.findViewById<View>(R.id.lottie_two).performClick()
        activity.findViewById<View>(R.id.coin_image).performClick()
        assertEquals(900.0, vm.userCoins, 0.0)
        until(20000) { vm.userCoins > 1000 }
        // Two blind bets of 100 (the second the round's minimum when the timer ran out) doubled into the pot, won.
        assertEquals(1200.0, vm.userCoins, 0.0)
        assertEquals(1200.0, CandyCards.cardCoins("TP1", userId(), 2), 0.0)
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
        assertTrue(vm.isRoundFinished(1))
        // The round's minimum went into the pot and was lost; the server saw no bet, only the fold.
        assertEquals(900.0, vm.userCoins, 0.0)
        assertEquals(1000.0, CandyCards.cardCoins("TP1", userId(), 3), 0.0)
        host("DISPLAY_WINNERS")
        Host.run(3000)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.winner_container) is WinnerBoardFragment)
        assertTrue(activity.isUserWinner())
    }

    @Test
    fun betsAboveTheCoinsOrBadlySignedAreRefused() {
        val activity = start()
        val vm = activity.teenPattiVm
        until(15000) { vm.subRoundNumber == 1 }
        vm.applyBet(1500.0, true, false)
        assertEquals(1000.0, vm.userCoins, 0.0)
        assertEquals(null, vm.getCurrentBet())
        fun submit(request: String, sign: String = request) = runBlocking {
            val c = Base64.encodeToString(hashWithJni(buildSecureKey("TP1", "1"), sign).toByteArray(), Base64.DEFAULT)
            ApiClient.instance.retrofitServices.submitBet(CardsGameSecureRequest(c, request), "TP1").await().statusCode
        }
        val bets = (1..3).joinToString(",") { """{"betAmount":500,"subRoundNumber":$it,"isBlind":false}""" }
        assertEquals(20405, submit("""{"betInfo":[$bets],"roundNumber":1,"userPointsBalance":0}"""))
        val one = """{"betInfo":[{"betAmount":100,"subRoundNumber":1,"isBlind":false}],"roundNumber":1,"userPointsBalance":900}"""
        assertEquals(20401, submit(one, one.replace("100", "500")))
        assertEquals(2000, submit(one))
    }

    @Test
    fun aLifeIsRefusedWhileTheCoinsAreAboveTheThreshold() {
        val activity = start()
        activity.findViewById<View>(R.id.life).performClick()
        Host.run(1500)
        assertEquals(activity.getString(R.string.life_failed), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.findViewById<View>(R.id.life).isShown)
    }
}
