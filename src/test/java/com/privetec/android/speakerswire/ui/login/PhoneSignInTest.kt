/*
 * Drives phone sign-in on the registration screen against the test server's account store.
 * sendCode picks India from the list handed to the country picker and submits a number. enterCode
 * types a code and returns the help text. signUp adds a name and handle and expects home to be
 * started. Tests cover a new number signing up, a known number going straight home, wrong and
 * expired codes until a resend, and a refused guest login leaving the login form shown.
 */
package com.privetec.android.speakerswire.ui.login

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.privetec.android.speakerswire.Host
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.config.SessionManager
import com.privetec.android.speakerswire.models.CountryCodeElement
import com.privetec.android.speakerswire.ui.home.HomeActivity
import com.privetec.android.speakerswire.ui.userinfocapture.activity.UserInfoCaptureActivity
import com.privetec.android.speakerswire.util.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import server.Accounts
import server.GameServer

/** Phone sign-in: number (country from the server's list), code sent by the server, new user's details, home. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PhoneSignInTest {

    @get:Rule
    val host = Host.App()

    /** The login screen as the sign-in row's phone option opens it, with India picked and the number sent. */
    private fun sendCode(phone: String): RegistrationActivity {
        val app = RuntimeEnvironment.getApplication()
        // The extras INTENT_FLOW_POS 0 and IS_FROM_GUEST true are what the sign-in row's phone
        // option sends.
        val intent = Intent(app, RegistrationActivity::class.java).putExtra("INTENT_FLOW_POS", 0).putExtra("IS_FROM_GUEST", true)
        val activity = Robolectric.buildActivity(RegistrationActivity::class.java, intent).setup().get()
        Host.run(500)
        activity.findViewById<android.view.View>(R.id.country_code_ll).performClick()
        // A click may start more than one activity, so the queue is drained until the picker's
        // start is found; first() throws if there is none.
        val picker = generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .first { it.intent.component?.className == CountryCodeActivity::class.java.name }
        // Taken from the list the screen passed to the picker, so India must be in the server's
        // country list.
        val india = picker.intent.getParcelableArrayListExtra<CountryCodeElement>("COUNTRY_CODES_KEY")!!.first { it.name == "India" }
        // Answers the picker as a tap on a country would: RESULT_OK with the chosen element.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("EXTRA_SELECTED_COUNTRY", india))
        activity.findViewById<EditText>(R.id.login_phone_etv).setText(phone)
        activity.findViewById<TextView>(R.id.login_tv).performClick()
        Host.run(500)
        return activity
    }

    private fun enterCode(activity: Activity, code: String): String {
        activity.findViewById<EditText>(R.id.pin_entry).setText(code)
        Host.run(500)
        // The help text carries any refusal message. If the view is absent, the safe call gives
        // null, and its toString is the text "null".
        return activity.findViewById<TextView>(R.id.help_text)?.text.toString()
    }

    private fun startedActivity(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    private fun signUp(phone: String, handle: String) {
        val activity = sendCode(phone)
        // 1234 is the code the server accepts for a freshly sent number.
        enterCode(activity, "1234")
        activity.findViewById<EditText>(R.id.full_name_etv).setText("Asha Rao")
        activity.findViewById<EditText>(R.id.username_etv).setText(handle)
        activity.findViewById<TextView>(R.id.next_tv).performClick()
        Host.run(500)
        // contains stops at the first match, and the sequence ends at the first null start.
        assertTrue(generateSequence { startedActivity(activity) }.contains(HomeActivity::class.java.name))
    }

    @Test
    fun newNumberSignsUpWithTheCodeAndAProfile() {
        signUp("9999900001", "asha_rao")
        val user = SessionManager.getInstance().user
        assertEquals("asha_rao", user.handle)
        assertEquals("9999900001", user.phone)
        // The session's secure key is also the one kept in preferences.
        assertEquals(user.userSecureKey, AppPreferences.secureKey)
        // The stored registration step is 3 after sign-up; -1 would mean none was stored.
        assertEquals(3, AppPreferences.getInt("SHARED_PREF_REGISTRATION_FLOW", -1))
        // The full name typed on the profile step reaches the server's record.
        assertEquals("Asha Rao", Accounts.user(user.userId).get("name").asString)
    }

    @Test
    fun numberWithAProfileGoesStraightHome() {
        signUp("9999900001", "asha_rao")
        // The second sign-in uses the same number, which the server now knows.
        val activity = sendCode("9999900001")
        enterCode(activity, "1234")
        // home, and the extra-info screen the new profile has not filled in yet
        assertTrue(generateSequence { startedActivity(activity) }.toSet()
            .containsAll(listOf(HomeActivity::class.java.name, UserInfoCaptureActivity::class.java.name)))
        // No profile step: the name and handle form never appears.
        assertNull(activity.findViewById(R.id.next_tv))
    }

    @Test
    fun wrongOrExpiredCodeIsRefusedUntilANewOneIsSent() {
        val activity = sendCode("9999900002")
        // 1111 is refused as incorrect while the sent code is still live.
        assertEquals("*Incorrect code", enterCode(activity, "1111"))
        // Once codes expire, the refusal message changes, even for a different code.
        Accounts.expireCodes()
        assertEquals("*Code verification failed", enterCode(activity, "5678"))
        assertNull(activity.findViewById(R.id.next_tv))
        activity.findViewById<TextView>(R.id.resend_otp_tv).performClick()
        Host.run(500)
        // The resend button's own text changes to the success message.
        assertEquals(activity.getString(R.string.otp_sent_success), activity.findViewById<TextView>(R.id.resend_otp_tv).text.toString())
        enterCode(activity, "5678")
        // The profile form appears only once the code is accepted.
        assertNotNull(activity.findViewById(R.id.next_tv))
    }

    @Test
    fun aGuestSignInThatTheServerRefusesShowsTheLoginScreen() {
        val app = RuntimeEnvironment.getApplication()
        // A first launch: no registration step is stored yet.
        AppPreferences.clear()
        // Every login call fails with 500, so the guest sign-in cannot complete.
        GameServer.route("POST", "/user/login") { GameServer.fail(500, "Down") }
        // Built with no extras, the screen starts a guest login by itself.
        val activity = Robolectric.buildActivity(RegistrationActivity::class.java, Intent(app, RegistrationActivity::class.java)).setup().get()
        Host.run(500)
        assertTrue(activity.findViewById<EditText>(R.id.login_phone_etv).isShown)
    }
}
