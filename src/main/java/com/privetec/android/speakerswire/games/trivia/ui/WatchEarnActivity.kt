/*
 * Shows a rewarded-video offer for lives as soon as the screen is created, handling the close icon
 * and reporting a referral screen name built from the GAME_TYPE extra.
 */
package com.privetec.android.speakerswire.games.trivia.ui

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.databinding.GetMoreLivesBinding
import com.privetec.android.speakerswire.games.common.support.getReferralEventName
import com.privetec.android.speakerswire.games.common.support.shouldShowVideoAd
import com.privetec.android.speakerswire.ui.base.BaseActivity
import com.privetec.android.speakerswire.util.AppPreferences
import com.privetec.android.speakerswire.util.Utility

/**
 * Watch and earn screen that offers rewarded videos for earning lives.
 */
class WatchEarnActivity : BaseActivity() {

    private lateinit var binding: GetMoreLivesBinding
    private var dialog: AlertDialog? = null
    private var gameType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_watch_earn)
        gameType  = intent.getStringExtra("GAME_TYPE")
        offerVideoAd()
    }

    private fun offerVideoAd() {
        // The offer appears only when shouldShowVideoAd allows it for the fixed "CandyRush" key;
        // otherwise the screen opens with no dialog.
        if (shouldShowVideoAd("CandyRush")) {
            val message: String = getString(
                R.string.today_offer_watch_earn_life,
                AppPreferences.getInt(
                    "TOTAL_VIDEO_TO_WATCH",
                    3
                )
            )
            val heading = getString(R.string.special_offer)
            // Passes the game type and a fixed placement name along with the message and heading.
            Utility.showRewardedVideoDialog(message, heading, layoutInflater , this, gameType, "live_games_watch_n_earn_ad")
        }
    }

    override fun onPause() {
        dialog?.dismiss()
        super.onPause()
    }

    override fun onDestroy() {
        dialog?.dismiss()
        super.onDestroy()
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The close icon logs a close event under this screen's name and then goes back; other
            // ids fall through to the base class.
            R.id.close_watch_iv -> {
                Analytics.swAnalytics.screenEvents.trackClose(getScreenName())
                onBackPressed()
            }
            else -> super.onClick(view)
        }
    }

    override fun getScreenName(): String {
        val gameType = intent?.getStringExtra("GAME_TYPE")
        return getReferralEventName(gameType ?: "")
    }
}
