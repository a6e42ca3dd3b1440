/*
 * Plays the landing's live Trivia game from a signed-in member's Home without the game screen. The
 * test takes the game intent Home started for a result and answers it with RESULT_OK and a built
 * game result. Then it checks the dialog Home shows next. While no ringer reminder is set, a loss
 * offers the reminder, whose two choices write ringer tags to the fake server or to the UAirship
 * push manager. With the reminder set, a loss brings FeedbackDialogFragment, whose answers reach
 * the server, and a win brings the rate prompt. The order of plays matters, since each dialog
 * depends on what earlier plays set.
 */
package com.privetec.android.speakerswire.feedback

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.Host
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.config.SessionManager
import com.privetec.android.speakerswire.models.trivia.GameInfoModel
import com.privetec.android.speakerswire.ui.home.HomeActivity
import com.privetec.android.speakerswire.util.buildGameIntent
import com.urbanairship.UAirship
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import server.Home

/**
 * After a game returns to the landing: a reminder of the game type offered while none is set, then the feedback
 * questions for a player, the rate-us prompt for a winner.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PostGameFeedbackTest {

    @get:Rule
    val host = Host.App()

    /**
     * This is set by openHome, so play throws if called first.
     */
    private lateinit var home: HomeActivity

    /** A member's Home, from which the landing's live Trivia game is played and returns as the game screen does. */
    private fun openHome() {
        val app = RuntimeEnvironment.getApplication()
        Host.signIn()
        // The Home opens on tab 0, and the run lets the landing's list load before it is tapped.
        home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createIntent(app, 0)).setup().get()
        Host.run(2000)
    }

    private fun play(winner: Boolean) {
        // Position 1 of the landing's list is the live Trivia game's card.
        home.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val game = shadowOf(home).nextStartedActivityForResult
        // The result carries the start time of the game Home launched, taken from its
        // GameInfoModel.
        val start = game.intent.getParcelableExtra<GameInfoModel<*>>("GAME_INFO_MODEL")!!.startTime
        // The arguments are the language, game id, game type, the winner flag and that start time.
        shadowOf(home).receiveResult(game.intent, Activity.RESULT_OK, buildGameIntent("en", "trivia-1", "Trivia", winner, start))
        Host.run(1500)
    }

    @Test
    fun everyGameOfTheTypeIsRemindedOfOnTheServer() {
        openHome()
        play(false)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.everyday_all_text).performClick()
        Host.run(1500)
        // Only tags with the TRIVIA_ringer_ prefix count, read from what the fake server holds for
        // this user's id.
        assertEquals(2, Home.tags(SessionManager.getInstance().userId.toString()).count { it.startsWith("TRIVIA_ringer_") })
    }

    @Test
    fun aFinishedGameAsksForFeedbackAndAWinnerIsAskedToRate() {
        openHome()
        // No reminder of the game type yet: the reminder at the game's time is offered and set on the push channel.
        play(false)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.everyday_at_tv).performClick()
        Host.run(1500)
        // This choice writes to the push manager's tags, not to the server.
        assertEquals(1, UAirship.shared().pushManager.tags.count { it.startsWith("TRIVIA_ringer_") })
        // With the reminder now set, this loss brings the feedback dialog. It is found by its
        // class's simple name used as the fragment tag.
        play(false)
        val dialog = home.supportFragmentManager.findFragmentByTag(FeedbackDialogFragment::class.java.simpleName) as FeedbackDialogFragment
        val view = dialog.dialog!!.window!!.decorView
        val questions = view.findViewById<RecyclerView>(R.id.feedback_items_rv)
        assertEquals(3, questions.adapter!!.itemCount)
        questions.getChildAt(0).findViewById<View>(R.id.like_cb).performClick()
        view.findViewById<View>(R.id.submit_tv).performClick()
        Host.run(1500)
        val sent = Home.feedback(SessionManager.getInstance().userId.toString())
        assertEquals(1, sent.size())
        assertEquals("Trivia", sent[0].asJsonObject["sub_type"].asString)
        // Of the values sent, only the first question, the one liked, has response 1.
        assertEquals(1, sent[0].asJsonObject["values"].asJsonArray.count { it.asJsonObject["response"].asInt == 1 })
        // After submit the dialog is gone or no longer showing.
        assertTrue(dialog.dialog == null || !dialog.dialog!!.isShowing)

        play(true)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes_tv).isShown)
    }
}
