/*
 * Follows in-app links through SWDeepLinkManager the way a tap does. Each link is parsed and
 * routed, and the activity it starts is read from the application's shadow. The test host then
 * opens that activity with the same intent, so the fragment in HomeActivity's main container shows
 * which tab the link chose. The ringer link opens GameRingerActivity instead. Its accept button
 * starts the home with tab 0 and the game type. An unknown link still parses but routeDeepLink
 * returns false for it.
 */
package com.privetec.android.speakerswire.deeplink

import android.app.Activity
import com.privetec.android.speakerswire.Host
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.games.common.GameRingerActivity
import com.privetec.android.speakerswire.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** Links that open the home screen on a tab: games, videos, pay2play; game_ringer rings and then opens the games tab. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeDeepLinksTest {

    @get:Rule
    val host = Host.App()

    /** Follows the link as a tap on it would and gives the screen it opens. */
    private fun open(link: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        // parseDeepLink must give a link (!!), and routeDeepLink reports whether it started
        // anything.
        assert(SWDeepLinkManager.routeDeepLink(app, SWDeepLinkManager.parseDeepLink(link, "test")!!))
        val intent = shadowOf(app).nextStartedActivity
        // The class is looked up by the name in the intent's component and opened with that very
        // intent, so its extras reach it. The run lets posted fragment work finish.
        val screen = host.open(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
        Host.run(1000)
        return screen
    }

    /**
     * The cast fails if the link opened anything but HomeActivity.
     */
    private fun tab(home: Activity) = (home as HomeActivity).supportFragmentManager.findFragmentById(R.id.main_container)!!.javaClass.simpleName

    @Test
    fun linksOpenTheirHomeTab() {
        val app = RuntimeEnvironment.getApplication()
        Host.signInAsGuest()
        assertEquals("VideoListFragment", tab(open("swoo://videos")))
        assertEquals("LiveGamesFragment", tab(open("https://swoo.tv/games?game_type=Bingo")))
        val contests = open("swoo://pay2play?contest_tab=MyContest")
        assertEquals("P2PGamesFragment", tab(contests))
        // The contest_tab query value travels to the home as the contestTab extra.
        assertEquals("MyContest", contests.intent.getStringExtra("contestTab"))
        val ringer = open("swoo://game_ringer?game_type=Trivia")
        assertEquals(GameRingerActivity::class.java, ringer.javaClass)
        ringer.findViewById<android.view.View>(R.id.accept_ib).performClick()
        val joined = shadowOf(ringer).nextStartedActivity
        // The -1 default makes a missing extra fail the check instead of reading 0.
        assertEquals(0, joined.getIntExtra("TAB_TO_BE_LAUNCHED", -1))
        assertEquals("Trivia", joined.getStringExtra("GAME_TYPE_TO_LAUNCH"))
        // The unknown link parses (!!) but is not routed.
        assertFalse(SWDeepLinkManager.routeDeepLink(app, SWDeepLinkManager.parseDeepLink("swoo://nowhere", "test")!!))
    }
}
