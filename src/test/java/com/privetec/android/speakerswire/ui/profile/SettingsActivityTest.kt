/*
 * Drives the settings screen with Host.tap on rows found by their text. Logout and account
 * deletion each open a confirmation sheet; confirm() presses its connect_button, waits and returns
 * the screen started last, which must be the splash. Debug settings open from the intent settings
 * started, and a saved value is read back from preferences. Share logs and send feedback both
 * start the logs picker, the latter for a result, and picking Others uploads a zip named after
 * that category.
 */
package com.privetec.android.speakerswire.ui.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.privetec.android.speakerswire.Host
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.config.SessionManager
import com.privetec.android.speakerswire.games.LogsPickerActivity
import com.privetec.android.speakerswire.ui.SplashActivity
import com.privetec.android.speakerswire.ui.home.DebugSettingsActivity
import com.privetec.android.speakerswire.util.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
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
import server.Accounts

/**
 * Settings: logout and account deletion (confirmed in a sheet, then the app starts again), debug settings and
 * log sharing, and the logs sent with feedback.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsActivityTest {

    @get:Rule
    val host = Host.App(started = true)

    private fun settings(): Activity {
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup().get()
    }

    /** Taps the row, confirms in the sheet and lets the call and the cleanup run; the activity started last. */
    private fun confirm(row: String): String? {
        val settings = settings()
        // Rows are found by their text, so a changed string resource changes which row is tapped.
        Host.tap(settings.window.decorView, row)
        // connect_button is the sheet's confirm button for both logout and deletion.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.connect_button).performClick()
        Host.run(1500)
        // Null when nothing was started.
        return shadowOf(settings).nextStartedActivity?.component?.className
    }

    @Test
    fun logoutSignsOutAndStartsAgainAtTheSplash() {
        val user = Host.signIn()
        // A second settings screen is built here only to read the string resource.
        assertEquals(SplashActivity::class.java.name, confirm(settings().getString(R.string.logout)))
        assertFalse(SessionManager.getInstance().isLoggedIn)
        // The server holds a new secure key for the account, so the old one no longer matches.
        assertNotEquals(user.userSecureKey, Accounts.user(user.userId).get("userSecureKey").asString)
    }

    @Test
    fun deletedAccountIsGoneAndTheAppStartsAgain() {
        val user = Host.signIn()
        assertEquals(SplashActivity::class.java.name, confirm(settings().getString(R.string.delete_account)))
        assertFalse(SessionManager.getInstance().isLoggedIn)
        // The server's record is gone entirely.
        assertNull(Accounts.user(user.userId))
    }

    @Test
    fun debugSettingsSaveAndLogsCanBeShared() {
        Host.signIn()
        val settings = settings()
        Host.tap(settings.window.decorView, settings.getString(R.string.debug_settings))
        // Built from the intent settings started, so it keeps that intent's extras.
        val debug = Robolectric.buildActivity(DebugSettingsActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        debug.findViewById<EditText>(R.id.list_api_version).setText("v8")
        debug.findViewById<View>(R.id.submit).performClick()
        // Submitting closes the debug screen at once, with no Host.run in between.
        assertTrue(debug.isFinishing)
        // The typed value is stored under listApiVersion.
        assertEquals("v8", AppPreferences.getString("listApiVersion"))
        Host.tap(settings.window.decorView, settings.getString(R.string.share_logs))
        assertEquals(LogsPickerActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    @Test
    fun feedbackSendsThePickedLogsToTheServer() {
        val user = Host.signIn()
        val settings = settings()
        Host.tap(settings.window.decorView, settings.getString(R.string.send_feedback))
        // Feedback starts the picker for a result, unlike share logs.
        val picker = shadowOf(settings).nextStartedActivityForResult
        assertEquals(LogsPickerActivity::class.java.name, picker.intent.component!!.className)
        val logs = Robolectric.buildActivity(LogsPickerActivity::class.java, picker.intent).setup().get()
        Host.run(300)
        Host.tap(logs.window.decorView, "Others")
        logs.findViewById<View>(R.id.fab).performClick()
        // The fab closes the picker right away; the upload happens during the three-second run
        // that follows.
        assertTrue(logs.isFinishing)
        Host.run(3000)
        // The uploaded name is Others_, then digits, then _Others.zip, for example
        // Others_17_Others.zip; single() means exactly one upload was made.
        assertTrue(Accounts.logs(user.userId).single().matches(Regex("Others_\\d+_Others\\.zip")))
    }
}
