package com.privetec.android.speakerswire.games.livegames.landing

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.privetec.android.speakerswire.games.common.support.createGameIntent
import com.privetec.android.speakerswire.models.trivia.GameInfoModel
import com.privetec.android.speakerswire.util.Utility
import com.privetec.android.speakerswire.util.firstNonNull

/**
 * The intent that the live-games landing builds when a live game is tapped (LiveGamesFragment.startGameActivity,
 * started for request 101), for the start command's `game <lives> <json>` step and the tests: the game as the
 * games list gives it (JSON, read with the app's Gson) and the user's lives as the landing knows them.
 */
object LandingIntent {
    @Suppress("UNCHECKED_CAST")
    fun of(context: Context, gameJson: String, lives: Int): Intent {
        val model = Utility.gson.fromJson(gameJson, GameInfoModel::class.java) as GameInfoModel<Parcelable>
        val gameType = model.gameType!!.gameTypeId!!
        return createGameIntent(gameType, context).apply {
            putExtra("LIVES_COUNT", lives)
            putExtra("game_status", model.gameState.orEmpty())
            putExtra("user_role", "PLAYER")
            putExtra("GAME_INFO_MODEL", model)
            putExtra("GAME_TYPE", gameType)
            if (model.gameDetails?.source?.id == 2) {
                val format = model.gameDetails?.defaultFormat.firstNonNull("rtmp")
                putExtra("ANTMEDIA_STREAM_ID", model.gameDetails?.getVideoUrls()?.getStream(format))
                putExtra("AUDIO_STREAM_ID", model.gameDetails?.getAudioUrls()?.getStream(format))
            }
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
    }
}
