/*
 * Exercises the connected-accounts screen, whose rows are tapped by their text and confirmed in a
 * sheet. Facebook is answered by setting the library's current token and calling the helper's
 * success callback. The phone row opens the registration screen for a result, where India is
 * picked and the number is sent. Tests cover Facebook connect and disconnect, a guest linking a
 * number by button or keyboard Next, two screens in turn each showing the number verified after
 * its own result, and a refused number owned by another account.
 */
package com.privetec.android.speakerswire.ui.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.privetec.android.speakerswire.Host
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.models.CountryCodeElement
import com.privetec.android.speakerswire.models.SignInRequest
import com.privetec.android.speakerswire.network.ApiClient
import com.privetec.android.speakerswire.ui.login.CountryCodeActivity
import com.privetec.android.speakerswire.ui.login.RegistrationActivity
import com.privetec.android.speakerswire.ui.social.helper.FacebookLoginHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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

/** Connected accounts: the sign-ins linked to the account; a phone number is linked with the code sent to it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SocialConnectedAccountActivityTest {

    @get:Rule
    val host = Host.App(started = true)

    /** Facebook's library keeps its token across tests, as across a phone's app starts. */
    @After
    fun tearDown() {
        AccessToken.setCurrentAccessToken(null)
    }

    private fun open(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // Half a second lets the screen load the account's links.
        return Robolectric.buildActivity(SocialConnectedAccountActivity::class.java, Intent(app, SocialConnectedAccountActivity::class.java))
            .setup().get().also { Host.run(500) }
    }

    /** Taps the row that shows the text and confirms in the sheet that it opens. */
    private fun confirmRow(accounts: Activity, text: String) {
        Host.tap(accounts.window.decorView, text)
        // The same sheet is used for connecting and for disconnecting.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.connect_button).performClick()
    }

    /** Connects the phone row and sends the number (India) from the login screen that it opens, by its button or the keyboard's Next. */
    private fun linkPhone(phone: String, byKeyboard: Boolean = false): Activity {
        val accounts = open()
        confirmRow(accounts, accounts.getString(R.string.add_mobile_number))
        // The login screen is started for a result; its intent is reused to build it here.
        val intent = shadowOf(accounts).nextStartedActivityForResult.intent
        val login = Robolectric.buildActivity(RegistrationActivity::class.java, intent).setup().get()
        Host.run(500)
        login.findViewById<View>(R.id.country_code_ll).performClick()
        // A click may start more than one activity, so the queue is drained until the picker's
        // start is found; first() throws if there is none.
        val picker = generateSequence { shadowOf(login).nextStartedActivityForResult }
            .first { it.intent.component?.className == CountryCodeActivity::class.java.name }
        val india = picker.intent.getParcelableArrayListExtra<CountryCodeElement>("COUNTRY_CODES_KEY")!!.first { it.name == "India" }
        shadowOf(login).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("EXTRA_SELECTED_COUNTRY", india))
        val number = login.findViewById<EditText>(R.id.login_phone_etv)
        number.setText(phone)
        // onEditorAction with IME_ACTION_NEXT takes the path a keyboard's Next key takes;
        // otherwise the login button is clicked.
        if (byKeyboard) number.onEditorAction(EditorInfo.IME_ACTION_NEXT) else login.findViewById<TextView>(R.id.login_tv).performClick()
        Host.run(500)
        return login
    }

    @Test
    fun memberConnectsFacebookAndDisconnectsIt() {
        Host.signIn()
        val accounts = open()
        confirmRow(accounts, accounts.getString(R.string.connect_facebook))
        // Only the start is checked; Facebook's activity is never built.
        assertEquals("com.facebook.FacebookActivity", shadowOf(accounts).nextStartedActivityForResult.intent.component!!.className)
        // Facebook's own screen cannot run here: answered as its library does, with a token and the success callback.
        AccessToken.setCurrentAccessToken(AccessToken("fb-asha", accounts.getString(R.string.facebook_app_id), "fb-1",
            listOf("public_profile", "email"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null))
        FacebookLoginHelper.onSuccess(null)
        Host.run(800)
        // Confirming the now-connected row disconnects Facebook.
        confirmRow(accounts, accounts.getString(R.string.connected_facebook))
        Host.run(800)
        // The row shows connect again, both here and on a newly opened screen.
        assertNotNull(Host.withText(accounts.window.decorView, accounts.getString(R.string.connect_facebook)))
        assertNotNull(Host.withText(open().window.decorView, accounts.getString(R.string.connect_facebook)))
    }

    @Test
    fun guestLinksAPhoneNumberWithTheCodeSentToIt() {
        val user = Host.signInAsGuest()
        val login = linkPhone("9999900002")
        // Typing the code sends it; 5678 is accepted for this number.
        login.findViewById<EditText>(R.id.pin_entry).setText("5678")
        Host.run(500)
        // The login screen finishes itself once the number is linked.
        assertTrue(login.isFinishing)
        assertEquals("9999900002", Accounts.user(user.userId).get("phone").asString)
        val accounts = open()
        // The number is shown with its country code and a dash.
        assertNotNull(Host.withText(accounts.window.decorView, "+91 - 9999900002"))
        assertNotNull(Host.withText(accounts.window.decorView, accounts.getString(R.string.verified)))
    }

    @Test
    fun keyboardNextLinksTheNumberToo() {
        val user = Host.signInAsGuest()
        // Only the way the number is sent differs from the button test.
        linkPhone("9999900002", byKeyboard = true).findViewById<EditText>(R.id.pin_entry).setText("5678")
        Host.run(500)
        assertEquals("9999900002", Accounts.user(user.userId).get("phone").asString)
    }

    /** The login's answer reaches the screen that asked for it, also when an earlier screen asked before. */
    @Test
    fun eachScreenThatLinksAPhoneShowsItVerified() {
        Host.signInAsGuest()
        // Two rounds, each on a new screen, so the second screen must get its own result even
        // though the first screen asked before.
        repeat(2) {
            val accounts = open()
            confirmRow(accounts, accounts.getString(R.string.add_mobile_number))
            // RESULT_OK with no data stands in for the login screen's answer.
            shadowOf(accounts).receiveResult(shadowOf(accounts).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
            Host.run(300)
            assertNotNull(Host.withText(accounts.window.decorView, accounts.getString(R.string.verified)))
        }
    }

    @Test
    fun numberOfAnotherAccountIsRefused() {
        // A login with loginType "1" and this phone, sent through the API first, makes the number
        // belong to another account.
        val owner = SignInRequest().apply { loginType = "1"; countryCode = "+91"; phone = "9999900001" }
        ApiClient.instance.retrofitServices.loginUser(owner).execute()
        val user = Host.signInAsGuest()
        val login = linkPhone("9999900001")
        assertNotNull(Host.withText(login.window.decorView, "*This number belongs to another account"))
        // The progress bar is hidden again after the refusal.
        assertEquals(View.GONE, login.findViewById<View>(R.id.progress_dealy_bar).visibility)
        // The guest's record has no phone key at all.
        assertFalse(Accounts.user(user.userId).has("phone"))
    }
}
