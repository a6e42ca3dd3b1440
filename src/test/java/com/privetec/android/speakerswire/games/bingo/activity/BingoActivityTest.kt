package com.privetec.android.speakerswire.games.bingo.activity

import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.JsonPrimitive
import com.privetec.android.speakerswire.Host
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.games.bingo.claim.CrownDetailDialog
import com.privetec.android.speakerswire.games.bingo.worker.BingoStatWorker
import com.privetec.android.speakerswire.games.winners.board.WinnerBoardFragment
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.config.SessionManager
import com.privetec.android.speakerswire.util.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import java.util.UUID
import java.util.concurrent.Executors
import server.Home
import server.LiveGames

/**
 * Live bingo as a tap on the landing opens it. The host calls the numbers of livegames.json's sequence, one each 3 s;
 * the first user's first ticket has the middle row 4, 20, 34 and 54, called as 34, 54, 20 and 4 at positions 20 to 23.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BingoActivityTest {

    @get:Rule
    val host = Host.App()

    private fun open(index: Int): BingoActivity {
        RuntimeEnvironment.getApplication()
        AppPreferences.clear()
        // The database outlives a test's application: a new game starts from none of it, as on a fresh install.
        Thread { SpeakerswireApplication.instance.appDatabase.clearAllTables() }.apply { start() }.join()
        Host.run(500)
        Host.signIn()
        host("GAME_STARTED", index)
        val activity = Host.tapLiveGame<BingoActivity>("Bingo")
        Host.run(1300)
        return activity
    }

    /** The host's signal of the game state with the number of numbers called so far. */
    private fun host(type: String, index: Int) = FirebaseDatabase.hostSetValue("bingo/games/bingo-1/signals",
        JsonPrimitive("""{"type":"$type","id":"bingo-1-$type-$index","game_id":"bingo-1","sent_at":0,"data":{"current_index":$index,"timestamp":0}}""").toString())

    /** Taps the first view on screen (the first ticket comes first) with this id or text, as a finger would. */
    private fun tap(a: BingoActivity, idOrText: Any) {
        var v = (Host.views(a.window.decorView) + a.supportFragmentManager.fragments.mapNotNull { (it as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView }.flatMap { Host.views(it) })
            .first { it.isShown && (it.id == idOrText || (it as? TextView)?.text?.toString() == idOrText) }
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        Host.run(300)
    }

    /** The state animation shows this one (the placeholder Lotties differ in colour). */
    private fun played(a: BingoActivity, raw: Int) = assertEquals(LottieCompositionFactory.fromRawResSync(a, raw).value.toString(), a.findViewById<LottieAnimationView>(R.id.state_animation).composition.toString())

    /** Marks the middle row's numbers as the host calls them (the game starts at 34); with the life, 4 before it is called. */
    private fun markMiddleRow(a: BingoActivity, lifeOnLast: Boolean) {
        for (n in listOf("34", "54", "20")) {
            tap(a, n)
            if (n != "20" || !lifeOnLast) Host.run(2700)
        }
        if (lifeOnLast) tap(a, R.id.life)
        tap(a, "4")
        Host.run(if (lifeOnLast) 300 else 1000)
    }

    @Test
    fun markingACalledRowAndClaimingItWinsTheRow() {
        val a = open(20)
        markMiddleRow(a, false)
        tap(a, R.id.claim)
        tap(a, "Middle row")
        Host.run(1500)
        played(a, R.raw.lottie_middle_row)
    }

    @Test
    fun thePayOutListsEachPotAcrossTheTable() {
        val a = open(20)
        tap(a, R.id.crown_iv)
        Host.run(3000)
        val table = a.supportFragmentManager.fragments.filterIsInstance<CrownDetailDialog>().single().dialog!!.findViewById<RecyclerView>(R.id.category_winning_status_rv)
        assertEquals(3, table.childCount)
        assertEquals(table.width, table.getChildAt(0).width)
    }

    @Test
    fun aNumberNotOnTheBallAndARowNotAllMarkedAreRefused() {
        val a = open(20)
        tap(a, "4")
        tap(a, "34")
        tap(a, R.id.claim)
        tap(a, "Middle row")
        Host.run(1500)
        played(a, R.raw.lottie_times_up)
    }

    @Test
    fun aClaimWithALifeTheServerNoLongerHasIsRefused() {
        val a = open(20)
        val user = SessionManager.getInstance().userId.toString()
        LiveGames.setLives(user, 0)
        markMiddleRow(a, true)
        tap(a, R.id.claim)
        tap(a, "Middle row")
        Host.run(1500)
        played(a, R.raw.lottie_times_up)
        assertEquals(0, Home.lives(user))
    }

    @Test
    fun theHostsSignalsStillReachTheGameOnceItsSequenceIsFetched() {
        val a = open(20)
        Host.run(3000)
        host("DISPLAY_WINNERS", 60)
        Host.run(2000)
        assertTrue(a.supportFragmentManager.findFragmentById(R.id.winner_container) is WinnerBoardFragment)
    }

    @Test
    fun theNumbersMarkedAreLoggedAsTheGamesStreak() {
        val a = open(20)
        tap(a, "34")
        Host.run(2700)
        tap(a, "54")
        Host.run(500)
        // The activity schedules the log for later (BingoViewModel.scheduleStatWorker); it runs here at once.
        val params = WorkerParameters(UUID.randomUUID(), Data.Builder().putString("GAME_ID", "bingo-1").build(), emptyList(), WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(), null, null, null, null)
        var result: ListenableWorker.Result? = null
        Thread { result = BingoStatWorker(a, params).doWork() }.apply { start() }.join()
        assertEquals(ListenableWorker.Result.success(), result)
        assertEquals(listOf(34, 54), LiveGames.streakOf("bingo-1-${SessionManager.getInstance().userId}-1"))
    }
}
