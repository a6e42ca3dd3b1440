package com.privetec.android.speakerswire.games.candyrush

import android.webkit.WebView
import com.google.firebase.database.FirebaseDatabase
import com.privetec.android.speakerswire.Host
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.games.candyrush.activity.CandyRushActivity
import com.privetec.android.speakerswire.games.candyrush.b.JsBridge
import com.privetec.android.speakerswire.games.candyrush.viewmodels.CandyRushViewModel
import com.privetec.android.speakerswire.games.livegames.landing.LandingIntent
import androidx.lifecycle.ViewModelProviders
import com.privetec.android.speakerswire.viewmodel.AppConfigViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.util.ReflectionHelpers
import com.privetec.android.speakerswire.games.winners.board.WinnerBoardFragment
import server.CandyCards
import android.util.Base64
import com.privetec.android.speakerswire.models.game.CheckSumBody
import com.privetec.android.speakerswire.network.ApiClient
import server.GameServer
import com.privetec.android.speakerswire.config.SessionManager
import org.junit.Assert.assertTrue

/** Candy Rush as the live-games landing starts it: the web game's rounds, the score, the winner board. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CandyRushTest {

    @Before
    fun setUp() = Host.beforeStart()

    @After
    fun tearDown() = GameServer.stop()

    private val game = """{"gameId":"CR1","gameType":{"gameTypeId":"CandyRush"},"gameState":"BROADCAST_STARTED","currency":{"code":"INR"},"streamContentType":"HOST",
        "gameTypeDetails":{"livesPerGame":1,"lifeConsumeMultiplier":1.5,"roundDuration":2,"roundsCount":2,"fillerDuration":1,
        "scoreFormula":"(${'$'}{candySum}+${'$'}{specialCandySum})*(1+${'$'}{lifeConsumed}*(${'$'}{lifeConsumeMultiplier}-1))",
        "scoreBuckets":[{"bucketId":"B","amount":500,"minScore":100,"maxScore":199},{"bucketId":"S","amount":1000,"minScore":200,"maxScore":299},
        {"bucketId":"G","amount":1500,"minScore":300,"maxScore":-1}]}}"""

    private fun host(type: String) = FirebaseDatabase.hostSetValue("candyrush/games/CR1/signals",
        "\"{\\\"type\\\":\\\"$type\\\",\\\"id\\\":\\\"CR1-$type\\\",\\\"game_id\\\":\\\"CR1\\\",\\\"sent_at\\\":0}\"")

    private fun page(activity: CandyRushActivity, event: Int, payload: String) {
        val web = activity.findViewById<WebView>(R.id.game_webview)
        val bridge = ReflectionHelpers.getField<Map<String, Any>>(shadowOf(web), "javascriptInterfaces")["Interface"] as JsBridge
        bridge.postEvent("""{"eventId":$event,"payload":${com.google.gson.Gson().toJson(payload)}}""")
    }

    /** Starts the game as the landing does, the web game loaded, and plays round 1 to its points. */
    private fun play(): CandyRushActivity {
        val app = RuntimeEnvironment.getApplication()
        Host.signInAsGuest()
        runBlocking { AppConfigViewModel(app).invokeAPI() }
        val activity = Robolectric.buildActivity(CandyRushActivity::class.java, LandingIntent.of(app, game, 2)).setup().get()
        Host.run(1500)
        host("BROADCAST_STARTED")
        page(activity, 102, """{"status":true,"reason":"","ver":1}""")
        host("GAME_STARTED")
        Host.run(1500)
        page(activity, 101, "{}")
        page(activity, 103, """{"rn":1,"mc":[{"idx":0,"mcc":5,"smcc":1},{"idx":1,"mcc":3,"smcc":0}],"sw":12,"lcr":false,"scc":2}""")
        return activity
    }

    @Test
    fun roundsPlayedScoreSubmittedAndWinnerBoardShown() {
        val activity = play()
        Host.run(2500)
        page(activity, 104, "{}")
        page(activity, 101, "{}")
        page(activity, 103, """{"rn":2,"mc":[{"idx":2,"mcc":4,"smcc":0}],"sw":9,"lcr":false,"scc":1}""")
        Host.run(2500)
        page(activity, 104, "{}")
        val vm = ViewModelProviders.of(activity).get(CandyRushViewModel::class.java)
        assertEquals(115.0, vm.pointsLiveData.value!!, 0.0)
        host("SEQUENCE_ENDED")
        Host.run(3000)
        assertEquals(115L, CandyCards.score("CR1", SessionManager.getInstance().userId2.toString()))
        host("DISPLAY_WINNERS")
        Host.run(2000)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.winner_container) is WinnerBoardFragment)
        assertTrue(activity.isUserWinner())
    }

    @Test
    fun tamperedLateOrTooManyLivesScoresAreRefused() {
        val activity = play()
        Host.run(1000)
        val board = runBlocking(Dispatchers.IO) { CandyRushController.instance.preparePostPayload("CR1") }
        fun submit(body: CheckSumBody) = ApiClient.instance.retrofitServices.submitScore("CR1", body).execute().body()!!.statusCode
        val text = String(Base64.decode(board.payload, Base64.DEFAULT))
        assertEquals(20302, submit(CheckSumBody(Base64.encodeToString(text.replace("\\\"mcc\\\":5", "\\\"mcc\\\":50").toByteArray(), Base64.DEFAULT))))
        page(activity, 103, """{"rn":1,"mc":[{"idx":0,"mcc":5,"smcc":1}],"sw":12,"lcr":true,"scc":2}""")
        page(activity, 103, """{"rn":2,"mc":[{"idx":2,"mcc":4,"smcc":0}],"sw":9,"lcr":true,"scc":1}""")
        Host.run(1000)
        assertEquals(20303, submit(runBlocking(Dispatchers.IO) { CandyRushController.instance.preparePostPayload("CR1") }))
        host("DISPLAY_WINNERS")
        assertEquals(20301, submit(board))
        assertEquals(null, CandyCards.score("CR1", SessionManager.getInstance().userId2.toString()))
    }
}
