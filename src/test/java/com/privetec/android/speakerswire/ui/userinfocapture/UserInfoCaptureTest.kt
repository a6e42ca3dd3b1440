/*
 * Runs the extra-info flow against the test server: a guest sign-in, a fetch through
 * UserInfoCaptureViewModel, then UserInfoCaptureActivity built with the fetched data. On that
 * screen a gender is picked in a dialog, a city is picked through a search, and continue is
 * pressed. The account record on the server is then read back for both values.
 */
package com.privetec.android.speakerswire.ui.userinfocapture

import android.content.Intent
import android.os.Parcelable
import android.view.View
import com.privetec.android.speakerswire.Host
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.ui.userinfocapture.activity.UserInfoCaptureActivity
import com.privetec.android.speakerswire.ui.userinfocapture.viewmodel.UserInfoCaptureViewModel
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
import org.robolectric.shadows.ShadowDialog
import server.Accounts

/** After a sign-in the extra user info (gender, age, city) is asked for and saved. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UserInfoCaptureTest {

    @get:Rule
    val host = Host.App()

    @Test
    fun extraInfoPickedAfterSignInIsSaved() {
        val app = RuntimeEnvironment.getApplication()
        val user = Host.signInAsGuest()
        // as the code screen does after a sign-in: fetch, and open the screen when the server asks for the info
        val model = UserInfoCaptureViewModel()
        model.getUserAdditionalInfo()
        Host.run(300)
        // The cast throws, failing the test, unless the fetch has left a WithUserInfoData result
        // by this point.
        val data = (model.result.value as UserInfoCaptureViewModel.WithUserInfoData).data
        assertTrue(data.updateRequired)
        // The cast picks the Parcelable overload of putExtra.
        val intent = Intent(app, UserInfoCaptureActivity::class.java).putExtra("data_list", data as Parcelable)
        val capture = Robolectric.buildActivity(UserInfoCaptureActivity::class.java, intent).setup().get()
        val screen = capture.window.decorView
        Host.run(100)
        // isShown is also false when a parent is hidden, so this passes whichever of them hides
        // continue.
        assertFalse(capture.findViewById<View>(R.id.continue_btn).isShown)
        Host.tap(screen, "Gender")
        Host.run(100)
        // The choices sit in a dialog with its own window, so the tap searches the latest dialog's
        // views rather than the screen's.
        Host.tap(ShadowDialog.getLatestDialog().window!!.decorView, "Female")
        Host.tap(screen, "City")
        capture.findViewById<android.widget.EditText>(R.id.query_et).setText("pu")
        Host.run(100)
        Host.tap(screen, "Pune")
        Host.run(100)
        assertEquals("Pune", Host.withText(capture.findViewById<View>(R.id.details_recycler_view), "Pune")?.text)
        capture.findViewById<View>(R.id.continue_btn).performClick()
        Host.run(500)
        assertTrue(capture.isFinishing)
        assertEquals("Female", Accounts.user(user.userId).get("gender").asString)
        assertEquals("Pune", Accounts.user(user.userId).get("city").asString)
    }
}
