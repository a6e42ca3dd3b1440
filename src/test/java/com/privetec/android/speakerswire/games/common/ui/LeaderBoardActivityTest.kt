package com.privetec.android.speakerswire.games.common.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.Host
import com.privetec.android.speakerswire.Phone
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.util.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The leaderboard of a game type, opened from the landing's Leaderboard tile: all time, this week, friends (from the synced contacts). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LeaderBoardActivityTest {

    @get:Rule
    val host = Host.App()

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
        // Friends: none before the contacts are synced (the system asks to read them); then the players whose
        // numbers the phone book holds (in any format), with the user, all in the top row.
        assertEquals(0, rows())
        board.findViewById<TextView>(R.id.contact_sync).performClick()
        val ask = shadowOf(board).nextStartedActivityForResult.intent
        assertEquals(Manifest.permission.READ_CONTACTS, ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!.single())
        Phone.answer(board, ask, true)
        Host.run(1500)
        assertEquals("@meera", first())
        assertEquals("@asha", board.findViewById<TextView>(R.id.option_three_text).text.toString())
        assertEquals(1, rows())
        assertTrue(AppPreferences.getBoolean("IS_CONTACT_UPDATED", false))
    }
}
