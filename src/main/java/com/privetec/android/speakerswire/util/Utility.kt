/*
 * Provides app-wide helpers that reach the running app through SpeakerswireApplication.instance,
 * so most of them work without an activity. The logout path is a chain: onUserForceLogout may show
 * a toast and then calls appCleanup. appCleanup signs out of the Facebook, Google and Twitter
 * helpers, clears the session user, wipes local data through clearAppData and relaunches
 * SplashActivity on a fresh task. handleDeepLink turns a JSON payload's canonical identifier into
 * an activity launch that depends on login state. The remaining helpers format numbers and
 * amounts, reconcile stored contacts against the device list and show a rewarded-video prompt.
 */
package com.privetec.android.speakerswire.util

import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.ConnectivityManager
import android.provider.Settings
import android.telephony.PhoneNumberUtils
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics.AdEvents
import com.privetec.android.speakerswire.analytics3.SWAnalyticsTag
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.callbacks.StringCallback
import com.privetec.android.speakerswire.chrometabs.CustomTabsHelper
import com.privetec.android.speakerswire.config.SessionManager
import com.privetec.android.speakerswire.databinding.ConfirmDialogBinding2 as RewardedVideoAdDialogBinding
import com.privetec.android.speakerswire.deeplink.SWDeepLink
import com.privetec.android.speakerswire.games.common.deserializers.GameInfoDeserializer
import com.privetec.android.speakerswire.games.common.ui.RewardedVideoActivity
import com.privetec.android.speakerswire.games.trivia.ui.ReferralActivity
import com.privetec.android.speakerswire.games.trivia.ui.WatchEarnActivity
import com.privetec.android.speakerswire.models.ContactsModel
import com.privetec.android.speakerswire.models.SectionContentModel
import com.privetec.android.speakerswire.models.trivia.GameInfoModel
import com.privetec.android.speakerswire.section.SectionContentDeserializer
import com.privetec.android.speakerswire.services.LocalContactFetchService
import com.privetec.android.speakerswire.ui.SplashActivity
import com.privetec.android.speakerswire.ui.home.HomeActivity
import com.privetec.android.speakerswire.ui.login.RegistrationActivity
import com.privetec.android.speakerswire.ui.social.helper.FacebookLoginHelper
import com.privetec.android.speakerswire.ui.social.helper.GooglePlusUtil
import com.privetec.android.speakerswire.ui.social.helper.TwitterAuthManager
import java.io.File
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

object Utility {

	val androidId: String
		get() {
			// The application context is read on every access, so the value is available before
			// any activity exists.
			val context = SpeakerswireApplication.instance.applicationContext
			return Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
		}

	val locale: String
		get() {
			try {
				// If reading the default locale throws, an empty string is returned instead.
				return Locale.getDefault().toString()
			} catch (e: Exception) {
				return ""
			}

		}

	val isOnline: Boolean
		get() = isNetworkConnected(SpeakerswireApplication.instance)

	val gson: Gson
		get() = GsonBuilder()
			.registerTypeAdapter(SectionContentModel::class.java, SectionContentDeserializer())
			.registerTypeAdapter(GameInfoModel::class.java, GameInfoDeserializer())
			.serializeNulls().setPrettyPrinting()
			.setVersion(1.0).create()

	val enterKeyListener: View.OnKeyListener
		get() = EnterKeyListener

	fun deleteAllTableContents(): Job {
		// The Job is launched on the IO dispatcher and returned without waiting, so callers such
		// as clearAppData carry on before the tables are empty; join the Job if a later step
		// depends on it.
		return GlobalScope.launch(Dispatchers.IO) { SpeakerswireApplication.instance.appDatabase.clearAllTables() }
	}

	/**
	 * Hide on screen keyboard
	 */
	fun hideKeyboard(activity: Activity?) {
		// The keyboard is closed through the focused view's window token; if no view has focus,
		// nothing happens.
		if (activity?.window?.currentFocus != null) {
			val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
			imm?.hideSoftInputFromWindow(
				activity.window.currentFocus.windowToken, 0
			)
		}
	}

	/**
	 * Convert dp to pixels
	 */
	fun dpToPx(dp: Int): Int {
		// Uses the system display density rather than a context's, and truncates the result: 3 dp
		// at density 1.5 gives 4.5, which becomes 4.
		return (dp * Resources.getSystem().displayMetrics.density).toInt()
	}

	/**
	 * Get screen width
	 */
	fun getScreenWidth(mContext: Context): Int {
		return mContext.resources.displayMetrics.widthPixels
	}

	/**
	 * Get the dialing code for the country of the current mobile network
	 *
	 * @param mContext
	 * @return dialing code
	 */
	fun getDialingCode(mContext: Context): String {
		// Stays empty when there is no telephony service or no entry matches.
		val dialingCode = ""
		val telephonyManager = mContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
		if (telephonyManager != null) {
			val countryId = telephonyManager.networkCountryIso
			val upperCaseCountryId = countryId.uppercase(Locale.ROOT)
			// Each country_codes entry is split on commas, with field 0 as the dialing code and
			// field 1 as the ISO code. Field 1 is trimmed and compared with the upper-cased
			// network ISO, and the first match is returned with a leading plus: an entry "91,IN"
			// with network ISO "in" yields "+91".
			val arrCountryCodes = mContext.resources.getStringArray(R.array.country_codes)
			for (code in arrCountryCodes) {
				val arrCode = code.split(",".toRegex()).dropLastWhile(String::isEmpty).toTypedArray()
				if (arrCode[1].trim { it <= ' ' } == upperCaseCountryId.trim { it <= ' ' }) {
					return "+" + arrCode[0]
				}
			}
		}
		return dialingCode
	}

	fun isNullOrEmpty(list: ArrayList<*>?): Boolean {
		return list == null || list.isEmpty()
	}

	@JvmStatic
	fun isMeaningfulString(input: String?): Boolean {
		// Returns true only for text that is non-blank and not the word null: "Null" and "  " give
		// false, while " null" gives true because the comparison is made on the untrimmed input.
		return input?.trim { it <= ' ' }?.isNotEmpty() == true && "null" != input?.lowercase(Locale.getDefault())
	}

	/**
	 * Consumes only ENTER key-down events by returning true, so the view never handles them. ENTER
	 * key-up and every other key return false and pass through.
	 */
	private object EnterKeyListener : View.OnKeyListener {
		override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
			if (event.action == KeyEvent.ACTION_DOWN) {
				when (event.keyCode) {
					KeyEvent.KEYCODE_ENTER -> return true
				}
			}
			return false
		}
	}

	suspend fun onUserForceLogout(context: Context = SpeakerswireApplication.instance) {
		try {
			val isGuest = SessionManager.getInstance().isGuest
			// Only non-guest users see the already-login toast, posted on the main thread. Guests
			// go straight to cleanup.
			if (!isGuest) {
				withContext(Dispatchers.Main) {
					context.showToastRes(R.string.already_login)
				}

			}
			appCleanup(context)
		} catch (e: Exception) {
			// Any exception, including one from appCleanup, is printed and swallowed, so the
			// calling coroutine carries on.
			e.printStackTrace()
		}

	}

	fun clearAppData(context: Context) {
		try {
			// Table clearing is started asynchronously, then the cache directory is deleted and
			// both preference stores are cleared. FIRST_TIME_LAUNCH is written after the clears so
			// that it survives them. An exception stops the remaining steps and is logged.
			deleteAllTableContents()
			val cacheDir = context.cacheDir
			if (cacheDir.isDirectory) {
				deleteRecursively(cacheDir)
			}
			AppPreferences.clear()
			AppPreferences.clearNonPersistent()
			AppPreferences.putBoolean("FIRST_TIME_LAUNCH", true)
		} catch (e: Exception) {
			e.logError()
		}

	}

	/**
	 * Runs on the IO dispatcher: social sign-outs and session clearing happen before the data
	 * wipe. The analytics country tag is removed only if COUNTRY_CODE is still non-empty after
	 * clearAppData has run.
	 */
	suspend fun appCleanup(context: Context) = withContext(Dispatchers.IO) {
		FacebookLoginHelper.logOut()
		GooglePlusUtil.instance.signOut()
		TwitterAuthManager.instance.logout()

		SessionManager.getInstance().clearUser()
		clearAppData(context)
		if (AppPreferences.getString("COUNTRY_CODE").isNotEmpty())
			SWAnalyticsTag.getLazyInstance().removeTag(countryKey(AppPreferences.getString("COUNTRY_CODE")))

		AppPreferences.putString("COUNTRY_CODE", "")
		withContext(Dispatchers.Main) {
			// NEW_TASK is needed because the context may be the application rather than an
			// activity. CLEAR_TASK drops the existing back stack, so no screen from the ended
			// session stays reachable.
			context.startActivity(Intent(context, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP))
		}
	}

	fun initTwitterAuth(ctx: Context) {
		TwitterAuthManager.instance.initialize(ctx)
	}

	/**
	 * Deletes a file, or a directory recursively.
	 *
	 * @param  file  File or directory to delete
	 * @return       `true` if and only if everything was successfully deleted,
	 * `false` otherwise
	 */
	private fun deleteRecursively(file: File?): Boolean {
		if (null == file)
			return false

		// Children are deleted first, because File.delete cannot remove a non-empty directory. The
		// first failure returns false and leaves the rest in place. A path that is neither a file
		// nor a directory also gives false.
		if (file.isDirectory) {
			for (child in file.list()) {
				if (!deleteRecursively(File(file, child))) {
					return false
				}
			}
			return file.delete()
		} else if (file.isFile) {
			return file.delete()
		}
		return false
	}

	/*
	   Checking if Network is connected
	 */
	fun isNetworkConnected(context: Context): Boolean {
		val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
		val networkInfo = connectivityManager.activeNetworkInfo
		// A network that is still connecting counts as online; having no active network gives
		// false.
		return networkInfo != null && networkInfo.isConnectedOrConnecting
	}

	fun startContactService(aContext: Context) {
		// Checks whether the service is already running and skips the start request if it is.
		if (!isServiceRunning(LocalContactFetchService::class.java, aContext)) {
			aContext.startService(Intent(aContext, LocalContactFetchService::class.java))
		}
	}

	fun isServiceRunning(serviceClass: Class<*>, context: Context?): Boolean {
		if (context == null) return false
		val manager = context.getSystemService(Activity.ACTIVITY_SERVICE) as ActivityManager?
		if (manager != null) {
			// Asks for up to Integer.MAX_VALUE entries, so every service visible to the caller is
			// checked by fully qualified class name.
			for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
				if (serviceClass.name == service.service.className) {
					return true
				}
			}
		}
		return false
	}

	@JvmStatic
	fun formatNumber(count: Long?): String {

		if (count == null) return ""
		// Values below 1000, including negatives, print as plain integers. Otherwise exp is the
		// base-1000 exponent: 1500 gives exp 1 and "1.5K", and 2,500,000 gives exp 2 and "2.5M".
		// The default locale may render the decimal separator as a comma.
		if (count < 1000) return String.format("%d", count)
		val exp = (Math.log(count.toDouble()) / Math.log(1000.0)).toInt()
		return String.format("%.1f%c", count / Math.pow(1000.0, exp.toDouble()), "KMGTPE"[exp - 1])
	}

	@JvmStatic
	fun formatNumber(count: Int?): String {
		return formatNumber(count?.toLong())

	}

	@JvmStatic
	fun formatNumber(count: Double?): String {
		// toLong truncates toward zero, so 1999.9 becomes 1999, which %.1f rounds to "2.0K".
		return formatNumber(count?.toLong())

	}

	/**
	 * Open a website in a Custom Tab rather than a WebView.
	 *
	 * @param context: an [Activity].
	 * @param url: The URL of the web page to open.
	 * @param title: The title of the page.
	 */
	fun openCustomTab(context: Context, url: String, title: String) {
		try {
			// The context is cast to Activity. A non-activity context throws ClassCastException,
			// which is caught and logged like any failure from CustomTabsHelper.
			CustomTabsHelper.openUrl(context as Activity, url, title)
		} catch (e: Exception) {
			e.logError()
		}

	}

	fun openCustomTab(
		fragment: Fragment,
		url: String,
		title: String,
		requestCode: Int
	) {
		try {
			// The result comes back to the fragment under requestCode.
			CustomTabsHelper.openUrlForResult(fragment, url, title, requestCode)
		} catch (e: Exception) {
			e.logError()
		}

	}

	fun fetchUserSummary(retryView: RetryView?, shareType: Int) {
		// The retry view is shown while the share link is generated and hidden in the callback.
		// The response, which may be null, is passed on unchanged together with the current
		// session user.
		retryView?.show()
		SessionManager.getInstance().generateShareLink(object : StringCallback {
			override fun onText(response: String?) {
				if (retryView != null) {
					retryView.hide()
				}
				val context = SpeakerswireApplication.instance.applicationContext
				ShareHelper.share(
					context,
					shareType,
					SessionManager.getInstance().user,
					response
				)
			}
		})
	}

	fun handleDeepLink(ctx: Context, jsonObject: JSONObject): Boolean {
		// Returns true only for sharing_games, sharing_profile and sharing_bc, which also finish
		// ctx and so need an Activity. referral and watch_earn start a screen but fall through to
		// false, and sharing_app or any unknown identifier does nothing. A missing key throws
		// JSONException, which is printed, and the method returns false.
		if (jsonObject.has("\$canonical_identifier")) {
			try {

				when (jsonObject.getString("\$canonical_identifier")) {

					"sharing_games" -> {
						if (SessionManager.getInstance().isLoggedIn()) {
							// getString throws when game_type is absent, so this default to
							// all_games covers only a value that is present but empty.
							var gameType = jsonObject.getString("game_type")
							if (TextUtils.isEmpty(gameType)) {
								gameType = "all_games"
							}
							ctx.startActivity(HomeActivity.createIntent(ctx, 0, gameType))
						} else {
							RegistrationActivity.startWithDeepLink(
								ctx,
								null,
								null,
								SWDeepLink("games")
							)
						}
						(ctx as Activity).finish()
						return true
					}
					"referral" -> {
						var gameType = jsonObject.getString("game_type")
						if (TextUtils.isEmpty(gameType)) {
							gameType = "all_games"
						}
						val invitePageIntent = Intent(ctx, ReferralActivity::class.java)
						invitePageIntent.putExtra("IS_REFERRAL_CODE_APPLIED", false)
						invitePageIntent.putExtra("GAME_TYPE", gameType)
						ctx.startActivity(invitePageIntent)
					}
					"sharing_profile" -> {
						val userId = jsonObject.getLong("profile_id")
						if (SessionManager.getInstance().isLoggedIn()) {
							val profileIntent = Intent(ctx, HomeActivity::class.java)
							profileIntent.putExtra("BUNDLE_USER_ID", userId)
							ctx.startActivity(profileIntent)
						} else {
							RegistrationActivity.start(ctx, userId, null)
						}
						(ctx as Activity).finish()
						return true
					}
					"sharing_bc" -> {
						val bid = jsonObject.getLong("broadcast_id")
						if (SessionManager.getInstance().isLoggedIn()) {
							val broadcastIntent = Intent(ctx, HomeActivity::class.java)
							broadcastIntent.putExtra("BUNDLE_WIRECAST_ID", bid)
							ctx.startActivity(broadcastIntent)
						} else {
							RegistrationActivity.start(ctx, null, bid)
						}
						(ctx as Activity).finish()
						return true
					}
					"watch_earn" -> {
						if (SessionManager.getInstance().isLoggedIn()) {
							ctx.startActivity(Intent(ctx, WatchEarnActivity::class.java))
						} else {
							ctx.startActivity(Intent(ctx, RegistrationActivity::class.java))
						}
					}
					"sharing_app"->{

					}
				}
			} catch (e: JSONException) {
				e.printStackTrace()
			}

		}
		return false
	}

	fun isNullOrEmpty(list: List<*>?): Boolean {
		return list == null || list.isEmpty()
	}

	fun syncLocalContacts(availableContactList: List<ContactsModel>?) {
		// A null list leaves storage untouched. An empty list removes no phones, but the stored
		// list is still reversed and saved.
		if (availableContactList == null) return
		// Each stored phone that matches any available contact's phone under
		// PhoneNumberUtils.compare is removed, and a contact left with no phones is dropped. For
		// example, a stored contact with phones A and B, where the device has A, is kept with B
		// only.
		val storedContacts = AppPreferences.getList("SHARED_PREF_LOCAL_CONTACTS", ContactsModel::class.java)
		if (!isNullOrEmpty(storedContacts)) {
			val contactIterator = storedContacts!!.listIterator()
			while (contactIterator.hasNext()) {
				val storedContact = contactIterator.next()
				if (!isNullOrEmpty(availableContactList)) {
					for (availableContact in availableContactList) {
						val iterator = storedContact.phones.listIterator()
						while (iterator.hasNext()) {
							val phone = iterator.next()
							if (PhoneNumberUtils.compare(availableContact.phone, phone)) {
								iterator.remove()
							}
						}

					}
				}

				if(storedContact.phones!!.size != 0) {
					contactIterator.set(storedContact)
				} else {
					contactIterator.remove()
				}
			}
		}
		try {
			// The surviving list is reversed before saving, so each call flips the stored order;
			// exceptions are ignored. storedContacts is written back even when it is null.
			storedContacts?.reverse()
		} catch (e: Exception) {
		}

		AppPreferences.putObject("SHARED_PREF_LOCAL_CONTACTS", storedContacts)
	}

	@JvmStatic
	fun formatAmount(amount: Double, unicode: String): String {
		// Zero shows the double_hyphen string instead of a number.
		if (amount == 0.0) {
			return SpeakerswireApplication.instance.applicationContext.getString(R.string.double_hyphen)
		}

		val unicodeRes = unescapeJavaString(unicode)
		// When the escape sequence resolves to a symbol, the amount uses the default locale's
		// grouping, for example 1234.5 as "1,234.5" in a US locale. Otherwise it falls back to two
		// decimals with no symbol.
		return if (unicodeRes != null) {
			SpeakerswireApplication.instance.getString(R.string.amount_with_symbol, unicodeRes, NumberFormat.getNumberInstance().format(amount))
		} else {
			String.format("%.2f", amount)
		}
	}

	fun showRewardedVideoDialog(
		message: String,
		title: String,
		layoutInflator: LayoutInflater,
		context: Context,
		gameType: String?,
		adSlotType: String
	) {
		// dialog is declared before the listeners so their lambdas can capture it. Cancel
		// dismisses and tracks false; OK starts RewardedVideoActivity with the extras and tracks
		// true. The source is always "invitePage_video_ad", and a null gameType is tracked as an
		// empty string.
		var dialog: AlertDialog? = null
		val alertDialogBuilder = AlertDialog.Builder(context)

		val binding: RewardedVideoAdDialogBinding = DataBindingUtil.inflate(layoutInflator, R.layout.rewarded_video_ad_dialog, null, false)
		alertDialogBuilder.setView(binding.root)
		dialog = alertDialogBuilder.create()

		binding.cancel.setOnClickListener { dialog?.dismiss(); AdEvents.trackAdVideoOpened("invitePage_video_ad", gameType ?: "", false) }
		binding.okText.setOnClickListener {
			val videoIntent = Intent(context, RewardedVideoActivity::class.java)
			videoIntent.putExtra("GAME_TYPE", gameType)
			videoIntent.putExtra("SOURCE", "invitePage_video_ad")
			videoIntent.putExtra("AD_SLOT_TYPE", adSlotType)
			context.startActivity(videoIntent)
			AdEvents.trackAdVideoOpened("invitePage_video_ad", gameType ?: "", true)
			dialog?.dismiss()
		}
		binding.title.text = title
		binding.content.text = message
		dialog?.show()
	}
}
