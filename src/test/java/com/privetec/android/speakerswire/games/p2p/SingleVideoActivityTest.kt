/*
 * Opens one video by id as a link would and checks its uploader handle, description and visible
 * download button. It then checks that back starts HomeActivity on tab 1 and finishes the video
 * screen. The guest signed in by setUp is enough to load the entry.
 */
package com.privetec.android.speakerswire.games.p2p

import android.view.View
import android.widget.TextView
import com.privetec.android.speakerswire.Host
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** One video by id, as a link opens it: the entry's uploader, description and download; back from a link goes to the videos tab. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SingleVideoActivityTest {

    @get:Rule
    val host = Host.App(started = true)

    @Before
    fun setUp() {
        Host.signInAsGuest()
    }

    @Test
    fun aVideoByIdShowsItsUploaderAndBackFromALinkOpensTheVideosTab() {
        // The controller is kept so the activity can be taken through the rest of its lifecycle at
        // the end.
        val controller = Robolectric.buildActivity(SingleVideoActivity::class.java, SingleVideoActivity.createIntent(RuntimeEnvironment.getApplication(), "7001", true)).setup()
        val video = controller.get()
        Host.run(1500)
        assertEquals("@asha", video.findViewById<TextView>(R.id.handle).text.toString())
        assertEquals("Asha sings at dawn", video.findViewById<TextView>(R.id.desc).text.toString())
        assertEquals(View.VISIBLE, video.findViewById<View>(R.id.download).visibility)
        video.onBackPressed()
        val home = shadowOf(video).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // Tab 1 is the videos tab; -1 would mean the extra is missing.
        assertEquals(1, home.getIntExtra("TAB_TO_BE_LAUNCHED", -1))
        assertTrue(video.isFinishing)
        // The activity was built directly with Robolectric, so the test pauses, stops and destroys
        // it itself.
        controller.pause().stop().destroy()
    }
}
