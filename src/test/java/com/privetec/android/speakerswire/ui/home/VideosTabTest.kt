/*
 * Exercises the videos tab and its player against the test game server. Home opened on tab 1 fills
 * a grid whose thumbnails are requested from /art. A tapped tile starts the player at the matching
 * index, and the watched time reaches the server. The add tile is checked with an empty games
 * list. The player's share and download buttons are checked through the storage-permission prompt,
 * with a refusal first and a grant after.
 */
package com.privetec.android.speakerswire.ui.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.privetec.android.speakerswire.Host
import com.privetec.android.speakerswire.Phone
import com.privetec.android.speakerswire.util.getDownloadDirectory
import com.privetec.android.speakerswire.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import server.GameServer
import server.Home

/** The videos tab: a paged grid of contest videos, each opening the vertical player with download and share (after the storage permission). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class VideosTabTest {

    @get:Rule
    val host = Host.App()

    @Test
    fun aVideoOfTheGridPlaysInThePlayerAndItsWatchTimeIsSent() {
        val app = RuntimeEnvironment.getApplication()
        Host.signInAsGuest()
        // A concurrent queue, so the route handler can record requests while the test reads them.
        val thumbnails = java.util.concurrent.ConcurrentLinkedQueue<String>()
        // Each requested art file name is recorded and answered with 404, so the grid is built
        // without images and only the requests are checked.
        GameServer.route("GET", "/art/{file}") { thumbnails.add(it.params["file"]); GameServer.fail(404, "No art") }
        // createIntent with 1 opens home on the videos tab.
        val home = host.open(HomeActivity::class.java, HomeActivity.createIntent(app, 1))
        Host.run(2000)
        val grid = home.findViewById<RecyclerView>(R.id.recycler_view)
        // The add-a-video tile, then the first page of ten, each asking for its thumbnail.
        assertTrue(grid.adapter!!.itemCount >= 11)
        // A specific thumbnail being requested shows that the tiles were bound to their videos.
        assertTrue(thumbnails.contains("video_23.png"))
        // Position 0 is the add tile, so position 2 is the second video; that is why
        // scrollableIndex is 1 below.
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The player is started for a result, so it is read from the for-result queue rather than
        // nextStartedActivity.
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(VideoPlayActivity::class.java.name, started.intent.component!!.className)
        assertEquals(1, started.intent.getIntExtra("scrollableIndex", -1))
        // Opened from the intent home produced, so the player gets the same extras.
        val player = host.open(VideoPlayActivity::class.java, started.intent)
        Host.run(1500)
        // The pager starts at the index it was passed, 1.
        assertEquals(1, player.findViewById<ViewPager2>(R.id.video_views).currentItem)
        assertTrue(player.findViewById<TextView>(R.id.desc).text.startsWith("SwooperStar entry 22"))
        // A quarter of the 30-second video, then the next send of the watch-time queue.
        Host.run(11000)
        // Each sent record holds videoId and watchTimePer inside attributes; >= 25 allows for more
        // than a quarter having played.
        val sent = Home.watchTimes().map { it.asJsonObject["attributes"].asJsonObject }
        assertTrue(sent.any { it["videoId"].asString == "sw_video_22" && it["watchTimePer"].asInt >= 25 })
    }

    @Test
    fun theAddTileWithNoUpcomingGameSaysSo() {
        val app = RuntimeEnvironment.getApplication()
        Host.signInAsGuest()
        // This route replaces the games list with an empty one, so the add tile has no upcoming
        // game to offer.
        GameServer.route("GET", "/game/v10/user/games") { GameServer.ok("Games", mapOf("games" to emptyList<Any>())) }
        val home = host.open(HomeActivity::class.java, HomeActivity.createIntent(app, 1))
        Host.run(2000)
        // Position 0 is the add tile.
        home.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Host.run(1500)
        assertEquals(app.getString(R.string.swooperstar_videos_tab_plus_failed_toast), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aVideoIsSharedOnceStorageIsAllowedAndARefusalIsTold() {
        val app = RuntimeEnvironment.getApplication()
        Host.signInAsGuest()
        val player = host.open(VideoPlayActivity::class.java, Intent(app, VideoPlayActivity::class.java))
        Host.run(1500)
        // Reads the next permission request the player started and checks that it asks for storage
        // write alone. Each call consumes one queued start.
        fun ask() = shadowOf(player).nextStartedActivityForResult.intent
            .also { assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, it.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!.single()) }
        player.findViewById<android.view.View>(R.id.share).performClick()
        // Answered with false; the toast below shows it was taken as a refusal.
        Phone.answer(player, ask(), false)
        assertEquals(player.getString(R.string.permission_needed), ShadowToast.getTextOfLatestToast())
        // The refused share waits; the next grant serves it: the video is downloaded to Downloads and shared.
        player.findViewById<android.view.View>(R.id.download).performClick()
        // The grant answers the download tap's request.
        Phone.answer(player, ask(), true)
        Host.run(1500)
        // single() requires exactly one file in the download directory, so a leftover file from
        // another run fails the test.
        val saved = java.io.File(getDownloadDirectory(app)).listFiles()!!.single()
        assertTrue(saved.path.contains("/Download/swoo/sw_video_") && saved.length() > 0)
        // Drains every started activity until none is left and looks for the share chooser among
        // them.
        assertTrue(generateSequence { shadowOf(player).nextStartedActivity }.any { it.action == Intent.ACTION_CHOOSER })
    }
}
