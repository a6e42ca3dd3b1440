/*
 * Drives the home screen under Robolectric in two ways. One test walks a first launch from the
 * splash through the tour and registration screens to home, building each next screen from the
 * intent the previous one started. The other test builds home directly and checks which tab the
 * intent or the remote config's home_default_tab picks. Remote config values published in a test
 * carry into later tests, so tearDown publishes the defaults and then fetches and activates them
 * again.
 */
package com.privetec.android.speakerswire.ui.home

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.privetec.android.speakerswire.Host
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.ui.SplashActivity
import com.privetec.android.speakerswire.util.AppPreferences
import org.junit.After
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

/** The home screen: reached from the launcher through the guest sign-in, its tabs chosen by the intent or remote config. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeActivityTest {

    @get:Rule
    val host = Host.App()

    /** Remote config lives on across tests: the values published here go back to their defaults. */
    @After
    fun tearDown() {
        FirebaseRemoteConfig.hostPublish("home_default_tab", "LiveGames")
        FirebaseRemoteConfig.hostPublish("swooperstar_autoplay_enabled", "false")
        // Fetch and activate follow the publish, as in the tests, so the restored defaults are the
        // active values when the next test reads them.
        FirebaseRemoteConfig.getInstance().apply { fetch(); activateFetched() }
    }

    /** Starts the activity that [from] started last, as the system would. */
    private fun next(from: Activity): Activity {
        // nextStartedActivity takes the intent off the shadow's queue, so each call to next moves
        // one screen on. If nothing was started, the intent is null and reading its component
        // fails the test.
        val intent = shadowOf(from).nextStartedActivity
        // The class is loaded by name from the intent's component, so one helper can build
        // whichever screen comes next. setup() runs create, start and resume, as the system would.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
    }

    /**
     * The shown tab is whatever fragment sits in main_container; the !! makes a missing fragment
     * fail the test.
     */
    private fun tab(home: Activity) = (home as HomeActivity).supportFragmentManager.findFragmentById(R.id.main_container)!!

    @Test
    fun fromTheLauncherThroughGuestSignInHomeShowsTheGamesList() {
        // This is published before the splash is built so that the launch reads it.
        FirebaseRemoteConfig.hostPublish("swoo_intro_video_disabled", "false")
        val app = RuntimeEnvironment.getApplication()
        // A first start: nothing kept from an earlier one.
        AppPreferences.clear()
        // Built with the launcher intent the package manager resolves, the same one a tap on the
        // app's icon sends.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // Each Host.run gives the current screen's delayed work time to start the next screen
        // before next() reads it.
        Host.run(5000)
        val tour = next(splash)
        // Skipping the tour is what starts the registration screen that is read next.
        tour.findViewById<android.view.View>(R.id.skip).performClick()
        val registration = next(tour)
        // Time for the guest sign-in to finish before registration starts home.
        Host.run(1500)
        val home = next(registration)
        Host.run(2500)
        // Fragments are compared by simple name, so renaming a fragment class breaks this check.
        assertEquals("LiveGamesFragment", tab(home).javaClass.simpleName)
        assertEquals(R.id.navigation_live_games, home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
        val list = tab(home).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(list.isShown)
        // The list must be both visible and filled with more than five games.
        assertTrue(list.adapter!!.itemCount > 5)
    }

    @Test
    fun tabsFollowTheIntentElseTheRemoteConfigDefault() {
        val app = RuntimeEnvironment.getApplication()
        Host.signInAsGuest()
        // The intent names no tab, so Contests from remote config decides; that tab is shown by
        // P2PGamesFragment.
        FirebaseRemoteConfig.hostPublish("home_default_tab", "Contests")
        FirebaseRemoteConfig.getInstance().apply { fetch(); activateFetched() }
        val contests = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        Host.run(500)
        assertEquals("P2PGamesFragment", tab(contests).javaClass.simpleName)
        // With autoplay on, the videos tab opens the player and keeps the tab shown before.
        FirebaseRemoteConfig.hostPublish("swooperstar_autoplay_enabled", "true")
        FirebaseRemoteConfig.getInstance().apply { fetch(); activateFetched() }
        // Setting selectedItemId fires the navigation listener as a tap would.
        contests.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_videos
        assertEquals(VideoPlayActivity::class.java.name, shadowOf(contests).nextStartedActivity.component!!.className)
        assertEquals("P2PGamesFragment", tab(contests).javaClass.simpleName)
        // createIntent with 0 names the games tab, and that wins over the still-published Contests
        // default.
        val games = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createIntent(app, 0)).setup().get()
        Host.run(500)
        assertEquals("LiveGamesFragment", tab(games).javaClass.simpleName)
    }
}
