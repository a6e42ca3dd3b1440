/*
 * Plays Candy Rush by acting as both the host and the web page. Host signals are written to the
 * game's path on the fake Firebase database. Page events are posted straight into the JsBridge the
 * activity registered on its WebView. play() signs in and loads the app config before tapping the
 * game. It then sends the broadcast and game start signals, interleaved with page events 102, 101
 * and 103, the last with round 1's data. The test goes on through round 2, bought with a life. It
 * checks the points in the view model, the score and lives on the fake server after
 * SEQUENCE_ENDED, and the winner board after DISPLAY_WINNERS.
 */
package com.privetec.android.speakerswire.games.candyrush

import android.webkit.WebView
import com.google.firebase.database.FirebaseDatabase
import com.privetec.android.speakerswire.Host
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.games.candyrush.activity.CandyRushActivity
import com.privetec.android.speakerswire.games.candyrush.bridge.JsBridge
import com.privetec.android.speakerswire.games.candyrush.viewmodels.CandyRushViewModel
import androidx.lifecycle.ViewModelProviders
import com.privetec.android.speakerswire.viewmodel.AppConfigViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.util.ReflectionHelpers
import com.privetec.android.speakerswire.games.winners.board.WinnerBoardFragment
import server.CandyCards
import server.Home
import com.privetec.android.speakerswire.config.SessionManager
import org.junit.Assert.assertTrue

/** Candy Rush as the live-games landing starts it: the web game's rounds, the score, the winner board. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CandyRushTest {

    @get:Rule
    val host = Host.App()

    /**
     * The value written is a JSON string whose content is the signal's own JSON, hence the escaped
     * inner quotes.
     */
    private fun host(type: String) = FirebaseDatabase.hostSetValue("candyrush/games/candyrush-1/signals",
        "\"{\\\"type\\\":\\\"$type\\\",\\\"id\\\":\\\"candyrush-1-$type\\\",\\\"game_id\\\":\\\"candyrush-1\\\",\\\"sent_at\\\":0}\"")

    private fun page(activity: CandyRushActivity, event: Int, payload: String) {
        val web = activity.findViewById<WebView>(R.id.game_webview)
        // Robolectric's WebView shadow keeps the objects added with addJavascriptInterface in this
        // map, read by reflection under the name Interface.
        val bridge = ReflectionHelpers.getField<Map<String, Any>>(shadowOf(web), "javascriptInterfaces")["Interface"] as JsBridge
        // Gson encodes the payload as a JSON string, so the event carries its payload as text, not
        // as a nested object.
        bridge.postEvent("""{"eventId":$event,"payload":${com.google.gson.Gson().toJson(payload)}}""")
    }

    /** Starts the game with a tap on the landing, the web game loaded, and plays round 1 to its points. */
    private fun play(): CandyRushActivity {
        val app = RuntimeEnvironment.getApplication()
        Host.signIn()
        // runBlocking waits for the config call to finish, so the activity starts with the config
        // in place.
        runBlocking { AppConfigViewModel(app).invokeAPI() }
        val activity = Host.tapLiveGame<CandyRushActivity>("CandyKrack")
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
    fun roundsPlayedWithALifeScoreSubmittedAndWinnerBoardShown() {
        val activity = play()
        Host.run(2500)
        page(activity, 104, "{}")
        Host.run(500)
        // The life for round 2 (its points count 1.5 times): one of the user's 3 lives.
        activity.findViewById<android.view.View>(R.id.life).performClick()
        page(activity, 101, "{}")
        page(activity, 103, """{"rn":2,"mc":[{"idx":2,"mcc":4,"smcc":0}],"sw":9,"lcr":true,"scc":1}""")
        Host.run(2500)
        page(activity, 104, "{}")
        val vm = ViewModelProviders.of(activity).get(CandyRushViewModel::class.java)
        // These are the points after both rounds as the view model holds them, and the same 140
        // must later reach the server.
        assertEquals(140.0, vm.pointsLiveData.value!!, 0.0)
        host("SEQUENCE_ENDED")
        Host.run(3000)
        val user = SessionManager.getInstance().userId.toString()
        assertEquals(140L, CandyCards.score("candyrush-1", user))
        // Two of the user's 3 lives are left after the one spent on round 2.
        assertEquals(2, Home.lives(user))
        host("DISPLAY_WINNERS")
        Host.run(2000)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.winner_container) is WinnerBoardFragment)
        assertTrue(activity.isUserWinner())
    }
}
