/*
 * Base activity for broadcast game screens that handles stream playback, quality switching, a
 * language-change dialog and config-driven banner and interstitial ads. Ad placement is looked up
 * per game type from FirebaseConfigManager, and the slot name, ad type and stream content type
 * together decide whether a slot loads. onGameStateChanged sets isBroadcastStarted before it
 * requests the interstitial, and the interstitial's load callback reads that flag to decide
 * whether to call the subclass's onReady. currentStream is shared between quality selection and
 * resumeVideo, so a resumed video replays the stream the user last picked.
 */
package com.privetec.android.speakerswire.ui.broadcasts.gamebase

import android.app.AlertDialog
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.config.FirebaseConfigManager
import com.privetec.android.speakerswire.games.common.ui.RewardedVideoActivity
import com.privetec.android.speakerswire.models.trivia.GameLanguageModel
import com.privetec.android.speakerswire.models.trivia.StreamUrl
import com.privetec.android.speakerswire.selectionmenu.QualityCallback
import com.privetec.android.speakerswire.selectionmenu.GameVideoQuality
import com.privetec.android.speakerswire.selectionmenu.VideoQualitySelectionView
import com.privetec.android.speakerswire.util.show
import com.privetec.android.speakerswire.util.getAdUnitId
import com.privetec.android.speakerswire.util.isActivityInvalid
import com.privetec.android.speakerswire.util.showToastRes

import kotlinx.coroutines.launch

abstract class BroadcastGameActivity : GameBaseActivity() {

    /**
     * Set by onGameStateChanged and read when an interstitial finishes loading; onAdClosed resets
     * it to false, so a reloaded interstitial does not call onReady again until the state is set
     * to started once more.
     */
    var isBroadcastStarted = false

    /**
     * Called only from the interstitial's onAdLoaded, and only while isBroadcastStarted is true;
     * subclasses decide what to do once the ad is ready.
     */
    abstract fun onReady()

    fun onVideoError(root: View) {
        // The true argument resets the player as well as stopping it, so playback has to be
        // started again, for example by resumeVideo.
        exoPlayer?.stop(true)
    }

    fun resumeVideo(videoView: PlayerView, root: View) {
        // The toast is shown even when currentStream is null, in which case nothing is restarted.
        showToastRes(R.string.video_resume_message)
        currentStream?.let { url ->
            startPlayback(videoView, url)
        }
    }

    fun hideQualitySwitch(qualitySwitch: VideoQualitySelectionView) {
        qualitySwitch.setVisibility(View.GONE)
    }

    fun disableQualitySwitch(qualitySwitch: VideoQualitySelectionView) {
        qualitySwitch.setEnabled(false)
    }

    fun setQualitySwitchVisible(qualitySwitch: VideoQualitySelectionView, visible: Boolean) {
        qualitySwitch.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    fun playLoadingAnimation(view: LottieAnimationView, gameStatus: String, streamContentType : String) {
        // Any config value other than "lottie" skips the animation and reports an "OPEN"
        // connection change instead.
        when (FirebaseConfigManager.getGameOutroSource()) {
            "lottie" -> {
                view.show()
            }
            else -> {
                handleConnectionChange("OPEN", streamContentType, gameStatus)
            }
        }
    }

    fun setupQualitySelection(
            root: View, video: PlayerView, qualitySwitch: VideoQualitySelectionView,
            urls: List<StreamUrl>, url: StreamUrl, screenName: String
    ) {
        // Re-enables the quality switch once playback is ready
        exoPlayer?.addListener(object : Player.DefaultEventListener() {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (playWhenReady && playbackState == Player.STATE_READY) {
                    qualitySwitch.setEnabled(true)
                }
            }
        })
        // Hidden first so that a list with zero or one stream keeps the switch hidden; for
        // example, two URLs (HD and SD) make it visible, while a single URL leaves it gone.
        qualitySwitch.setVisibility(View.GONE)
        if (urls.size > 1) {
            qualitySwitch.setVisibility(View.VISIBLE)

            val videoQualityArray = ArrayList<GameVideoQuality>().apply {
                for (streamUrl in urls) {
                    // A null display name becomes an empty string, which matches none of the
                    // analytics branches in trackQualitySelected.
                    add(GameVideoQuality(streamUrl.displayName ?: "", streamUrl))
                }
            }

            qualitySwitch.qualityArray = videoQualityArray
            qualitySwitch.populate()
            // Each selection updates the no-audio overlay, restarts playback on the chosen URL and
            // records it in currentStream so resumeVideo replays that choice.
            qualitySwitch.callback = object : QualityCallback {
                override fun onQualitySelected(quality: GameVideoQuality) {
                    updateAudioVisibility(quality)
                    startPlayback(video, quality.url)
                    currentStream = quality.url
                    trackQualitySelected(quality.name, screenName)
                }
            }
        }
    }

    private fun updateAudioVisibility(quality: GameVideoQuality) {
        // Only a stream whose resolution is exactly "audio" shows the no-audio view; every other
        // resolution hides it.
        noAudioView?.visibility = when (quality.url.resolution) {
            "audio" -> View.VISIBLE
            else -> View.GONE
        }
    }

    private fun trackQualitySelected(qualityName: String, sourceScreen: String) {
        // Names are compared with localized string resources, so a name that matches none of them,
        // such as an empty one, sends no analytics event.
        when (qualityName) {
            getString(R.string.hd) -> Analytics.GamesEvents.trackHd(sourceScreen)
            getString(R.string.sd) -> Analytics.GamesEvents.trackSd(sourceScreen)
            getString(R.string.audio) -> Analytics.GamesEvents.trackAudio(sourceScreen)
        }
    }

    fun createLanguageDialog(language: GameLanguageModel): AlertDialog {
        val alertDialog = AlertDialog.Builder(this)
        val languageDialogView: View = layoutInflater.inflate(R.layout.view_language_change, null)
        val title = languageDialogView.findViewById<View>(R.id.title) as TextView
        val description = languageDialogView.findViewById<View>(R.id.description) as TextView
        alertDialog.setCancelable(true)
        alertDialog.setView(languageDialogView)

        // Hindi and English get their own fixed texts; any other language uses the English title
        // and puts its name into the general description format.
        if (language.name == getString(R.string.hindi_en)) {
            title.setText(R.string.language_changed_hi)
            description.setText(R.string.language_changed_desc_hi)
        } else if (language.name == getString(R.string.english)) {
            title.setText(R.string.language_changed_en)
            description.setText(R.string.language_changed_desc_en)
        } else {
            title.setText(R.string.language_changed_en)
            description.text =
                String.format(getString(R.string.language_changed_desc_general), language.name)
        }
        val dialog = alertDialog.create()
        // Dismisses the dialog automatically a while after it is shown
        val checkDialogRunnable = Runnable {
            if (dialog.isShowing && !isActivityInvalid(this))
                dialog.dismiss()
        }
        // A Handler built without a Looper uses the calling thread's looper, so this method must
        // run on a thread that has one, such as the main thread.
        val handler = Handler()

        // The timer starts only when the dialog actually appears; 3000 ms later the runnable
        // dismisses it if it is still up.
        dialog.setOnShowListener { handler.postDelayed(checkDialogRunnable, 3000) }
        // Cancelling or dismissing removes the pending runnable so a late dismiss cannot fire, and
        // restores the immersive UI that the dialog interrupted.
        dialog.setOnCancelListener {
            hideSystemUi()
            handler.removeCallbacks(checkDialogRunnable)

        }
        dialog.setOnDismissListener {
            handler.removeCallbacks(checkDialogRunnable)
            hideSystemUi()
        }
        return dialog
    }

    fun loadBannerAd(
            mAdView: AdView,
            adLayoutView: FrameLayout,
            gameType: String,
            streamContentType: String,
            transparentView: View,
            bannerType: String,
            slotType: String
    ) {
        // Without a slot config for this game type, the banner container is hidden and nothing is
        // loaded.
        val slotConfig = FirebaseConfigManager.getAdSlotsForGameType(gameType) ?: run {
            adLayoutView.visibility = View.GONE
            return
        }

        // The first entry whose slot and ad type match, ignoring case, decides the outcome: the
        // return inside this inline lambda exits loadBannerAd, so later entries are never checked.
        // If no entry matches, the container's visibility is left unchanged.
        slotConfig.forEach {
            if (it.slot.equals(slotType, ignoreCase = true) && it.ad_type.equals(bannerType, ignoreCase = true)) {
                // show_types is split on commas and compared exactly. With "LIVE,VOD", a content
                // type of "VOD" matches, but " VOD" with a leading space or "live" in lower case
                // would not. A null list means the ad is not shown.
                val shouldShowAd = it.show_types?.split(",")?.contains(streamContentType) ?: false
                if (shouldShowAd) {
                    Analytics.AdEvents.trackAdSlotEnabled(
                        slot_type = slotType,
                        ad_type = bannerType,
                        gameType = gameType,
                        streamContentType = streamContentType,
                        isClickable = it.clickable
                    )
                    // The request starts here, and the listener that reacts to its result is
                    // attached inside the coroutine started by getLifecycleHelper.
                    mAdView.loadAd(AdRequest.Builder().build())
                    getLifecycleHelper().launch {
                        mAdView.adListener = object : AdListener() {
                            override fun onAdLoaded() {
                                adLayoutView.visibility = View.VISIBLE
                                // The clickable flag decides which view receives touches. When it
                                // is set, the ad takes clicks and the transparent overlay lets
                                // them through; when it is not, the overlay takes them.
                                if (it.clickable) {
                                    transparentView.isClickable = false
                                    mAdView.isClickable = true
                                } else {
                                    transparentView.isClickable = true
                                    mAdView.isClickable = false
                                }
                                Analytics.AdEvents.trackAdShown(
                                    slot_type = slotType,
                                    ad_type = bannerType,
                                    gameType = gameType,
                                    streamContentType = streamContentType,
                                    isClickable = it.clickable,
                                    success = true
                                )
                            }

                            override fun onAdFailedToLoad(errorCode: Int) {
                                super.onAdFailedToLoad(errorCode)
                                // On failure the container is hidden and the result is logged with
                                // the error code.
                                adLayoutView.visibility = View.GONE
                                Analytics.AdEvents.trackAdShown(
                                    slot_type = slotType,
                                    ad_type = bannerType,
                                    gameType = gameType,
                                    streamContentType = streamContentType,
                                    isClickable = it.clickable,
                                    success = false,
                                    errorCode = errorCode
                                )
                            }
                        }
                    }
                }
                return
            }
        }
    }

    fun loadInterstitialAd(
            gameType: String,
            streamContentType: String,
            adType: String,
            slotType: String
    ) {
        // Unlike the banner path, a missing config returns without changing any view.
        val slotConfig =
            FirebaseConfigManager.getAdSlotsForGameType(gameType) ?: return

        slotConfig.forEach {
            if (it.slot.equals(slotType, ignoreCase = true) && it.ad_type.equals(adType, ignoreCase = true)) {
                val shouldShowAd = it.show_types?.split(",")?.contains(streamContentType) ?: false
                if (shouldShowAd) {

                    Analytics.AdEvents.trackAdSlotEnabled(
                        slot_type = slotType,
                        ad_type = adType,
                        gameType = gameType,
                        streamContentType = streamContentType,
                        isClickable = it.clickable
                    )

                    // When isLoaded reports true, the existing interstitial is reused instead of being
                    // replaced by a new InterstitialAd.
                    if (adView?.isLoaded == true) {
                        // A preloaded ad is shown right away. This is the path taken after
                        // onAdClosed has reloaded an ad and the broadcast starts again.
                        resumeAdsAndSignals()
                    } else {
                        adView = InterstitialAd(this)
                        // The ad unit id is looked up from the slot type, so each slot can use its
                        // own unit.
                        adView?.setAdUnitId(getAdUnitId(slotType))
                        val adRequest = AdRequest.Builder().build()

                        getLifecycleHelper().launch {
                            adView?.adListener = object : AdListener() {
                                override fun onAdLoaded() {
                                    // An ad that loads before the broadcast has started is kept
                                    // loaded but not announced; the next call with the flag set
                                    // finds it loaded and shows it through resumeAdsAndSignals.
                                    if(isBroadcastStarted) {
                                        onReady()
                                        Analytics.AdEvents.trackAdShown(
                                            slot_type = slotType,
                                            ad_type = adType,
                                            gameType = gameType,
                                            streamContentType = streamContentType,
                                            isClickable = it.clickable,
                                            success = true
                                        )
                                    }
                                }

                                override fun onAdFailedToLoad(errorCode: Int) {
                                    Analytics.AdEvents.trackAdShown(
                                        slot_type = slotType,
                                        ad_type = adType,
                                        gameType = gameType,
                                        streamContentType = streamContentType,
                                        isClickable = it.clickable,
                                        success = false,
                                        errorCode = errorCode
                                    )
                                }

                                override fun onAdOpened() {
                                }

                                override fun onAdClosed() {
                                    // The flag is cleared before preloading the next ad with the
                                    // same request, so that preload does not trigger onReady on
                                    // its own.
                                    isBroadcastStarted = false
                                    adView?.loadAd(adRequest)
                                }

                                override fun onAdLeftApplication() {
                                }
                            }
                            // The first load runs inside the coroutine, after the listener has
                            // been attached, so its result is delivered to that listener.
                            adView?.loadAd(adRequest)
                        }
                    }
                }
                return
            }
        }
    }

    fun resumeAdsAndSignals() {
        // Shows the current interstitial if there is one and resumes the signal manager; both are
        // skipped when null.
        adView?.show()
        signalManager?.onResume()
    }

    fun loadAds(
            gameType: String,
            gamestate: String,
            streamContentType: String,
            mAdViewTop: AdView,
            mAdViewBottom: AdView,
            adLayoutTop: FrameLayout,
            adLayoutBottom: FrameLayout,
            transparentViewTop: View,
            transparentViewBottom: View
    ) {
        // Only one banner position is used at a time. A started broadcast hides the top slot and
        // loads the bottom one, while any other state takes the top-banner path, which hides the
        // bottom slot.
        if (gamestate == "BROADCAST_STARTED") {
            adLayoutTop.visibility = View.GONE
            loadBannerAd(
                mAdViewBottom,
                adLayoutBottom,
                gameType,
                streamContentType,
                transparentViewBottom,
                "Banner",
                "feedpage_broadcast_started_bottom"
            )

        } else {
            loadTopBannerAd(
                mAdView = mAdViewTop,
                adLayoutBottom = adLayoutBottom,
                adLayoutTop = adLayoutTop,
                gameType = gameType,
                streamContentType = streamContentType,
                transparentView = transparentViewTop
            )
        }
    }

    fun onGameStateChanged(gameType: String, gamestate: String, streamContentType: String) {
        // Any state other than "BROADCAST_STARTED" clears the flag. The interstitial is requested
        // either way, but onReady runs only when the flag is true.
        isBroadcastStarted = gamestate == "BROADCAST_STARTED"
        loadInterstitialAd(
            gameType = gameType,
            streamContentType = streamContentType,
            adType = "Interstitial",
            slotType = "feedpage_broadcast_started_pregame"
        )
    }

    fun loadTopBannerAd(
            mAdView: AdView,
            adLayoutBottom: FrameLayout,
            adLayoutTop: FrameLayout,
            gameType: String,
            streamContentType: String,
            transparentView: View
    ) {
        // The bottom slot is hidden before the top banner is requested, so at most the top slot
        // can become visible through this path.
        adLayoutBottom.visibility = View.GONE
        loadBannerAd(
            mAdView, adLayoutTop, gameType, streamContentType, transparentView,
            "Banner_top", "feedpage_game_started"
        )
    }

    fun prepareStream(gameType: String) {
        // The extras identify the game and the video ad slot for the rewarded video screen.
        startActivity(Intent(this, RewardedVideoActivity::class.java).apply {
            putExtra("GAME_TYPE", gameType)
            putExtra("SOURCE", "feedPage_video_ad")
            putExtra("AD_SLOT_TYPE", "feedPage_video_ad")
        })
        // The "opened" event is logged as soon as the activity launch is requested, not when the
        // video ad itself appears.
        Analytics.AdEvents.trackAdVideoOpened(
            slot_type = "feedPage_video_ad",
            gameType = gameType,
            isAdOpened = true
        )
    }
}
