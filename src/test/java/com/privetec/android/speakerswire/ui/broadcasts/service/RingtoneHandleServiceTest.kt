/*
 * Opens the ringer screen, finds the ringtone service it starts among the recorded started
 * services and runs it, then declines the call. Declining must finish the screen, and once the
 * screen is destroyed the service must appear among the stopped services.
 */
package com.privetec.android.speakerswire.ui.broadcasts.service

import android.content.Intent
import android.view.View
import com.privetec.android.speakerswire.Host
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.games.common.GameRingerActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The ringtone of a game going live: the ringer screen (the "game_ringer" link opens it) rings until it is answered. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RingtoneHandleServiceTest {

    @get:Rule
    val host = Host.App()

    @Test
    fun theRingerRingsUntilDeclined() {
        val app = RuntimeEnvironment.getApplication()
        Host.signInAsGuest()
        val ringer = Robolectric.buildActivity(GameRingerActivity::class.java, Intent(app, GameRingerActivity::class.java).putExtra("GAME_TYPE", "Trivia")).setup()
        // Drains started services until the ringtone one is found; first throws if the sequence
        // ends without it.
        val started = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == RingtoneHandleService::class.java.name }
        // Robolectric does not run started services by itself, so the service is built and given a
        // start command here.
        Robolectric.buildService(RingtoneHandleService::class.java, started).create().startCommand(0, 1)
        ringer.get().findViewById<View>(R.id.decline_ib).performClick()
        assertTrue(ringer.get().isFinishing)
        ringer.pause().stop().destroy()
        assertTrue(generateSequence { shadowOf(app).nextStoppedService }.any { it.component?.className == RingtoneHandleService::class.java.name })
    }
}
