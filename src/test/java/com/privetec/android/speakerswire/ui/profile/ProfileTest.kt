/*
 * Tests the profile screen in three ways: the signed-in user's own profile, another user's profile
 * opened from a web link that the manifest routes to the same activity, and an unknown handle. The
 * other user is created by a direct API login before the test user signs in. A last test grants
 * storage and camera, puts a small PNG in the phone's media and returns it as the gallery pick. It
 * then checks the photo stored on the server as a JPEG data URL.
 */
package com.privetec.android.speakerswire.ui.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.privetec.android.speakerswire.Host
import com.privetec.android.speakerswire.Phone
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.models.SignInRequest
import com.privetec.android.speakerswire.network.ApiClient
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.Accounts

/** The profile screen: the user's own (from the games list's profile icon) and another user's (from a swoo.tv link). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileTest {

    @get:Rule
    val host = Host.App()

    /**
     * Every screen is built, set up and given half a second for its loads.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(AboutMeActivity::class.java, intent).setup().get().also { Host.run(500) }

    private fun AboutMeActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun ownProfileAndAnotherUsersFromALink() {
        val app = RuntimeEnvironment.getApplication()
        val other = ApiClient.instance.retrofitServices.loginUser(SignInRequest().apply { loginType = "5" }).execute().body()!!.data!!
        val me = Host.signIn()
        val own = open(Intent(app, AboutMeActivity::class.java))
        assertEquals(me.name, own.text(R.id.name_user))
        assertEquals("@" + me.handle, own.text(R.id.handle_user))
        assertNotNull(own.findViewById<View>(R.id.settings))
        // The link carries the handle and then the user id in its path.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://swoo.tv/profile/${other.handle}/${other.userId}"))
        // Resolving the bare link checks the manifest's filter before the test sets the class
        // itself.
        assertEquals(AboutMeActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        // setClass keeps the link's action and data but targets the activity directly for
        // building.
        val theirs = open(link.setClass(app, AboutMeActivity::class.java))
        assertEquals(other.name, theirs.text(R.id.name_user))
        // Another user's handle appears in the toolbar title; the own profile shows it in
        // handle_user.
        assertEquals("@" + other.handle, theirs.findViewById<Toolbar>(R.id.toolbar).title)
        // Someone else's profile has no settings entry.
        assertNull(theirs.findViewById<View>(R.id.settings))
    }

    @Test
    fun unknownHandleIsToldAndTheScreenCloses() {
        val app = RuntimeEnvironment.getApplication()
        Host.signInAsGuest()
        val profile = open(AboutMeActivity.newIntent(app, "nobody_here"))
        assertEquals(app.getString(R.string.no_user_exists_with_the_handle), ShadowToast.getTextOfLatestToast())
        assertTrue(profile.isFinishing)
    }

    @Test
    fun photoPickedFromTheGalleryBecomesTheProfilePhoto() {
        val app = RuntimeEnvironment.getApplication()
        val me = Host.signIn()
        // The permissions granted, and a photo in the phone's gallery.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // A 40x40 bitmap written as PNG at quality 100 gives a real image file. Phone.media
        // returns the Uri used as the picked data below.
        val photo = Phone.media(java.io.File(app.filesDir, "photo.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } })
        val profile = open(Intent(app, AboutMeActivity::class.java))
        profile.findViewById<View>(R.id.upload_profile).performClick()
        // The upload button opens a dialog, and its gallery row starts the pick.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.pick_gallery_ll).performClick()
        val pick = shadowOf(profile).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // Answers the pick with the photo's Uri as the data, as a gallery would.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        Host.run(1500)
        // The picked PNG ends up stored as JPEG, as the data URL's type shows.
        assertTrue(Accounts.user(me.userId).get("profilePhotoUrl").asString.startsWith("data:image/jpeg;base64,"))
    }
}
