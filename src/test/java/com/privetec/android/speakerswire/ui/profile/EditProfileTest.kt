/*
 * Checks the social-links and edit-profile screens against the server's account records. Links are
 * typed, saved with the toolbar's save item, checked on the server and read back by a freshly
 * opened screen. A handle already held by another user is refused with a toast, the screen stays
 * open and the stored handle is unchanged.
 */
package com.privetec.android.speakerswire.ui.profile

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.privetec.android.speakerswire.Host
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.models.SignInRequest
import com.privetec.android.speakerswire.network.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import server.Accounts

/** Editing the profile (name, handle) and its social-network links, as the profile's menu opens them. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EditProfileTest {

    @get:Rule
    val host = Host.App(started = true)

    private fun <T : android.app.Activity> open(type: Class<T>) =
        Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type)).setup().get().also { Host.run(300) }

    @Test
    fun socialLinksAreSavedAndShownAgain() {
        val user = Host.signIn()
        val links = open(SocialNetworkActivity::class.java)
        links.findViewById<EditText>(R.id.facebook_etv).setText("https://facebook.com/asha")
        links.findViewById<View>(R.id.menu_save).performClick()
        Host.run(500)
        assertTrue(links.isFinishing)
        // single(): exactly one link is stored, the Facebook one typed above.
        val saved = Accounts.user(user.userId).getAsJsonArray("userSocialNetworks").single().asJsonObject
        assertEquals("FACEBOOK", saved.get("socialNetworkType").asString)
        // A second, newly opened screen shows the saved value, not the first screen's views.
        assertEquals("https://facebook.com/asha", open(SocialNetworkActivity::class.java).findViewById<EditText>(R.id.facebook_etv).text.toString())
    }

    @Test
    fun handleOfAnotherUserIsRefused() {
        // A login with loginType "5" sent straight through the API client creates a second
        // account; its handle is the one reused below.
        val other = ApiClient.instance.retrofitServices.loginUser(SignInRequest().apply { loginType = "5" }).execute().body()!!.data!!
        val user = Host.signIn()
        val edit = open(EditProfileActivity::class.java)
        edit.findViewById<EditText>(R.id.username_etv).setText(other.handle)
        edit.findViewById<View>(R.id.next_tv).performClick()
        Host.run(500)
        assertEquals(edit.getString(R.string.user_already_exists), ShadowToast.getTextOfLatestToast())
        assertFalse(edit.isFinishing)
        // The server record keeps the original handle.
        assertEquals(user.handle, Accounts.user(user.userId).get("handle").asString)
    }
}
