/*
 * Hosts a pay-to-play game in a WebView for the contest passed in the launching intent, then sends
 * the player to ContestWinnerActivity with their score. P2PGameViewModel supplies two streams:
 * gameState carries either failures, shown in the minibar, or game metadata, which loads the game
 * and reveals it after a fixed delay, while scoreLiveData signals that the game has ended. Remote
 * ad-slot config from FirebaseConfigManager decides two things: whether a banner is shown during
 * play, and whether an interstitial plays before the winner screen. createIntent is the expected
 * entry point, because it checks the contest and stores it under the key that the contest property
 * reads back.
 */
package com.privetec.android.speakerswire.games.p2p

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.config.FirebaseConfigManager
import com.privetec.android.speakerswire.games.liveGameDashboard.countdown.isAdSlotEligible
import com.privetec.android.speakerswire.games.liveGameDashboard.uimodel.ContestUIModel
import com.privetec.android.speakerswire.games.p2p.viewmodel.P2PGameViewModel
import com.privetec.android.speakerswire.games.p2p.winner.activity.ContestWinnerActivity
import com.privetec.android.speakerswire.models.Pay2PlayAdSlotModel
import com.privetec.android.speakerswire.models.state.UiState
import com.privetec.android.speakerswire.ui.base.BaseActivity
import com.privetec.android.speakerswire.util.delayOnIO
import com.privetec.android.speakerswire.util.observeNonNull
import com.privetec.android.speakerswire.util.orFalse
import com.privetec.android.speakerswire.views.SwooMinibarView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class P2PGameActivity : BaseActivity() {
    private val gameTag = "P2PGame"
    /**
     * Read lazily from the "CONTEST" extra written by createIntent; the cast to a non-null type
     * fails if the extra is absent, so the contest must not be touched before the intent is set.
     */
    val contest by lazy { intent.getParcelableExtra("CONTEST") as ContestUIModel }

    private lateinit var viewModel: P2PGameViewModel
    var postGameAdShown: Boolean = false
    private val game_webview by lazy { findViewById<WebView>(R.id.game_webview) }
    private val loading by lazy { findViewById<View>(R.id.loading) }
    private val ad_layout by lazy { findViewById<View>(R.id.ad_layout) }
    private val swoo_minibar_view by lazy { findViewById<SwooMinibarView>(R.id.swoo_minibar_view) }

    override fun getScreenName(): String {
        return gameTag
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_p2_pgame)
        // The factory receives the contest type and id, so the ViewModel is built for this contest
        // and kept by the provider across configuration changes such as the landscape lock below.
        viewModel =
            ViewModelProviders.of(
                this,
                ContestViewModelFactory(contest.contestType, contest.contestId)
            )
                .get(P2PGameViewModel::class.java)
        viewModel.gameState.observeNonNull(this) { handleUiState(it) }
        // A score emission means the game is over: the game view is hidden and the spinner shown
        // while post-game handling runs in a coroutine tied to the activity lifecycle.
        viewModel.scoreLiveData.observeNonNull(this) { score ->
            game_webview.visibility = View.GONE
            loading.visibility = View.VISIBLE
            getLifecycleHelper().launch {
                handlePostGameHandling(score)
            }
        }
        setupMinibar()
        getLifecycleHelper().launch {
            handleBannerAds()
        }
    }

    /**
     * Chooses between showing an interstitial and a plain timed hop to the winner screen; both
     * paths end in startWinnerActivity.
     */
    private suspend fun handlePostGameHandling(score: Double) {
        if (isPostGameInterstitialAdEnabled()) {
            loadInterstitialAd(score)
        } else {
            navigateToLeaderboardScreenWithDelay(score)
        }
    }

    private suspend fun navigateToLeaderboardScreenWithDelay(score: Double) {
        // A fixed 3000 ms pause with the loading view showing before leaving for the winner
        // screen.
        delayOnIO(3000)
        startWinnerActivity(score)
    }

    /**
     * True only when the first config slot named "gamepage_postgame" (case-insensitive) has
     * ad_type "Interstitial" and passes isAdSlotEligible for this contest; a null config list or a
     * missing slot gives false.
     */
    private suspend fun isPostGameInterstitialAdEnabled(): Boolean {
        return withContext(Dispatchers.IO) {
            val postGameAdSlot =
                FirebaseConfigManager.getContestTabBanners()
                    ?.filter { "gamepage_postgame".equals(it.slot, true) }
                    ?.firstOrNull()
            postGameAdSlot != null && "Interstitial".equals(postGameAdSlot.ad_type, true) && isAdSlotEligible(
                postGameAdSlot,
                contest
            )
        }
    }

    private suspend fun handleBannerAds() {
        // When no matching slot exists, no banner is requested and the ad layout keeps its
        // inflated visibility.
        getContestBannerSlot()?.let { adSlot ->
            if (isBannerAdEnabled(adSlot)) {
                loadBannerAd(
                    ad_layout.findViewById<AdView>(R.id.adView),
                    ad_layout.findViewById<FrameLayout>(R.id.ad_layout),
                    ad_layout.findViewById<View>(R.id.transparent_view),
                    adSlot
                )
            }
        }
    }

    /**
     * For example, a slot with ad_type "banner" that passes isAdSlotEligible is enabled, because
     * the type comparison ignores case.
     */
    private fun isBannerAdEnabled(adSlot: Pay2PlayAdSlotModel): Boolean {
        return "Banner".equals(adSlot.ad_type, true) && isAdSlotEligible(adSlot, contest)
    }

    /**
     * Picks the first slot named "p2p_game_started" whose contestTypes contains this contest's
     * type; a slot with null contestTypes is dropped through orFalse.
     */
    private suspend fun getContestBannerSlot(): Pay2PlayAdSlotModel? {
        return withContext(Dispatchers.IO) {
            FirebaseConfigManager.getContestTabBanners()
                ?.filter { "p2p_game_started".equals(it.slot, true) }
                ?.filter { it.contestTypes?.contains(contest.contestType).orFalse() }
                ?.firstOrNull()
        }
    }

    /**
     * The slot-enabled event is logged only when both ad_type and slot are non-null. The load
     * request is sent before the listener is attached inside a launched coroutine.
     */
    fun loadBannerAd(
        mAdView: AdView, adLayoutView: FrameLayout,
        transparentView: View,
        adSlotModel: Pay2PlayAdSlotModel
    ) {
        adSlotModel.ad_type?.let { adType ->
            adSlotModel.slot?.let {
                Analytics.AdEvents.trackAdSlotEnabled(
                    slot_type = it,
                    ad_type = adType,
                    contestType = contest.contestType,
                    isClickable = adSlotModel.clickable
                )
            }
        }
        mAdView.loadAd(AdRequest.Builder().build())
        getLifecycleHelper().launch {
            mAdView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    adLayoutView.visibility = View.VISIBLE
                    // The clickable flag decides which view takes taps: for a non-clickable slot,
                    // the transparent overlay absorbs touches so the banner cannot be tapped.
                    if (adSlotModel.clickable) {
                        transparentView.isClickable = false
                        mAdView.isClickable = true
                    } else {
                        transparentView.isClickable = true
                        mAdView.isClickable = false
                    }
                    adSlotModel.ad_type?.let { adType ->
                        adSlotModel.slot?.let {
                            Analytics.AdEvents.trackAdShown(
                                slot_type = it,
                                ad_type = adType,
                                contestType = contest.contestType,
                                isClickable = adSlotModel.clickable,
                                success = true
                            )
                        }
                    }
                }

                // On failure, the whole ad layout is hidden and the same shown event is logged
                // with success set to false.
                override fun onAdFailedToLoad(errorCode: Int) {
                    super.onAdFailedToLoad(errorCode)
                    adLayoutView.visibility = View.GONE
                    adSlotModel.ad_type?.let { adType ->
                        adSlotModel.slot?.let {
                            Analytics.AdEvents.trackAdShown(
                                slot_type = it,
                                ad_type = adType,
                                contestType = contest.contestType,
                                isClickable = adSlotModel.clickable,
                                success = false
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Reuses an already loaded interstitial. Otherwise it creates a new one, and its listener
     * shows the ad once loaded, so the winner screen opens on close or on load failure.
     */
    private fun loadInterstitialAd(score: Double) {
        if (interstitialAd?.isLoaded.orFalse()) {
            showInterstitialAd()
        } else {
            interstitialAd = InterstitialAd(this)
            interstitialAd?.adUnitId = getString(R.string.p2p_post_game_interstitial_ad_id)
            val adRequest = AdRequest.Builder().build()
            getLifecycleHelper().launch {
                interstitialAd?.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        showInterstitialAd()
                    }

                    override fun onAdOpened() {
                        // Code to be executed when the ad is displayed.
                    }

                    override fun onAdClosed() {
                        // Code to be executed when the interstitial ad is closed.
                        postGameAdShown = false
                        // Leaving for the winner screen only after the ad closes keeps the ad from
                        // being covered by the next activity.
                        startWinnerActivity(score)
                    }

                    override fun onAdFailedToLoad(errorCode: Int) {
                        // Code to be executed when the ad request fails.
                        startWinnerActivity(score)
                    }

                    override fun onAdLeftApplication() {
                        // Code to be executed when the ad is left the application.
                    }
                }
                interstitialAd?.loadAd(adRequest)
            }
        }
    }

    /**
     * The score is truncated, not rounded, to a Long, so 12.9 becomes 12; finish removes the game
     * from the back stack.
     */
    private fun startWinnerActivity(score: Double) {
        ContestWinnerActivity.launch(
            this,
            contest,
            score.toLong()
        )
        finish()
    }

    /**
     * Written only by loadInterstitialAd; the private setter keeps outside callers to reading and
     * showing it.
     */
    var interstitialAd: InterstitialAd? = null
        private set

    fun showInterstitialAd() {
        interstitialAd?.show()
    }

    /**
     * Preloads the generic error label so that any failure state can simply show the bar; the OK
     * action closes the game.
     */
    private fun setupMinibar() {
        swoo_minibar_view.setLabel(
            getString(R.string.generic_error)
        )

        swoo_minibar_view.setAction(
            getString(R.string.ok),
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    finish()
                }
            }
        )
    }

    private fun handleUiState(uiState: UiState) {
        when (uiState) {
            is UiState.Failure.NetworkError -> {
                swoo_minibar_view.setLabel(
                    getString(R.string.no_internet_connection)
                )
                swoo_minibar_view.visibility = View.VISIBLE
            }
            is UiState.Failure -> {
                swoo_minibar_view.visibility = View.VISIBLE
            }
            is P2PGameViewModel.WithMetaData -> {
                val metaData = uiState.metaData

                // Landscape is requested only for non-portrait games that are not already locked,
                // which avoids setting the same orientation repeatedly.
                if (shouldLockLandscape(metaData.isPortrait))
                    requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

                viewModel.loadGame(metaData, game_webview)

                getLifecycleHelper().launch {
                    // The game is revealed after a fixed 4000 ms regardless of how far the WebView
                    // has actually loaded.
                    delayOnIO(4000)

                    game_webview.visibility = View.VISIBLE
                    loading.visibility = View.GONE
                }
            }
            else -> {}
        }
    }

    /**
     * @return `true` if orientation should be locked else `false`
     */
    private fun shouldLockLandscape(isPortrait: Boolean): Boolean =
        !isPortrait &&
            requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

    /**
     * Hides the system bars again each time the window regains focus while not in immersive mode,
     * for example after a dialog or an ad.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && isImmersive().not()) hideSystemUi()
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy, and the "webviewCache.db" database is
        // deleted along with it.
        game_webview.destroy()
        deleteDatabase("webviewCache.db")
        super.onDestroy()
    }

    companion object {
        fun createIntent(context: Context, contest: ContestUIModel): Intent {
            // Rejects contests with a blank type or id, since both are passed to the ViewModel
            // factory.
            if (contest.contestType.isBlank() || contest.contestId.isBlank()) {
                throw IllegalStateException("contest type or contest id is blank")
            }

            return Intent(context, P2PGameActivity::class.java)
                .apply {
                    putExtra("CONTEST", contest)
                    // With SINGLE_TOP, an instance already on top of the task receives the intent
                    // instead of a second game screen being stacked.
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
        }
    }
}
