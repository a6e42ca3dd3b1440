package com.privetec.android.speakerswire.games.bingo.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.JsonPrimitive
import com.privetec.android.speakerswire.Host
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.games.bingo.worker.BingoStatWorker
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.config.SessionManager
import com.privetec.android.speakerswire.games.livegames.landing.LandingIntent
import com.privetec.android.speakerswire.util.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import server.GameServer
import java.util.UUID
import java.util.concurrent.Executors
import server.Home
import server.LiveGames

/**
 * Live bingo as the landing opens it. The host calls the numbers of livegames.json's sequence, one each 3 s; the
 * first guest's first ticket has the middle row 34, 58, 28 and 5, called at positions 31 to 34 of the sequence.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BingoActivityTest {

    @Before
    fun setUp() = Host.beforeStart()

    @After
    fun tearDown() = GameServer.stop()

    private fun open(index: Int): BingoActivity {
        val app = RuntimeEnvironment.getApplication()
        AppPreferences.clear()
        // The database outlives a test's application: a new game starts from none of it, as on a fresh install.
        Thread { SpeakerswireApplication.instance.appDatabase.clearAllTables() }.apply { start() }.join()
        Host.run(500)
        Host.signInAsGuest()
        host("GAME_STARTED", index)
        val pots = """[{"gameClaimId":"BNG1-ROWS","displayName":"Any row","claimTypes":[{"id":1,"displayName":"Top row"},{"id":2,"displayName":"Middle row"},{"id":3,"displayName":"Bottom row"}],"amount":300,"sequenceNumber":60,"order":1},{"gameClaimId":"BNG1-FULL","displayName":"Full house","claimTypes":[{"id":5,"displayName":"Full house"}],"amount":500,"sequenceNumber":60,"order":2}]"""
        val json = """{"gameId":"BNG1","gameType":{"gameTypeId":"Bingo"},"gameState":"BROADCAST_STARTED","startTime":1700000000000,"currency":{"code":"INR","symbol":"Rs","symbolUnicode":"\\u20B9"},"prizeMoney":1000,"streamContentType":"HOST","gameDetails":{"source":{"id":2},"defaultFormat":"rtmp","popupDialogDuration":3,"videoUrls":{"rtmp":{"defaultResolution":"360p","urls":[{"resolution":"360p","url":"rtmp://localhost/live/BNG1_sd","displayName":"SD"}]}},"audioUrls":{"rtmp":{"defaultResolution":"audio","urls":[{"resolution":"audio","url":"rtmp://localhost/live/BNG1_audio","displayName":"Audio"}]}}},"gameTypeDetails":{"sequenceSize":60,"lifeConsumeAfter":1,"lifeConsumeBefore":60,"livesPerGame":1,"delayBetweenNumbers":1,"sequenceDisplayDuration":2,"pots":$pots}}"""
        val activity = Robolectric.buildActivity(BingoActivity::class.java, LandingIntent.of(app, json, 2)).setup().get()
        Host.run(1300)
        return activity
    }

    /** The host's signal of the game state with the number of numbers called so far. */
    private fun host(type: String, index: Int) = FirebaseDatabase.hostSetValue("bingo/games/BNG1/signals",
        JsonPrimitive("""{"type":"$type","id":"BNG1-$type-$index","game_id":"BNG1","sent_at":0,"data":{"current_index":$index,"timestamp":0}}""").toString())

    private fun all(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { all(g.getChildAt(it)) } } ?: emptySequence())

    /** Taps the first view on screen (the first ticket comes first) with this id or text, as a finger would. */
    private fun tap(a: BingoActivity, idOrText: Any) {
        var v = (all(a.window.decorView) + a.supportFragmentManager.fragments.mapNotNull { (it as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView }.flatMap { all(it) })
            .first { it.isShown && (it.id == idOrText || (it as? TextView)?.text?.toString() == idOrText) }
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        Host.run(300)
    }

    /** The state animation shows this one (the placeholder Lotties differ in colour). */
    private fun played(a: BingoActivity, raw: Int) = assertEquals(LottieCompositionFactory.fromRawResSync(a, raw).value.toString(), a.findViewById<LottieAnimationView>(R.id.state_animation).composition.toString())

    /** Marks the middle row's numbers as the host calls them (the game starts at 34); with the life, 5 before it is called. */
    private fun markMiddleRow(a: BingoActivity, lifeOnLast: Boolean) {
        for (n in listOf("34", "58", "28")) {
            tap(a, n)
            if (n != "28" || !lifeOnLast) Host.run(2700)
        }
        if (lifeOnLast) tap(a, R.id.life)
        tap(a, "5")
        Host.run(if (lifeOnLast) 300 else 1000)
    }

    @Test
    fun markingACalledRowAndClaimingItWinsTheRow() {
        val a = open(32)
        markMiddleRow(a, false)
        tap(a, R.id.claim)
        tap(a, "Middle row")
        Host.run(1500)
        played(a, R.raw.lottie_middle_row)
    }

    @Test
    fun aNumberNotOnTheBallAndARowNotAllMarkedAreRefused() {
        val a = open(32)
        tap(a, "5")
        tap(a, "34")
        tap(a, R.id.claim)
        tap(a, "Middle row")
        Host.run(1500)
        played(a, R.raw.lottie_times_up)
    }

    @Test
    fun aClaimWithALifeTheServerNoLongerHasIsRefused() {
        val a = open(32)
        val user = SessionManager.getInstance().userId2.toString()
        LiveGames.setLives(user, 0)
        markMiddleRow(a, true)
        tap(a, R.id.claim)
        tap(a, "Middle row")
        Host.run(1500)
        played(a, R.raw.lottie_times_up)
        assertEquals(0, Home.lives(user))
    }

    @Test
    fun theNumbersMarkedAreLoggedAsTheGamesStreak() {
        val a = open(32)
        tap(a, "34")
        Host.run(2700)
        tap(a, "58")
        Host.run(500)
        // The activity schedules the log for later (BingoViewModel.scheduleStatWorker); it runs here at once.
        val params = WorkerParameters(UUID.randomUUID(), Data.Builder().putString("GAME_ID", "BNG1").build(), emptyList(), WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(), null, null, null, null)
        var result: ListenableWorker.Result? = null
        Thread { result = BingoStatWorker(a, params).doWork() }.apply { start() }.join()
        assertEquals(ListenableWorker.Result.success(), result)
        assertEquals(listOf(34, 58), LiveGames.streakOf("BNG1-${SessionManager.getInstance().userId2}-1"))
    }
}
