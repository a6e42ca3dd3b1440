/*
 * Feeds pushes into the app through Host.push and checks which activity each one starts, read from
 * Robolectric's record of started activities through nextStarted. A tapped push carrying a link
 * goes to the splash, which after its wait starts Home on the tab the link names. A ringer push
 * starts the ringer screen, while one with a non-numeric message type starts nothing. The last
 * test checks the device token stored on the server, once after Home opens and again after a token
 * refresh.
 */
package com.privetec.android.speakerswire.notifications

import android.content.Intent
import com.google.firebase.iid.FirebaseInstanceId
import com.privetec.android.speakerswire.Host
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.games.common.GameRingerActivity
import com.privetec.android.speakerswire.models.NotificationMessageModel
import com.privetec.android.speakerswire.ui.SplashActivity
import com.privetec.android.speakerswire.ui.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import server.Accounts

/** Pushes as the push service hands them to the app's Airship receiver (UaCustomAirshipReceiver). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushNotificationsTest {

    @get:Rule
    val host = Host.App(started = true)

    @Before
    fun setUp() {
        Host.signInAsGuest()
    }

    @After
    fun tearDown() {
    }

    /**
     * Pops the next started activity intent from the application's shadow, so each call consumes
     * one; it returns null when none is left, which the dropped-push assertion relies on.
     */
    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun aTappedPushOpensTheAppOnTheScreenItsLinkNames() {
        Host.push("opened", """{"messageTitle":"Your contest","com.urbanairship.actions":{"^d":"swoo:\/\/pay2play?contest_tab=MyContest"}}""")
        Host.run(100)
        // The deep-link action hands the push to the splash, which routes it after its wait.
        val splash = nextStarted()
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        assertEquals("pay2play", splash.getParcelableExtra<NotificationMessageModel>("NOTIFICATION_MESSAGE")!!.deeplink!!.type)
        val controller = Robolectric.buildActivity(SplashActivity::class.java, splash).setup()
        // Longer than the splash's wait, so its routing to Home has happened before the next
        // intent is read.
        Host.run(4500)
        val home = nextStarted()
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // The pay2play link is expected to land on tab 2, and its contest_tab query value
        // MyContest is passed on as the contestTab extra.
        assertEquals(2, home.getIntExtra("TAB_TO_BE_LAUNCHED", -1))
        assertEquals("MyContest", home.getStringExtra("contestTab"))
        controller.pause().stop().destroy()
    }

    @Test
    fun aRingerPushRingsAndAnUnreadableOneIsDropped() {
        Host.push("received", """{"notificationType":"RINGER","eventId":"7","messageTitle":"Trivia is live"}""")
        Host.run(100)
        assertEquals(GameRingerActivity::class.java.name, nextStarted().component!!.className)
        // A message type that is not a number drops the whole push.
        Host.push("received", """{"notificationType":"RINGER","messageType":"abc"}""")
        Host.run(100)
        assertNull(nextStarted())
    }

    @Test
    fun thePushTokenReachesTheServerFromHomeAndOnARefresh() {
        val userId = UserManager.getInstance().userId
        // Home sends the token when none was sent yet.
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)).setup()
        Host.run(1000)
        assertEquals(FirebaseInstanceId.getInstance().token, Accounts.deviceToken(userId))
        Host.refreshToken("token-2")
        Host.run(500)
        assertEquals("token-2", Accounts.deviceToken(userId))
        home.pause().stop().destroy()
    }
}
