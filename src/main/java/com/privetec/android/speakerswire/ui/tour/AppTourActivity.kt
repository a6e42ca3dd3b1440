/*
 * Shows the intro screen, whose terms sentence carries two links that open the terms and privacy
 * pages in a custom tab, and then sends the user on. A click on the skip view marks the first
 * launch as done and hands registration the user id, wirecast id and deep link read from the start
 * intent. After a login, onUserLoggedIn stores flags and then either routes the deep link or
 * starts the user info check and the home screen. start() puts the deep link under the same extra
 * key that onCreate reads.
 */
package com.privetec.android.speakerswire.ui.tour

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.config.FirebaseConfigManager
import com.privetec.android.speakerswire.databinding.SocialSignInBase
import com.privetec.android.speakerswire.deeplink.SWDeepLink
import com.privetec.android.speakerswire.deeplink.SWDeepLinkManager
import com.privetec.android.speakerswire.models.UserModel
import com.privetec.android.speakerswire.models.state.UiState
import com.privetec.android.speakerswire.ui.base.BaseActivity
import com.privetec.android.speakerswire.ui.home.HomeActivity
import com.privetec.android.speakerswire.ui.login.RegistrationActivity
import com.privetec.android.speakerswire.ui.userinfocapture.activity.UserInfoCaptureActivity
import com.privetec.android.speakerswire.ui.userinfocapture.model.UserInfoListUIModel
import com.privetec.android.speakerswire.ui.userinfocapture.viewmodel.UserInfoCaptureViewModel
import com.privetec.android.speakerswire.util.AppPreferences
import com.privetec.android.speakerswire.util.Utility


class AppTourActivity : BaseActivity() {

	/**
	 * -1 marks an absent id; goToRegistration passes an id only when it is positive.
	 */
	private var userId: Long = -1L
	private var wirecastId: Long = -1L
	private val screenName: String = "Intro"
	override fun getScreenName(): String = screenName
	var deepLink: SWDeepLink? = null
		private set

	private lateinit var binding: SocialSignInBase
	private lateinit var userInfoCaptureViewModel: UserInfoCaptureViewModel

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = DataBindingUtil.setContentView<SocialSignInBase>(this, R.layout.activity_app_tour)
		binding.title.setOnClickListener(this)
		hideSystemUi()
		deepLink = intent?.getParcelableExtra<SWDeepLink>("extra_deeplink")
		// A missing bundle or missing key both give -1, so the id counts as absent.
		userId = intent.extras?.getLong("BUNDLE_USER_ID", -1) ?: -1
		wirecastId = intent.extras?.getLong("BUNDLE_WIRECAST_ID", -1) ?: -1
		setUpTermsText()
	}

	fun setUpTermsText() {
		var string = SpannableString(this.getString(R.string.by_signing_up))
		var termsToSpan = this.getString(R.string.t_c)
		var privacyToSpan = this.getString(R.string.privacy_policy)


		// indexOf finds the first occurrence of each phrase in the full sentence. Each span then
		// covers start up to start plus length, exclusive. For example, a phrase at index 20 with
		// length 18 covers characters 20 to 37.
		val termsStartIndex = string.indexOf(termsToSpan)
		val privacyStartIndex = string.indexOf(privacyToSpan)

		val termsAndConditions = object : ClickableSpan() {

			override fun onClick(textView: View) {
				openTermsAndConditions()
			}

			// super applies the default link colour; underlining is then forced on so the phrase
			// reads as a link.
			override fun updateDrawState(ds: TextPaint) { // override updateDrawState
				super.updateDrawState(ds)
				ds.isUnderlineText = true
			}
		}

		val privacyPolicy = object : ClickableSpan() {

			override fun onClick(textView: View) {
				openPrivacyPolicy()
			}

			override fun updateDrawState(ds: TextPaint) { // override updateDrawState
				super.updateDrawState(ds)
				ds.isUnderlineText = true
			}
		}

		// With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of a phrase does not join
		// the link.
		string.setSpan(termsAndConditions, termsStartIndex, termsStartIndex + termsToSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		string.setSpan(privacyPolicy, privacyStartIndex, privacyStartIndex + privacyToSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

		binding.txtfied3Label.setLinksClickable(true)
		// LinkMovementMethod sends taps to the ClickableSpans; without it their onClick would
		// never run.
		binding.txtfied3Label.setMovementMethod(LinkMovementMethod.getInstance())
		binding.txtfied3Label.setText(string, TextView.BufferType.SPANNABLE)
	}

	fun openTermsAndConditions() {
		Analytics.swAnalytics.SettingsEvents().trackTermsAndConditions()
		Utility.openCustomTab(this, FirebaseConfigManager.getTermsAndConditionUrl(), getString(R.string.term_condition_title))
	}

	fun openPrivacyPolicy() {
		Analytics.swAnalytics.SettingsEvents().trackPrivacyPolicy()
		Utility.openCustomTab(this, getString(R.string.url_privacy), getString(R.string.privacy_settings))
	}

	private fun goToRegistration() {

		AppPreferences.putBoolean("FIRST_TIME_LAUNCH", false)
		// Ids that are not positive become null. For example, userId 42 is passed as 42, while the
		// default -1 is passed as null.
		RegistrationActivity.startWithDeepLink(this, if (userId > 0) userId else null, if (wirecastId > 0) wirecastId else null, deepLink)
		finish()
		// Passing 0 for both animations makes the switch to registration play no transition.
		overridePendingTransition(0, 0)

	}

	override fun onPause() {
		super.onPause()

	}

	override fun onResume() {
		super.onResume()

	}

	override fun onClick(v: View) {

		if (v.id == R.id.skip) {
			Analytics.swAnalytics.screenEvents.trackSkip(getScreenName())
			goToRegistration()
		}
	}

	override fun onDestroy() {
		super.onDestroy()
	}

	override fun onUserLoggedIn(user: UserModel, loginType: String) {
		super.onUserLoggedIn(user, loginType)
		AppPreferences.putBoolean("FIRST_TIME_LAUNCH", false)
		AppPreferences.putInt("SHARED_PREF_REGISTRATION_FLOW", 3)
		// When the deep link is routed, the method returns early. User info capture and the home
		// screen are skipped; the router finishes this screen.
		deepLink?.let {
			// routeDeepLink returning true stops the method here, so the user info fetch, the home
			// screen and finish() in this method are all skipped.
			if (SWDeepLinkManager.routeDeepLink(this, it))
				return
		}
		setupUserInfoCapture()
		HomeActivity.startHome(this)
		finish()
	}


	private fun setupUserInfoCapture() {
		// ViewModelProviders.of(this) scopes the view model to this activity.
		userInfoCaptureViewModel = ViewModelProviders.of(this).get(UserInfoCaptureViewModel::class.java!!)
		// Only a WithUserInfoData state whose updateRequired is true opens the capture screen;
		// every other state is ignored.
		userInfoCaptureViewModel.result.observe(this,
			Observer<UiState> { uiState ->
				if (uiState is UserInfoCaptureViewModel.WithUserInfoData) {
					if (uiState.data.updateRequired) {
						openUserInfoCapture(uiState.data)
					}
				}
			}
		)
		// The fetch starts after the observer is attached, so the observer receives its result.
		userInfoCaptureViewModel.getUserAdditionalInfo()
	}

	private fun openUserInfoCapture(data: UserInfoListUIModel) {
		val intent = Intent(this, UserInfoCaptureActivity::class.java)
		// The cast selects the Parcelable overload of putExtra for the "data_list" key.
		intent.putExtra("data_list", data as Parcelable)
		this@AppTourActivity.startActivity(intent)
	}


	companion object {

		fun start(context: Context, deepLink: SWDeepLink?) {
			val intent = Intent(context, AppTourActivity::class.java)
			// When the deep link is null, no extra is added, and onCreate then reads null.
			deepLink?.let { intent.putExtra("extra_deeplink", it) }
			context.startActivity(intent)
		}
	}
}
