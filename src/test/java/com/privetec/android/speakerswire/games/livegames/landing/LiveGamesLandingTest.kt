/*
 * Exercises the home screen's games tab: opening a live game, choosing reminder times, and the
 * guest and server-failure paths. Each test goes through home(), which signs in a guest,
 * overwrites its privilege and saves it to the session before HomeActivity is built, so the tab
 * loads as a member or a guest. Views are looked up anew on every call. Server state is read back
 * through the server package's Home helper, and a single endpoint can be made to fail with
 * GameServer.route.
 */
package com.privetec.android.speakerswire.games.livegames.landing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.Host
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.config.SessionManager
import com.privetec.android.speakerswire.games.trivia.activity.TriviaActivity
import com.privetec.android.speakerswire.models.trivia.GameInfoModel
import com.privetec.android.speakerswire.ui.home.HomeActivity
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
import server.GameServer
import server.Home

/** The live games landing, the home screen's first tab: games, lives, reminders and the way into a game. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LiveGamesLandingTest {

    @get:Rule
    val host = Host.App()

    /** Signs in with the given privilege (SW_MEMBER or SW_GUEST) and opens home on its games tab. */
    private fun home(privilege: String): HomeActivity {
        val app = RuntimeEnvironment.getApplication()
        // The same guest sign-in serves both roles: only userPreviledge differs between SW_MEMBER
        // and SW_GUEST.
        val user = Host.signInAsGuest().apply { userPreviledge = privilege }
        // Saved after the privilege is changed, so the session holds the overwritten value when
        // HomeActivity is built.
        SessionManager.getInstance().saveUser(user, "Host")
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createIntent(app, 0)).setup().get()
        Host.run(2000)
        return home
    }

    /**
     * Looked up on each call rather than cached, so callers see the list in its current scroll
     * state.
     */
    private fun list(home: HomeActivity) = home.findViewById<RecyclerView>(R.id.recycler_view)

    /** The list row of the live game card of this game type. */
    private fun card(home: HomeActivity, name: String): View = (0 until list(home).childCount).map { list(home).getChildAt(it) }
        .first { it.findViewById<android.widget.TextView>(R.id.game_type_name_tv)?.text == name }

    @Test
    fun tappingALiveGameOpensItsGameWithTheGameAndLives() {
        val home = home("SW_MEMBER")
        // The balance view shows 3, the same number the game receives below as LIVES_COUNT.
        assertEquals("3", home.findViewById<android.widget.TextView>(R.id.balance).text)
        card(home, "Trivia").performClick()
        // The game must be started for a result; a plain start would leave this null.
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(TriviaActivity::class.java.name, started.intent.component!!.className)
        assertEquals("Trivia", started.intent.getStringExtra("GAME_TYPE"))
        assertEquals(3, started.intent.getIntExtra("LIVES_COUNT", -1))
        assertEquals("GAME_STARTED", started.intent.getStringExtra("game_status"))
        assertEquals("trivia-1", started.intent.getParcelableExtra<GameInfoModel<*>>("GAME_INFO_MODEL")!!.gameId)
    }

    @Test
    fun remindMeSubscribesThePickedTimesAndDropsTheOthers() {
        val home = home("SW_MEMBER")
        // Scrolls 900 px so the card holding remind_me is laid out, because findViewById only
        // reaches attached rows.
        list(home).scrollBy(0, 900)
        Host.run(300)
        home.findViewById<View>(R.id.remind_me).performClick()
        Host.run(1500)
        // The reminder dialog is found by its fully qualified class name, used as its tag.
        val sheet = home.supportFragmentManager.findFragmentByTag("com.privetec.android.speakerswire.games.livegames.landing.ui.ReminderDialog")!!
        val times = sheet.requireView().findViewById<RecyclerView>(R.id.reminders_data)
        assertEquals(2, times.adapter!!.itemCount)
        // Two times are offered and the first is dropped, so after Done the server should hold one
        // ringer tag for the user.
        times.getChildAt(0).findViewById<View>(R.id.reminder_tag_removed_tv).performClick()
        sheet.requireView().findViewById<View>(R.id.done_btn).performClick()
        Host.run(1500)
        val tags = Home.tags(SessionManager.getInstance().userId.toString())
        assertEquals(1, tags.count { it.contains("_ringer_") })
    }

    @Test
    fun guestsAreAskedToSignInAndAFailedListShowsTheServerErrorUntilRetried() {
        val home = home("SW_GUEST")
        card(home, "Bingo").performClick()
        Host.run(300)
        assertTrue(home.supportFragmentManager.findFragmentByTag(SocialLoginBottomSheet::class.java.name) != null)
        // A guest gets the sign-in sheet instead of a game: nothing was started for a result.
        assertEquals(null, shadowOf(home).nextStartedActivityForResult)

        // Only the games list endpoint fails, with status 500, and the failure applies to the
        // HomeActivity built next.
        GameServer.route("GET", "/game/v10/user/games") { GameServer.fail(500, "Games are down") }
        val failed = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createIntent(home, 0)).setup().get()
        Host.run(2000)
        val error = failed.findViewById<View>(R.id.no_internet_view)
        // The error view takes the list's place: it is shown while the list is hidden.
        assertTrue(error.isShown && !list(failed).isShown)
        assertEquals(failed.getString(R.string.server_error), error.findViewById<android.widget.TextView>(R.id.text_one).text)
        // Called before the retry tap, so the request that text_three makes can succeed; the final
        // check expects more than five rows.
        Home.install()
        error.findViewById<View>(R.id.text_three).performClick()
        Host.run(2000)
        assertTrue(list(failed).isShown && list(failed).adapter!!.itemCount > 5)
    }
}
