package com.privetec.android.speakerswire.deeplink

import android.content.Intent
import android.net.Uri
import com.privetec.android.speakerswire.Host
import com.privetec.android.speakerswire.games.p2p.SingleVideoActivity
import com.privetec.android.speakerswire.ui.SplashActivity
import com.privetec.android.speakerswire.ui.home.HomeActivity
import com.privetec.android.speakerswire.ui.profile.AboutMeActivity
import com.privetec.android.speakerswire.util.AppPreferences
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

/** Links opened from outside the app (a browser, another app): the manifest takes them to the splash, which routes them. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OutsideLinksTest {

    @get:Rule
    val host = Host.App(started = true)

    /** Opens the link as the system does and gives what the splash starts after its wait; the splash gives way to it. */
    private fun open(url: String): Intent {
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup()
        Host.run(5000)
        assertTrue(splash.get().isFinishing)
        return shadowOf(splash.get()).nextStartedActivity.also { splash.pause().stop().destroy() }
    }

    @Test
    fun aWebAndAnAppLinkOpenTheirScreensAndAnUnknownOneHome() {
        val me = Host.signInAsGuest()
        AppPreferences.putBoolean("FIRST_TIME_LAUNCH", false)
        val video = open("https://swoo.tv/video?af_dp=swoo%3A%2F%2Fvideo%3Fvideo_id%3D7001")
        assertEquals(SingleVideoActivity::class.java.name, video.component!!.className)
        assertEquals("7001", video.getStringExtra("video_id"))
        val profile = open("swoo://profile?af_dp=swoo%3A%2F%2Fprofile%3Fprofile_id%3D${me.userId}")
        assertEquals(AboutMeActivity::class.java.name, profile.component!!.className)
        assertEquals(me.userId, profile.getLongExtra("INTENT_KEY_USER_ID", -1))
        // Without af_dp the link goes to Branch, which cannot be reached here, then to the registration flow.
        assertEquals(HomeActivity::class.java.name, open("swoo://nowhere").component!!.className)
    }
}
