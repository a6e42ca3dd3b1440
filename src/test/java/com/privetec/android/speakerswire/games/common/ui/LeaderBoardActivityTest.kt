package com.privetec.android.speakerswire.games.common.ui

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.Host
import com.privetec.android.speakerswire.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import server.GameServer

/** The leaderboard of a game type, opened from the landing's Leaderboard tile: all time, this week, friends. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LeaderBoardActivityTest {

    @Before
    fun setUp() = Host.beforeStart()

    @After
    fun tearDown() = GameServer.stop()

    @Test
    fun boardsShowTheTopThreeThenTheRestForAllTimeThisWeekAndFriends() {
        val app = RuntimeEnvironment.getApplication()
        Host.signIn()
        val board = Robolectric.buildActivity(LeaderBoardActivity::class.java,
            Intent(app, LeaderBoardActivity::class.java).putExtra("GAME_TYPE", "Trivia")).setup().get()
        Host.run(1500)
        fun first() = board.findViewById<TextView>(R.id.question_text).text.toString()
        fun rows() = board.findViewById<RecyclerView>(R.id.winners_rv).adapter!!.itemCount
        // Five players and the user: a row of the top three, then three more.
        assertEquals("@meera", first())
        assertEquals(4, rows())
        board.findViewById<TextView>(R.id.this_week_cb).performClick()
        Host.run(1500)
        assertEquals("@ravi", first())
        board.findViewById<TextView>(R.id.frineds_tv).performClick()
        Host.run(1500)
        // Friends: two players and the user, all in the top row.
        assertEquals("@meera", first())
        assertEquals(1, rows())
    }
}
