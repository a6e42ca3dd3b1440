/*
 * Runs a series of rewarded video ads and, once enough rewards are granted, sends a checksummed
 * claim to the server. onCreate reads the intent extras, wires the close button, observes
 * stateLiveData for the claim result and starts the first load. The ad listener drives the loop: a
 * load leads to a show, and each close either reloads, claims or finishes. claimReward writes the
 * server's answer into stateLiveData, whose observer shows the closing dialog. Close and back both
 * lead to the same exit warning unless a reward was granted or no ad could load.
 */
package com.privetec.android.speakerswire.games.common.ui

import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.databinding.ConfirmDialogBinding2
import com.privetec.android.speakerswire.databinding.LoadingBinding
import com.privetec.android.speakerswire.games.common.support.ChecksumDataRewards
import com.privetec.android.speakerswire.games.common.support.buildSecureKey
import com.privetec.android.speakerswire.games.common.support.hashWithJni
import com.privetec.android.speakerswire.games.trivia.viewModel.VideoData
import com.privetec.android.speakerswire.models.game.CheckSumBody
import com.privetec.android.speakerswire.repo.GameRepository
import com.privetec.android.speakerswire.ui.base.BaseActivity
import com.privetec.android.speakerswire.util.AppPreferences
import com.privetec.android.speakerswire.util.observe
import com.privetec.android.speakerswire.util.Logger
import com.privetec.android.speakerswire.util.firstNonNull
import com.privetec.android.speakerswire.util.getAdUnitId
import com.privetec.android.speakerswire.util.gsonInstance
import com.privetec.android.speakerswire.util.orFalse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RewardedVideoActivity : BaseActivity() {

	private lateinit var binding: LoadingBinding
	var rewardedAd: RewardedVideoAd? = null
		private set
	private var gameType: String? = null
	/**
	 * Set only while a follow-up ad is loading, so onRewardedVideoAdLoaded shows it once and then
	 * clears the flag.
	 */
	private var reloadPending = false
	/**
	 * Set after claimReward is started, letting close and back leave the screen without the loss
	 * warning.
	 */
	private var rewardGranted = false
	private var source: String? = null
	private lateinit var adSlotType: String
	/**
	 * Set when a load fails, which also lets the user leave without the loss warning.
	 */
	private var adUnavailable = false
	private var dialog: AlertDialog? = null
	/**
	 * Counts onRewarded callbacks across all videos in this activity; onRewardedVideoAdClosed
	 * compares it with the required total.
	 */
	private var rewardCount = 0
	/**
	 * Carries the claim result from claimReward's coroutine: true shows the congratulation dialog,
	 * false shows the loss dialog.
	 */
	private val stateLiveData = MutableLiveData<Boolean>()

	override fun getScreenName() = ""

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = DataBindingUtil.setContentView(this, R.layout.activity_rewarded_video)
		binding.closeIcon.setOnClickListener {
			if (rewardGranted || adUnavailable) {
				finish()
				return@setOnClickListener
			}
			// The true flag keeps the cancel button, so the user can stay and keep watching.
			showRewardDialog(getString(R.string.you_lost_reward), "", true)
		}
		gameType = intent?.extras?.getString("GAME_TYPE") ?: ""
		source = intent?.extras?.getString("SOURCE") ?: ""
		adSlotType = intent?.extras?.getString("AD_SLOT_TYPE").firstNonNull("invitePage_video_ad")
		stateLiveData.observe(this) {
			binding.loadingText.visibility = View.GONE
			binding.videoAdsLoadBar.visibility = View.GONE
			// Either result hides the loading views first, because the claim is the last step of
			// the flow.
			if (it == true) {
				showRewardDialog(getString(R.string.you_will_be_rewarded), getString(R.string.congratulation), false)
				Analytics.AdEvents.trackAdRewardSuccess(source ?: "", gameType ?: "", true, rewardCount)
			} else {
				showRewardDialog(getString(R.string.you_lost_reward), "", false)
			}
		}
		loadRewardedAds()
	}

	private fun showRewardDialog(message: String, header: String, forGameExit: Boolean) {
		val dialogBuilder = AlertDialog.Builder(this)
		val dialogBinding: ConfirmDialogBinding2 = DataBindingUtil.inflate(layoutInflater, R.layout.rewarded_video_ad_dialog, null, false)
		dialogBuilder.setView(dialogBinding.root)
		// Dismisses any earlier dialog so only one is on screen.
		dialog?.dismiss()
		dialog = dialogBuilder.create()
		if (TextUtils.isEmpty(header)) {
			dialogBinding.title.visibility = View.GONE
		} else {
			dialogBinding.title.text = header
		}
		dialogBinding.content.text = message
		if (forGameExit) {
			dialogBinding.cancel.setOnClickListener { dialog?.dismiss() }
		} else {
			dialogBinding.cancel.visibility = View.GONE
		}
		dialogBinding.okText.setOnClickListener {
			if (forGameExit) {
				// The loss is tracked only when the user confirms leaving, not when they close a
				// result dialog.
				Analytics.AdEvents.trackAdRewardSuccess(source ?: "", gameType ?: "", false, rewardCount, "onRewardedVideoAdClosed")
			}
			dialog?.dismiss()
			finish()
		}
		dialog?.show()
	}

	private fun loadRewardedAds() {
		// Falls back to 3 when no total is stored; videoNotWatched counts down from this value in
		// onRewardedVideoAdClosed.
		val totalVideoToWatch = AppPreferences.getInt("TOTAL_VIDEO_TO_WATCH", 3)
		var videoNotWatched = totalVideoToWatch
		rewardedAd = MobileAds.getRewardedVideoAdInstance(this)
		rewardedAd?.rewardedVideoAdListener = object : RewardedVideoAdListener {
			override fun onRewardedVideoCompleted() {
				Logger.debug(this, "onRewardedVideoCompleted")
			}

			override fun onRewarded(rewardItem: RewardItem) {
				rewardCount++
				Logger.debug(this, "onRewarded! currency: ${rewardItem.type}  amount: ${rewardItem.amount}")
			}

			override fun onRewardedVideoAdLeftApplication() {
				Logger.debug(this, "onRewardedVideoAdLeftApplication")
			}

			override fun onRewardedVideoAdClosed() {
				Logger.debug(this, "onRewardedVideoAdClosed")
				// the closed video counts only if a reward was granted for it
				if (videoNotWatched - 1 == totalVideoToWatch - rewardCount) {
					videoNotWatched = totalVideoToWatch - rewardCount
					if (videoNotWatched > 0) {
						reloadPending = true
						loadAd(rewardedAd)
						// Shows how many videos are still left, for example 2 after the first one.
						binding.loadingText.text = getString(R.string.you_need_to_watch, videoNotWatched)
						binding.videoAdsLoadBar.visibility = View.VISIBLE
					} else if (videoNotWatched == 0) {
						binding.loadingText.visibility = View.GONE
						claimReward(totalVideoToWatch)
						rewardGranted = true
					}
				} else {
					Analytics.AdEvents.trackAdRewardSuccess(source ?: "", gameType ?: "", false, rewardCount, "onRewardedVideoAdClosed")
					binding.loadingText.text = getString(R.string.you_lost_reward)
					binding.videoAdsLoadBar.visibility = View.GONE
					finish()
				}
			}

			override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
				Logger.debug(this, "onRewardedVideoAdFailedToLoad")
				// The text stays on screen, and adUnavailable lets the user exit freely.
				binding.loadingText.text = getString(R.string.sorry_could_not_load_ad)
				adUnavailable = true
				Analytics.AdEvents.trackAdRewardSuccess(source ?: "", gameType ?: "", false, rewardCount, "onRewardedVideoAdFailedToLoad", errorCode)
			}

			override fun onRewardedVideoAdLoaded() {
				Logger.debug(this, "onRewardedVideoAdLoaded")
				when {
					// Matches only the first load, before any reward or close. Every later load
					// must go through reloadPending.
					rewardCount == 0 && videoNotWatched == totalVideoToWatch -> {
						showAd(rewardedAd)
					}
					reloadPending -> {
						binding.videoAdsLoadBar.visibility = View.GONE
						reloadPending = false
						showAd(rewardedAd)
					}
				}
			}

			override fun onRewardedVideoAdOpened() {
				Logger.debug(this, "onRewardedVideoAdOpened")
			}

			override fun onRewardedVideoStarted() {
				Logger.debug(this, "onRewardedVideoStarted")
			}
		}
		loadAd(rewardedAd)
		binding.videoAdsLoadBar.visibility = View.VISIBLE
	}

	fun loadAd(rewardedAd: RewardedVideoAd?) {
		val adUnitId = getAdUnitId(adSlotType)
		rewardedAd?.loadAd(adUnitId, AdRequest.Builder().build())
	}

	fun showAd(rewardedAd: RewardedVideoAd?) {
		// Does nothing unless the SDK reports the ad as loaded, so an early call shows nothing.
		if (rewardedAd?.isLoaded.orFalse()) {
			dialog?.dismiss()
			rewardedAd?.show()
			Analytics.AdEvents.trackAdShown(source ?: "", "Rewarded", gameType ?: "", "", true, true)
		}
	}

	fun claimReward(totalVideoWatched: Int) {
		// The same timestamp goes into the payload and the key, and on success it is stored as
		// LAST_VIDEO_AD_TIME.
		val nonce = System.currentTimeMillis()
		val gson = gsonInstance
		val payLoad = gson.toJson(VideoData(totalVideoWatched, nonce))
		val key = buildSecureKey(nonce.toString(), "")
		val checksum = hashWithJni(key, payLoad)
		val checksumData = gson.toJson(ChecksumDataRewards(payLoad, checksum))
		// The JSON holding the payload and its checksum is Base64-encoded and sent as the request
		// body.
		val encodedBody = Base64.encodeToString(checksumData.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
		// Runs on the main dispatcher so that setting stateLiveData.value directly is allowed.
		getLifecycleHelper().launch(Dispatchers.Main) {
			val isSuccessful = GameRepository.instance.claimAdReward(CheckSumBody(encodedBody))
			if (isSuccessful) AppPreferences.putLong("LAST_VIDEO_AD_TIME", nonce)
			stateLiveData.value = isSuccessful
		}
	}

	override fun onResume() {
		super.onResume()
		// Forwards the lifecycle to the ad instance. pause and destroy below do the same.
		rewardedAd?.resume(this)
	}

	override fun onPause() {
		super.onPause()
		rewardedAd?.pause(this)
		// Dismissing here keeps the dialog from outliving the visible screen.
		dialog?.dismiss()
	}

	override fun onDestroy() {
		super.onDestroy()
		rewardedAd?.destroy(this)
		dialog?.dismiss()
	}

	override fun onBackPressed() {
		if (rewardGranted || adUnavailable) {
			super.onBackPressed()
			return
		}
		// Same exit warning as the close icon. Only the confirm button in that dialog finishes the
		// activity.
		showRewardDialog(getString(R.string.you_lost_reward), "", true)
	}
}
