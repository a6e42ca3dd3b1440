/*
 * Tests the dashboard of a SwooperStar game against a fake media store and a fake gallery app, so
 * a video pick can run without a device. setUp signs in, writes a small file that Gallery reports
 * as the picked video, registers Gallery under the "media" authority and adds an activity that
 * answers the pick intent. dashboard opens the screen for game swooperstar-1. pickVideo goes
 * through Submit, Upload and the pick result and returns whatever screen the dashboard starts
 * next, and submitPickedVideo then submits on that screen. The tests cover the prize and lives
 * pages, an upload and its removal, refusal once the game has started, and refusal of a video that
 * is too short.
 */
package com.privetec.android.speakerswire.swooperstar.ui

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.Host
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.swooperstar.dialogs.UploadRecordDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.SwooperStar
import java.io.File

/** The SwooperStar dashboard of a game taking entries: its cash and lives pages, a gallery video uploaded as an entry, the user's entries and their removal. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SwooperStarDashboardTest {

    private var userId = 0L

    /** The phone's media store, holding the one video a gallery hands back (its length in ms). */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        /**
         * Builds a one-row cursor with exactly the requested columns, filling in duration, size
         * and file path and leaving null for any other column; the projection must not be null,
         * since it is forced with !!.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(p!!).apply { addRow(p.map { mapOf(MediaStore.Video.VideoColumns.DURATION to durationMs, MediaStore.Video.VideoColumns.SIZE to 2_000_000L, MediaStore.MediaColumns.DATA to file.path)[it] }) }
        override fun getType(uri: Uri) = "video/mp4"
        override fun insert(uri: Uri, v: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

        companion object {
            /**
             * Shared across tests through the companion; the short-video test lowers it and
             * restores 20 s in finally, so later tests see the usual length.
             */
            var durationMs = 20_000L
            /**
             * Assigned in setUp before any query can run; reading it earlier throws.
             */
            lateinit var file: File
        }
    }

    @get:Rule
    val host = Host.App()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        userId = Host.signIn().userId
        Gallery.file = File(app.filesDir, "entry.mp4").apply { writeText("a video of twenty seconds") }
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        // A gallery app that answers the pick.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("video/*"),
                ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "gallery"; name = "Pick" } })
    }

    /** The dashboard as the Home landing's SwooperStar card opens it. */
    private fun dashboard(): SwooperStarDashboardActivity {
        val d = host.open(SwooperStarDashboardActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SwooperStarDashboardActivity::class.java).putExtra("GAME_ID", "swooperstar-1"))
        Host.run(1500)
        return d
    }

    private fun dialog(a: FragmentActivity) = a.supportFragmentManager.findFragmentByTag(UploadRecordDialog::class.java.simpleName) as UploadRecordDialog?

    /** Taps Submit, then Upload, and hands back the gallery's video; the screen it starts, if any. */
    private fun pickVideo(d: SwooperStarDashboardActivity): Intent? {
        d.findViewById<View>(R.id.tap_to_submit_tv).performClick()
        Host.run(300)
        dialog(d)!!.requireDialog().findViewById<View>(R.id.upload_tv).performClick()
        // The pick intent is taken from the for-result queue so it can be answered, and from the
        // plain queue as well, so that the final nextStartedActivity returns what the result
        // starts rather than the pick itself.
        val pick = shadowOf(d).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, shadowOf(d).nextStartedActivity.action)
        shadowOf(d).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/video/media/7")))
        Host.run(300)
        // Null when the dashboard starts nothing after the result, as happens when the video is
        // too short.
        return shadowOf(d).nextStartedActivity
    }

    private fun uploads(d: Activity) = d.findViewById<RecyclerView>(R.id.recycrer_view)

    @Test
    fun theDashboardShowsThePrizesTheSubmissionCountdownAndTheUsersLives() {
        val d = dashboard()
        val pages = d.supportFragmentManager.fragments
        // Only the leading digits of the countdown are checked, since the remaining seconds change
        // as the clock runs.
        assertTrue(pages.any { it is SwooperstarCashFragment && it.view!!.findViewById<TextView>(R.id.time_tv).text.startsWith("00:5") })
        // The prizes (the game's 50,000 shared 50/30/20), each over its rank.
        val prizes = pages.first { it is SwooperstarCashFragment }.view!!.findViewById<ViewGroup>(R.id.ranking_layout)
        // Finds the one view whose text is the rank name and returns its parent, whose first child
        // holds the prize; single() fails if a rank name appears twice.
        fun column(rank: String) = ArrayList<View>().also { prizes.findViewsWithText(it, rank, View.FIND_VIEWS_WITH_TEXT) }.single().parent as ViewGroup
        assertEquals(listOf("₹ 25,000", "₹ 15,000", "₹ 10,000"), listOf("First", "Second", "Third").map { (column(it).getChildAt(0) as TextView).text.toString() })
        assertTrue(pages.any { it is GameLifeFragment && it.view!!.findViewById<TextView>(R.id.life_tv).text == "3" })
        assertEquals(View.GONE, uploads(d).visibility)
    }

    /** Picks the gallery's video on the dashboard and submits it on the create screen; the worker then uploads it. */
    private fun submitPickedVideo() {
        val create = pickVideo(dashboard())!!
        assertEquals("UPLOAD", create.getStringExtra("BROADCAST_VIDEO_CAPTURE_METHOD"))
        host.open(SwooperStarCreateActivity::class.java, create).findViewById<View>(R.id.submit_tv).performClick()
        // The worker: a presigned URL, the file PUT to it, then the entry.
        Host.run(4000)
    }

    @Test
    fun aPickedVideoIsUploadedAsAnEntryAndCanBeRemoved() {
        submitPickedVideo()
        val entry = SwooperStar.entries("swooperstar-1").last()
        assertEquals(userId, entry.getAsJsonObject("broadcaster").get("id").asLong)
        // The 20,000 ms the gallery reports becomes 20 whole seconds on the entry.
        assertEquals(20, entry.get("duration").asInt)
        // Opened again from the landing, it lists the entry.
        val d2 = dashboard()
        assertEquals(1, uploads(d2).adapter!!.itemCount)
        // Tapped, it plays on its own screen.
        uploads(d2).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val play = shadowOf(d2).nextStartedActivity
        assertEquals(SwooperStarBroadcastActivity::class.java.name, play.component!!.className)
        Robolectric.buildActivity(SwooperStarBroadcastActivity::class.java, play).setup().apply { Host.run(500); assertEquals(false, get().isFinishing) }.pause().stop().destroy()
        uploads(d2).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cross).performClick()
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.remove_tv).performClick()
        Host.run(1500)
        assertEquals(0, uploads(d2).adapter!!.itemCount)
        // The game's list returns to four entries, the same count the refused-entry test sees with
        // nothing added, so the removal deleted exactly the new entry.
        assertEquals(4, SwooperStar.entries("swooperstar-1").size)
    }

    @Test
    fun noEntryIsMadeOnceTheGameStopsTakingEntries() {
        // Starting the game ends its entry window before the video is submitted.
        SwooperStar.startGame("swooperstar-1")
        submitPickedVideo()
        assertEquals(4, SwooperStar.entries("swooperstar-1").size)
        assertEquals(0, uploads(dashboard()).adapter!!.itemCount)
    }

    @Test
    fun aVideoShorterThanTheGameAllowsIsRefusedInTheDialog() {
        Gallery.durationMs = 3_000L
        try {
            val d = dashboard()
            assertNull(pickVideo(d))
            val state = dialog(d)!!.requireDialog().findViewById<TextView>(R.id.state_tv)
            // The expected text is the string resource formatted with 5, the game's minimum length
            // in seconds, which the 3 s video falls short of.
            assertEquals(d.getString(R.string.video_duration_less_issue).format(5), state.text.toString())
        } finally {
            Gallery.durationMs = 20_000L
        }
    }
}
