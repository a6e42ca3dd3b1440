package com.privetec.android.speakerswire.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.games.common.GameRingerActivity
import com.privetec.android.speakerswire.games.p2p.SingleVideoActivity
import com.privetec.android.speakerswire.models.NotificationMessageModel
import com.privetec.android.speakerswire.ui.home.HomeActivity
import com.privetec.android.speakerswire.ui.profile.AboutMeActivity
import com.privetec.android.speakerswire.util.Logger

/**
 * Reads the app's links ("swoo://games?game_type=Trivia", "https://swoo.tv/pay2play?contest_tab=MyContest",
 * "swoo://video?video_id=7001", "swoo://profile?profile_id=1001" or "?handle=asha") into an SWDeepLink, whose
 * type is the first path part and whose params are the query, and opens the screen each type names.
 */
object SWDeepLinkManager {

    fun parseDeepLink(url: String?, source: String): SWDeepLink? {
        if (url.isNullOrBlank()) return null
        return try {
            val uri = Uri.parse(url)
            val type = (if (uri.scheme == "http" || uri.scheme == "https") uri.pathSegments.firstOrNull()
                        else uri.host ?: uri.pathSegments.firstOrNull()) ?: return null
            val params = HashMap<String, String>()
            uri.queryParameterNames.forEach { key -> uri.getQueryParameter(key)?.let { params[key] = it } }
            SWDeepLink(type, params)
        } catch (e: Exception) {
            Logger.logError(e)
            null
        }.also { Logger.debugWithTag("SWDeepLink", "$source: $url -> $it") }
    }

    /**
     * Null for a type that opens no screen of its own.
     */
    fun createDeepLinkIntent(deepLink: SWDeepLink): Intent? {
        val context = SpeakerswireApplication.instance
        val params = deepLink.params
        val intent = when (deepLink.type) {
            "games" -> HomeActivity.createIntent(context, 0, params?.get("game_type") ?: "all_games")
            "videos" -> HomeActivity.createIntent(context, 1)
            "pay2play" -> HomeActivity.createContestIntent(context, 2, params?.get("contest_tab") ?: "AllContests", params?.get("game_type"))
            "game_ringer" -> Intent(context, GameRingerActivity::class.java).putExtra("GAME_TYPE", params?.get("game_type"))
            "video" -> params?.get("video_id")?.let { SingleVideoActivity.createIntent(context, it, true) }
            "profile" -> params?.get("handle")?.let { AboutMeActivity.newIntent(context, it) }
                    ?: params?.get("profile_id")?.toLongOrNull()?.let { AboutMeActivity.newIntent(context, it) }
            else -> null
        }
        return intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /**
     * True when the link's screen was opened. A calling screen gives way to it, as the splash's routes do,
     * so that back from it does not return there.
     */
    fun routeDeepLink(context: Context, deepLink: SWDeepLink): Boolean {
        val intent = createDeepLinkIntent(deepLink) ?: return false
        context.startActivity(intent)
        (context as? Activity)?.finish()
        return true
    }

    fun handleDeepLink(context: Context, deepLink: SWDeepLink) = routeDeepLink(context, deepLink)

    /**
     * A notification without a link opens the home screen.
     */
    fun createNotificationStack(model: NotificationMessageModel): TaskStackBuilder? {
        val context = SpeakerswireApplication.instance
        return TaskStackBuilder.create(context).addNextIntent(HomeActivity.createIntent(context, null))
    }
}
