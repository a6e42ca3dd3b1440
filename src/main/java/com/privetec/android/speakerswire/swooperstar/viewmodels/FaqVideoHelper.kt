/*
 * Builds a click listener that opens the video tutorial screen for one link, tagged with a fixed
 * source, and then logs a how-to-video analytics event.
 */
package com.privetec.android.speakerswire.swooperstar.viewmodels

import android.content.Context
import android.content.Intent
import android.view.View
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.swooperstar.ui.SwooperStarVideoTutActivity

class FaqVideoHelper(val context: Context, private val videoUrl: String?, title: String?) {

    val title = title ?: context.getString(R.string.game_cash_detail_txt)
    val videoLink = videoUrl
    /**
     * The listener reads these fields at click time, so values set after createClickListener still
     * reach the analytics call.
     */
    var eventLabel = ""
    var eventCategory = ""

    fun createClickListener(): View.OnClickListener {
        return View.OnClickListener {
            val intent = Intent(context, SwooperStarVideoTutActivity::class.java)
            intent.putExtra("url", videoLink)
            intent.putExtra("SOURCE", "FAQ_VIDEO_CLICK")
            context.startActivity(intent)
            Analytics.SwooperStarEvents.trackHowToVideoPlayed(eventCategory, eventLabel)
        }
    }
}
