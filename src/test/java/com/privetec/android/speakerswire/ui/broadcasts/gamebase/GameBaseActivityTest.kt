package com.privetec.android.speakerswire.ui.broadcasts.gamebase

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.Host
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.games.livegames.landing.LandingIntent
import com.privetec.android.speakerswire.games.trivia.activity.TriviaActivity
import com.privetec.android.speakerswire.util.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import server.GameServer

/** The live game screen's base (a trivia game here): the stream it plays, the quality picker and the no-stream view. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GameBaseActivityTest {

    @Before
    fun setUp() = Host.beforeStart()

    @After
    fun tearDown() = GameServer.stop()

    /** Opens the game with these video urls (the landing's intent carries them with the audio stream). */
    private fun open(videoUrls: String): TriviaActivity {
        val app = RuntimeEnvironment.getApplication()
        AppPreferences.clear()
        Host.signInAsGuest()
        val json = """{"gameId":"TRV1","gameType":{"gameTypeId":"Trivia"},"gameState":"BROADCAST_STARTED","startTime":1700000000000,"currency":{"code":"INR"},"prizeMoney":1000,"streamContentType":"HOST","gameDetails":{"source":{"id":2},"defaultFormat":"rtmp","videoUrls":{"rtmp":$videoUrls},"audioUrls":{"rtmp":{"defaultResolution":"audio","urls":[{"resolution":"audio","url":"rtmp://localhost/live/TRV1_audio","displayName":"Audio"}]}}},"gameTypeDetails":{"numberOfQuestions":3,"languages":[{"id":1,"name":"English","code":"en"}]}}"""
        val activity = Robolectric.buildActivity(TriviaActivity::class.java, LandingIntent.of(app, json, 2)).setup().get()
        Host.run(1000)
        return activity
    }

    private fun pick(a: TriviaActivity, quality: String) {
        val picker = a.findViewById<View>(R.id.video_quality_selection_view)
        picker.findViewById<View>(R.id.selection_img).performClick()
        Host.run(300)
        val rows = picker.findViewById<RecyclerView>(R.id.selection_rv)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.findViewById<TextView>(R.id.language_name_tv).text == quality }.performClick()
        Host.run(300)
    }

    @Test
    fun theQualityPickedPlaysItsStreamAndAudioOnlyShowsTheNoVideoView() {
        val a = open("""{"defaultResolution":"360p","urls":[{"resolution":"720p","url":"rtmp://localhost/live/TRV1_hd","displayName":"HD"},{"resolution":"360p","url":"rtmp://localhost/live/TRV1_sd","displayName":"SD"}]}""")
        assertEquals("rtmp://localhost/live/TRV1_sd", a.currentStream!!.url)
        pick(a, "Audio")
        assertEquals("rtmp://localhost/live/TRV1_audio", a.currentStream!!.url)
        assertTrue(a.findViewById<View>(R.id.no_audio_view).isShown)
        pick(a, "HD")
        assertEquals("rtmp://localhost/live/TRV1_hd", a.currentStream!!.url)
        assertFalse(a.findViewById<View>(R.id.no_audio_view).isShown)
    }

    @Test
    fun aGameWithoutADefaultStreamShowsTheNoStreamView() {
        val a = open("""{"urls":[{"resolution":"360p","url":"rtmp://localhost/live/TRV1_sd","displayName":"SD"}]}""")
        assertTrue(a.findViewById<View>(R.id.no_stream_bg).isShown)
    }
}
