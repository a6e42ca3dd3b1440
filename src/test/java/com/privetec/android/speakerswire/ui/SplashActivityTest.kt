/*
 * Launches the splash from the app's launcher intent and checks where it routes once its wait is
 * over. launch runs the server set-up before the activity is built, so the version check sees it.
 * With the intro video disabled, the splash goes to registration and clears the first-launch flag.
 * With the server's version codes set to 300, the installed build is below the minimum and the
 * update screen opens for a result.
 */
package com.privetec.android.speakerswire.ui

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.privetec.android.speakerswire.Host
import com.privetec.android.speakerswire.util.AppPreferences
import com.privetec.android.speakerswire.models.game.AppVersionCheckNwModel
import com.privetec.android.speakerswire.ui.dialogs.UpdateAppVersionActivity
import com.privetec.android.speakerswire.ui.login.RegistrationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import server.GameServer

/** The start: the launcher activity waits 4 s, checks the version with the server, then routes. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SplashActivityTest {

    @get:Rule
    val host = Host.App()

    private fun launch(serverSetUp: () -> Unit = {}): SplashActivity {
        val app = RuntimeEnvironment.getApplication()
        serverSetUp()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    @Test
    fun introVideoDisabledInRemoteConfigGoesStraightToRegistration() {
        FirebaseRemoteConfig.hostPublish("swoo_intro_video_disabled", "true")
        val splash = launch()
        // Longer than the 4 s wait, so routing has already happened.
        Host.run(5000)
        assertEquals(RegistrationActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertFalse(AppPreferences.getBoolean("FIRST_TIME_LAUNCH", true))
    }

    @Test
    fun versionBelowTheServersMinimumOpensTheUpdateScreen() {
        FirebaseRemoteConfig.hostPublish("swoo_intro_video_disabled", "false")
        val splash = launch { GameServer.setVersionCodes(300, 300) }
        Host.run(5000)
        val started = shadowOf(splash).nextStartedActivityForResult
        assertEquals(UpdateAppVersionActivity::class.java.name, started.intent.component!!.className)
        // The update screen is started with request code 301 and a hard update, and the splash
        // stays open to receive its result.
        assertEquals(301, started.requestCode)
        assertEquals("HARD_UPDATE", started.intent.getParcelableExtra<AppVersionCheckNwModel>("updateData")!!.updateType)
        assertFalse(splash.isFinishing)
    }
}
