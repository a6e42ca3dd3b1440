package com.privetec.android.speakerswire.games.trivia.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.JsonPrimitive
import com.privetec.android.speakerswire.Host
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.config.SessionManager
import com.privetec.android.speakerswire.games.trivia.b.EliminatedDialog
import com.privetec.android.speakerswire.games.trivia.b.TwoChoiceDialog
import com.privetec.android.speakerswire.util.AppPreferences
import com.privetec.android.speakerswire.util.TriviaDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import server.Home
import server.LiveGames

/** Live trivia as a tap on the landing opens it: the host's questions and stats are pushed as it would push them. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TriviaActivityTest {

    private lateinit var userId: String
    /** The host's signal ids are its game's own: the app keeps the ids it has seen for the whole process. */
    private val run = System.nanoTime()

    @get:Rule
    val host = Host.App()

    @After
    fun tearDown() {
        forgetSecureKey()
    }

    /** The app reads the user's secure key once a process (HashHelper's lazy); each test signs in a new guest, so it is read anew. */
    private fun forgetSecureKey() {
        val key = Class.forName("com.privetec.android.speakerswire.games.common.support.HashHelperKt").getDeclaredField("secureKeyLazy").apply { isAccessible = true }.get(null)
        key.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(key, { AppPreferences.secureKey })
        key.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(key, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
    }

    private fun open(): TriviaActivity {
        RuntimeEnvironment.getApplication()
        // The game's Realtime Database is kept in a static: a new application (each test's) needs its own.
        TriviaDatabase::class.java.getDeclaredField("database").apply { isAccessible = true }.set(TriviaDatabase, null)
        AppPreferences.clear()
        // The database outlives a test's application: a new game starts from none of it, as on a fresh install.
        Thread { SpeakerswireApplication.instance.appDatabase.clearAllTables() }.apply { start() }.join()
        Host.run(500)
        Host.signIn()
        userId = SessionManager.getInstance().userId.toString()
        forgetSecureKey()
        // The host has started the broadcast: the screen's first poll finds it and starts listening to the host.
        host("signals", """{"type":"BROADCAST_STARTED","id":"trivia-1-START-$run","game_id":"trivia-1","sent_at":0}""")
        val activity = Host.tapLiveGame<TriviaActivity>("Trivia")
        Host.run(2000)
        return activity
    }

    /** What the host pushes on a node of the game (a JSON string, as the host writes it). */
    private fun host(node: String, signal: String) = FirebaseDatabase.hostSetValue("trivia/games/trivia-1/$node", JsonPrimitive(signal).toString())

    private fun choices(n: Int, counts: List<Int>) = listOf("A", "B", "C").zip(counts)
        .joinToString(",") { (c, k) -> """{"id":"Q$n-$c","count":$k,"stmt":{"en":"Choice $c","hi":"Vikalp $c"}}""" }

    private fun question(n: Int) = host("signals", """{"type":"DISPLAY_QUESTION","id":"Q$n-SHOW-$run","game_id":"trivia-1","sent_at":0,"dis_dur":5,"data":{"q_id":"Q$n","q_num":$n,"q_stmt":{"en":"Question $n","hi":"Prashn $n"},"choices":[${choices(n, listOf(0, 0, 0))}]}}""")

    private fun stats(n: Int, right: String) = host("stat_signals", """{"type":"DISPLAY_STATS","id":"Q$n-STATS-$run","game_id":"trivia-1","sent_at":0,"dis_dur":2,"data":{"q_id":"Q$n","q_num":$n,"cc_id":"Q$n-$right","q_stmt":{"en":"Question $n"},"choices":[${choices(n, listOf(3, 5, 1))}]}}""")

    /** The view with this id or text that is on screen (the layouts hold hidden ones of the same id). */
    private fun shown(a: TriviaActivity, idOrText: Any): View {
        return Host.views(a.window.decorView).first { it.isShown && (it.id == idOrText || (it as? TextView)?.text?.toString() == idOrText) }
    }

    private fun tap(v: View) {
        var c = v
        while (!c.isClickable && c.parent is View) c = c.parent as View
        c.performClick()
    }

    /** Lets the clock run until the condition holds (at most 8 s). */
    private fun until(condition: () -> Boolean) {
        var left = 8000
        while (!condition() && left > 0) { Host.run(100); left -= 100 }
    }

    private fun showing(a: TriviaActivity, text: String) = runCatching { shown(a, R.id.result_text) as TextView }.getOrNull()?.text?.contains(text) == true

    /** Shows question n, picks a choice (A, B or C) once it shows, with the life on if asked, then shows its stats. */
    private fun play(a: TriviaActivity, n: Int, pick: String, right: String, life: Boolean = false) {
        question(n)
        until { showing(a, "Question $n") }
        Host.run(1000)
        if (life) tap(shown(a, R.id.life))
        tap(shown(a, "Choice $pick"))
        Host.run(1000)
        stats(n, right)
        Host.run(3000)
    }

    @Test
    fun rightAnswersToEveryQuestionMakeTheUserAWinnerOnTheBoard() {
        val a = open()
        play(a, 1, "B", "B")
        play(a, 2, "A", "A")
        play(a, 3, "C", "C")
        host("signals", """{"type":"DISPLAY_WINNERS","id":"trivia-1-WINNERS-$run","game_id":"trivia-1","sent_at":0,"dis_dur":20}""")
        Host.run(2500)
        val winners = a.findViewById<RecyclerView>(R.id.winners_rv)
        assertEquals(1, winners.adapter!!.itemCount)
        assertEquals("@member$userId", winners.getChildAt(0).findViewById<TextView>(R.id.handle_text).text.toString())
    }

    @Test
    fun aWrongAnswerWithTheLifeOnSpendsItAndTheNextOneEliminates() {
        val a = open()
        play(a, 1, "A", "B", life = true)
        until { a.viewModel.userRole != "PLAYER" }
        assertEquals("PLAYER_WITH_LIFELINE_USED", a.viewModel.userRole)
        assertEquals(2, Home.lives(userId))
        assertNull(a.supportFragmentManager.findFragmentByTag(EliminatedDialog::class.java.simpleName))
        play(a, 2, "C", "A")
        until { a.viewModel.userRole != "PLAYER_WITH_LIFELINE_USED" }
        assertEquals("WATCHER_WHO_WAS_ELIMINATED", a.viewModel.userRole)
        // Told at once: the dialog between questions, the animation while the question is still up.
        val told = { a.supportFragmentManager.findFragmentByTag(EliminatedDialog::class.java.simpleName) != null
                || a.findViewById<LottieAnimationView>(R.id.eliminated_animation).isAnimating }
        until(told)
        assertTrue(told())
    }

    @Test
    fun anAnswerThatReachesTheServerAfterTheNextQuestionIsTimeUp() {
        val a = open()
        question(1)
        until { showing(a, "Question 1") }
        Host.run(1000)
        // The host moves on before the answer arrives: the server takes answers to the question shown only.
        host("signals", """{"type":"DISPLAY_QUESTION","id":"Q2-SHOW-$run","game_id":"trivia-1","sent_at":0,"dis_dur":3,"data":{"q_id":"Q2","q_num":2,"q_stmt":{"en":"Question 2"},"choices":[${choices(2, listOf(0, 0, 0))}]}}""")
        tap(shown(a, "Choice B"))
        Host.run(1000)
        assertTrue(a.findViewById<LottieAnimationView>(R.id.time_up_animation).isAnimating)
    }

    @Test
    fun theLanguagePickedShowsTheQuestionsInIt() {
        val a = open()
        a.findViewById<View>(R.id.language_selection_view).findViewById<View>(R.id.selection_img).performClick()
        Host.run(300)
        val rows = a.findViewById<View>(R.id.language_selection_view).findViewById<RecyclerView>(R.id.selection_rv)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.findViewById<TextView>(R.id.language_name_tv).text == "Hindi" }.performClick()
        Host.run(500)
        question(1)
        until { showing(a, "Question 1") || showing(a, "Prashn 1") }
        assertTrue(showing(a, "Prashn 1"))
    }

    @Test
    fun quittingAsksFirstThenLeavesTheGame() {
        val a = open()
        assertTrue(LiveGames.players("trivia-1").contains(userId.toLong()))
        // The back key asks as the cross does.
        a.onBackPressed()
        Host.run(300)
        assertFalse(a.isFinishing)
        (a.supportFragmentManager.findFragmentByTag(TwoChoiceDialog::class.java.simpleName) as TwoChoiceDialog).dialog!!.findViewById<View>(R.id.no).performClick()
        Host.run(300)
        a.findViewById<View>(R.id.cross).performClick()
        Host.run(300)
        val dialog = a.supportFragmentManager.findFragmentByTag(TwoChoiceDialog::class.java.simpleName) as TwoChoiceDialog
        dialog.dialog!!.findViewById<View>(R.id.no).performClick()
        Host.run(300)
        assertFalse(a.isFinishing)
        a.findViewById<View>(R.id.cross).performClick()
        Host.run(300)
        (a.supportFragmentManager.findFragmentByTag(TwoChoiceDialog::class.java.simpleName) as TwoChoiceDialog).dialog!!.findViewById<View>(R.id.yes).performClick()
        Host.run(1000)
        assertTrue(a.isFinishing)
        assertFalse(LiveGames.players("trivia-1").contains(userId.toLong()))
    }
}
