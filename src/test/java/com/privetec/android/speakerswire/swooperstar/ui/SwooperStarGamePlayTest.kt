/*
 * Plays a live SwooperStar game screen against the in-process server. setUp signs in a guest and
 * starts game swooperstar-1, open builds the screen as the games list would, and pick turns the
 * pager to an entry's page and taps a view on that page's fragment. Picks are read back from
 * SwooperstarGame.selectedVideos, which holds its state outside the activity. The tests cover a
 * tap on the video, a vote on two picks followed by a DISPLAY_WINNERS signal from the host, and a
 * fourth pick and a second vote being refused.
 */
package com.privetec.android.speakerswire.swooperstar.ui

import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.firebase.database.FirebaseDatabase
import com.privetec.android.speakerswire.Host
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.games.common.support.createGameIntent
import com.privetec.android.speakerswire.models.trivia.GameInfoModel
import com.privetec.android.speakerswire.swooperstar.SwooperstarGame
import com.privetec.android.speakerswire.swooperstar.adapters.BroadcastPagerAdapter
import com.privetec.android.speakerswire.swooperstar.models.SwooperstarBroadcastDetail
import com.privetec.android.speakerswire.swooperstar.dialogs.SubmitEntryDialog
import com.privetec.android.speakerswire.swooperstar.dialogs.SwooperstarWinnerBoardFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import server.SwooperStar

/** The live SwooperStar game: the entries one a page, up to three picked, the vote, and the winners when the host shows them. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SwooperStarGamePlayTest {

    /**
     * Set only by open; every test has to call open, because tearDown destroys it and would fail
     * on an unset lateinit.
     */
    private lateinit var game: ActivityController<SwooperStarGamePlayActivity>

    @get:Rule
    val host = Host.App(started = true)

    @Before
    fun setUp() {
        Host.signInAsGuest()
        SwooperStar.startGame("swooperstar-1")
    }

    @After
    fun tearDown() {
        game.pause().stop().destroy()
        // The database outlives the test's application (one a test class): the next test starts with no cached picks.
        kotlin.concurrent.thread { com.privetec.android.speakerswire.app.SpeakerswireApplication.instance.appDatabase.clearAllTables() }.join()
    }

    /** Opened as the games list opens a live game. */
    private fun open(): SwooperStarGamePlayActivity {
        val intent = createGameIntent("SwooperStar", RuntimeEnvironment.getApplication())
                .putExtra("GAME_INFO_MODEL", GameInfoModel<Parcelable>(gameId = "swooperstar-1")).putExtra("GAME_TYPE", "SwooperStar")
        game = Robolectric.buildActivity(SwooperStarGamePlayActivity::class.java, intent).setup()
        Host.run(1500)
        return game.get()
    }

    /** Turns to the page of this entry and taps its picture (or the view given). */
    private fun pick(a: SwooperStarGamePlayActivity, id: Long, view: Int = R.id.profile_iv) {
        val pager = a.findViewById<ViewPager>(R.id.broadcast_vp)
        // Moves the pager by the entry's index in the adapter's list, not by its id; indexOfFirst
        // gives -1 for an unknown id.
        pager.currentItem = (pager.adapter as BroadcastPagerAdapter).broadcasts.indexOfFirst { it.id == id }
        Host.run(300)
        // Pages are matched by the broadcast in their arguments, since the pager can keep several
        // pages alive at once.
        val page = a.supportFragmentManager.fragments.filterIsInstance<SwooperstarVideoFragment>()
                .first { it.requireArguments().getParcelable<SwooperstarBroadcastDetail>("BROADCAST_SWOOPERSTAR")!!.id == id }
        page.requireView().findViewById<View>(view).performClick()
    }

    @Test
    fun oneTapOnTheVideoPicksItsEntry() {
        val a = open()
        pick(a, 7002, R.id.const_lyt)
        assertEquals(listOf(7002L), SwooperstarGame.selectedVideos.filter { it.isSelected }.map { it.broadcastId })
    }

    @Test
    fun picksAreVotedAndTheWinnersShownWhenTheHostSaysSo() {
        val a = open()
        assertEquals(4, a.findViewById<ViewPager>(R.id.broadcast_vp).adapter!!.count)
        pick(a, 7001)
        pick(a, 7002)
        assertEquals(listOf(7001L, 7002L), SwooperstarGame.selectedVideos.filter { it.isSelected }.map { it.broadcastId })
        a.findViewById<View>(R.id.submit_tv).performClick()
        Host.run(1000)
        assertNotNull(a.supportFragmentManager.findFragmentByTag(SubmitEntryDialog::class.java.simpleName))
        // The signal is a JSON object stored as a string value, hence the escaped quotes; its type
        // DISPLAY_WINNERS is what brings up the winner board.
        FirebaseDatabase.hostSetValue("swooperstar/games/swooperstar-1/signals",
                "\"{\\\"type\\\":\\\"DISPLAY_WINNERS\\\",\\\"id\\\":\\\"s1\\\",\\\"game_id\\\":\\\"swooperstar-1\\\"}\"")
        Host.run(1500)
        val board = a.supportFragmentManager.findFragmentByTag(SwooperstarWinnerBoardFragment::class.java.simpleName) as SwooperstarWinnerBoardFragment
        assertEquals(2, board.requireDialog().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.winners_rv).adapter!!.itemCount)
    }

    @Test
    fun aFourthPickIsRefusedAndASecondVoteFails() {
        val a = open()
        (7001L..7004L).forEach { pick(a, it) }
        assertEquals("Only 3 selection allowed!!!", ShadowToast.getTextOfLatestToast())
        // All of selectedVideos is checked here, not only the selected ones, so the refused pick
        // must not be stored at all.
        assertEquals(listOf(7001L, 7002L, 7003L), SwooperstarGame.selectedVideos.map { it.broadcastId })
        a.findViewById<View>(R.id.submit_tv).performClick()
        Host.run(1000)
        (a.supportFragmentManager.findFragmentByTag(SubmitEntryDialog::class.java.simpleName) as SubmitEntryDialog).requireDialog().findViewById<View>(R.id.submit_fl).performClick()
        Host.run(1000)
        a.findViewById<View>(R.id.submit_tv).performClick()
        Host.run(1000)
        assertEquals(a.getString(R.string.swooperstar_vote_failed), ShadowToast.getTextOfLatestToast())
    }
}
