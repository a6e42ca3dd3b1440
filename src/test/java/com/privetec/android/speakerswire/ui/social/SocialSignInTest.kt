/*
 * Drives the app tour under Robolectric through two sign-in paths. tourTapping builds the tour,
 * calls Host.run and taps one icon of the social list by its position. In the Facebook test the
 * tap must request FacebookActivity for a result; facebookAnswers then sets a current AccessToken
 * and calls the helper's success callback, after which the session and the server's account record
 * are checked. In the phone test the intent the tour started builds RegistrationActivity, and back
 * must finish it without reaching HomeActivity.
 */
package com.privetec.android.speakerswire.ui.social

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.privetec.android.speakerswire.Host
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.config.SessionManager
import com.privetec.android.speakerswire.ui.home.HomeActivity
import com.privetec.android.speakerswire.ui.login.RegistrationActivity
import com.privetec.android.speakerswire.ui.social.helper.FacebookLoginHelper
import com.privetec.android.speakerswire.ui.tour.AppTourActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/**
 * Sign-in from the app tour: back from its phone sign-in, and Facebook. Facebook's own sign-in screen cannot run
 * here: the test answers for it as the library does, with the account's token and the success callback.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SocialSignInTest {

    @get:Rule
    val host = Host.App()

    /** Facebook's library keeps its token across tests, as across a phone's app starts. */
    @After
    fun tearDown() {
        AccessToken.setCurrentAccessToken(null)
    }

    /** The app tour, with its social sign-in icon at [icon] tapped. */
    private fun tourTapping(icon: Int): AppTourActivity {
        val app = RuntimeEnvironment.getApplication()
        // setup() runs create, start, post-create, resume and visible, so the icon list exists
        // before it is looked up.
        val tour = Robolectric.buildActivity(AppTourActivity::class.java, Intent(app, AppTourActivity::class.java)).setup().get()
        Host.run(300)
        // An index past the last child gives null here and the click then throws, which fails the
        // test.
        tour.findViewById<RecyclerView>(R.id.social_icons_rv).getChildAt(icon).performClick()
        return tour
    }

    private fun facebookAnswers(token: String) {
        val app = RuntimeEnvironment.getApplication()
        // The app id comes from the facebook_app_id string and the user id is the token with "fb-"
        // in front, so "fb-asha" gives the user id "fb-fb-asha".
        AccessToken.setCurrentAccessToken(AccessToken(token, app.getString(R.string.facebook_app_id), "fb-$token",
            listOf("public_profile", "email"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null))
        // The callback is passed null, so the token set just above is the only account data the
        // test supplies.
        FacebookLoginHelper.onSuccess(null)
        Host.run(800)
    }

    @Test
    fun facebookOnTheTourSignsInAndGoesHome() {
        val tour = tourTapping(0)
        assertEquals("com.facebook.FacebookActivity", shadowOf(tour).nextStartedActivityForResult.intent.component!!.className)
        facebookAnswers("fb-asha")
        val session = SessionManager.getInstance()
        assertTrue(session.isLoggedIn)
        assertFalse(session.isGuest)
        assertEquals("SW_MEMBER", Accounts.user(session.userId).get("userPriviledge").asString)
        // nextStartedActivity drops each start it returns and the sequence ends at the first null,
        // so every recorded start is checked, not only the first.
        assertTrue(generateSequence { shadowOf(tour).nextStartedActivity?.component?.className }.contains(HomeActivity::class.java.name))
    }

    @Test
    fun backFromThePhoneSignInOnTheTourReturnsToTheTour() {
        val tour = tourTapping(3)
        val phone = Robolectric.buildActivity(RegistrationActivity::class.java, shadowOf(tour).nextStartedActivity).setup().get()
        Host.run(300)
        phone.onBackPressed()
        assertTrue(phone.isFinishing)
        assertFalse(generateSequence { shadowOf(phone).nextStartedActivity?.component?.className }.contains(HomeActivity::class.java.name))
    }
}
