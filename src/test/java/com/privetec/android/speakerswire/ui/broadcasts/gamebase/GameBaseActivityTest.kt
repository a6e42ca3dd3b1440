package com.privetec.android.speakerswire.ui.broadcasts.gamebase

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.Host
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.games.trivia.activity.TriviaActivity
import com.privetec.android.speakerswire.util.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import com.google.gson.JsonObject
import org.robolectric.util.ReflectionHelpers
import server.Home

/** The live game screen's base (a trivia game here): the stream it plays, the quality picker and the no-stream view. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GameBaseActivityTest {

    @get:Rule
    val host = Host.App()

    /** Opens the live trivia game from the landing (the landing's intent carries its video streams with the audio stream). */
    private fun open(games: (JsonObject) -> Unit = {}): TriviaActivity {
        RuntimeEnvironment.getApplication()
        AppPreferences.clear()
        Host.signIn()
        games(ReflectionHelpers.getStaticField(Home::class.java, "data"))
        val activity = Host.tapLiveGame<TriviaActivity>("Trivia")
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
        val a = open()
        assertEquals("rtmp://localhost/live/trivia-1_sd", a.currentStream!!.url)
        pick(a, "Audio")
        assertEquals("rtmp://localhost/live/trivia-1_audio", a.currentStream!!.url)
        assertTrue(a.findViewById<View>(R.id.no_audio_view).isShown)
        pick(a, "HD")
        assertEquals("rtmp://localhost/live/trivia-1_hd", a.currentStream!!.url)
        assertFalse(a.findViewById<View>(R.id.no_audio_view).isShown)
    }

    @Test
    fun qualitiesNamedOtherwiseThanTheUsersChoiceAreStillOffered() {
        // No stream is named "SD", the quality that the picker ticks when the user picked none.
        val a = open { it.getAsJsonObject("gameDetails").getAsJsonObject("videoUrls").getAsJsonObject("rtmp").getAsJsonArray("urls")[1].asJsonObject.addProperty("displayName", "Low") }
        pick(a, "Low")
        assertEquals("rtmp://localhost/live/trivia-1_sd", a.currentStream!!.url)
    }

    @Test
    fun aGameWithoutADefaultStreamShowsTheNoStreamView() {
        // The games list names no default stream.
        val a = open { it.getAsJsonObject("gameDetails").getAsJsonObject("videoUrls").getAsJsonObject("rtmp").remove("defaultResolution") }
        assertTrue(a.findViewById<View>(R.id.no_stream_bg).isShown)
    }
}
