/*
 * Collects app-wide Kotlin extensions and helpers for toasts, view state, status bar and keyboard
 * handling, null defaults, string unescaping and formatting, sharing, vibration, download paths
 * and ad unit lookup. The one longer flow begins in fetchAppConfig, which asks AppConfigViewModel
 * for config and observes its LiveData against the activity. Each emission goes to
 * handleAppConfigResponse, which moves analytics country tags and writes values into
 * AppPreferences and the key-value DAO, partly on IO coroutines. sendPushTokens gathers UAirship
 * tokens and posts them through the Retrofit service. Most helpers keep no state of their own;
 * shared state lives in AppPreferences, the database and the SpeakerswireApplication singleton.
 */
package com.privetec.android.speakerswire.util

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import com.c.a.a
import com.google.gson.Gson
import com.privetec.android.speakerswire.BuildConfig
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics3.SWAnalyticsTag
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.config.FirebaseConfigManager
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.db.dao.putLong
import com.privetec.android.speakerswire.db.dao.putString
import com.privetec.android.speakerswire.models.ConfigResponseModel
import com.privetec.android.speakerswire.models.CurrencyNwModel
import com.privetec.android.speakerswire.models.game.Signal
import com.privetec.android.speakerswire.network.ApiCallback
import com.privetec.android.speakerswire.network.ApiClient
import com.privetec.android.speakerswire.network.ApiResponse
import com.privetec.android.speakerswire.network.RetrofitServices
import com.privetec.android.speakerswire.viewmodel.AppConfigViewModel
import com.urbanairship.UAirship

import java.io.File
import java.io.IOException
import java.io.StringWriter
import java.io.Writer
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Creates the high-importance notification channel once, using a boolean in AppPreferences under
 * the channel id as a guard so later calls skip the work.
 */
fun Context.createSwooChannel() {
    val notificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // The guard flag is written only after the channel can be read back, so a failed creation is
    // tried again on the next call.
    if (!AppPreferences.getBoolean("swoo.channel", false)) {
        try {
            val channel =
                NotificationChannel(
                    "swoo.channel",
                    getString(R.string.swoo_channel),
                    NotificationManager.IMPORTANCE_HIGH
                )
            notificationManager.createNotificationChannel(channel)
            val notificationChannel: NotificationChannel? =
                notificationManager.getNotificationChannel("swoo.channel")
            if (null != notificationChannel) {
                AppPreferences.putBoolean("swoo.channel", true)
            }
        } catch (ex: Exception) {
            ex.logError()
        }
    }
}

/**
 * show Toast with passed message
 * @param msg Message to display
 *
 */
fun Context.showToast(msg: CharSequence?) = msg?.run {
    // Runs only when msg is non-null, so a null message shows nothing and the expression yields
    // null instead of Unit.
    Toast.makeText(this@showToast, this, Toast.LENGTH_SHORT).show()
}

/**
 *show toast for fragments
 */
fun <T : Fragment> T.showFragmentToast(msg: Int) = context?.showToastRes(msg)

/**
 * show Toast with resource string id
 * @param resId Message resource string id
 *
 */
fun Context.showToastRes(resId: Int) =
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()

/**
 * make status bar transparent
 *
 */
fun Dialog.setTransparentStatusBar() {
    // API 19 and 20 have no statusBarColor, so the translucent flag is used there; from API 21 the
    // color is set directly, and below 19 nothing changes.
    if (Build.VERSION.SDK_INT in
        Build.VERSION_CODES.KITKAT..Build.VERSION_CODES.KITKAT_WATCH
    ) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        window.statusBarColor = Color.TRANSPARENT
    }
}

/**
 * View extension method to add onClick listener using kotlin function implementation
 * @param block click callback method, receives the clicked view
 *
 */
inline fun <T : View> T.setOnClick(crossinline block: (T) -> Unit) =
    setOnClickListener { block(it as T) }

/**
 * This function is used to load an image into this view
 * @param url use to pass the image url string directly
 *
 */
fun ImageView.loadImage(url: String?) = BitmapUtil.loadImage(this, url)

/**
 * This function can be used to replace GMT dates in the string with formatted dates
 */
fun String?.convertGmtDates() = this?.let {
    with(StringBuilder()) {
        // Splits on single spaces and drops trailing empty pieces; only words containing "GMT" are
        // reformatted, and every word, the last one too, is followed by one space, so a non-empty
        // result ends with a space.
        val split = it.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (subString in split) {
            if (subString.contains("GMT")) {
                append(subString.parseGmtDate())
            } else {
                append(subString)
            }
            append(" ")
        }
        this.toString()
    }
} ?: ""

/**
 * Function to format a Date string in GMT, returns the string unchanged if it can't be parsed
 *
 */
fun String.parseGmtDate(): String {
    return try {
        // The pattern expects a single hyphen-joined token: weekday, month, day, time, a literal
        // GMT and year, parsed in the GMT zone and passed to formatDateLong as epoch milliseconds.
        val sdf = SimpleDateFormat(
            "EEE-MMM-dd-HH:mm:ss-'GMT'-yyyy",
            Locale.US
        )
        sdf.timeZone = TimeZone.getTimeZone("GMT")
        val date = sdf.parse(this)
        formatDateLong(date.time)
    } catch (ex: ParseException) {
        this
    }
}

/**
 * This function can be used to hide the keyboard
 */
fun View.hideKeyboard() = try {
    // Yields the Boolean from hideSoftInputFromWindow, or false when the service lookup or call
    // throws a RuntimeException.
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
} catch (ex: RuntimeException) {
    false
}

/**
 * Unwraps at most one level of either ContextThemeWrapper; callers must pass a context that is or
 * directly wraps an Activity, or the cast throws ClassCastException.
 */
fun Context.getActivity(): Activity = when (this) {
    is Activity -> this
    is ContextThemeWrapper -> this.baseContext as Activity
    is androidx.appcompat.view.ContextThemeWrapper -> this.baseContext as Activity
    else -> this as Activity
}

/**
 * Get the drawable for the resource, or a transparent drawable if there is none
 * @return returns a drawable
 */
fun Context.getColoredDrawable(res: Int) =
    ContextCompat.getDrawable(this, res).firstNonNull(ColorDrawable(Color.TRANSPARENT))

/**
 * This function can be used to make it enable
 */
fun View.enableView() {
    this.apply {
        // Enabled, focusable and clickable are restored together with full opacity so the view
        // both accepts input and looks active again.
        isEnabled = true
        isFocusable = true
        isClickable = true
        alpha = 1f
    }
}

/**
 * This function can be used to make it disable
 */
fun View.disableView() {
    this.apply {
        // Half alpha is the visual cue that input is blocked; focus and clicks are turned off
        // along with enabled so key navigation cannot reach the view either.
        isEnabled = false
        isFocusable = false
        isClickable = false
        alpha = .5f
    }
}

/**
 * Returns retrofit service instance
 */
val retrofitService: RetrofitServices
    get() = ApiClient.instance.retrofitServices

/**
 * Returns Gson instance
 */
val gsonInstance: Gson
    get() = SpeakerswireApplication.instance.gson

/**
 * These null-default helpers let callers read optional model fields without branching, e.g. a null
 * Long becomes 0.
 */
fun Long?.toLongOrZero(): Long = this ?: 0

fun Int?.toIntOrZero(): Int = this ?: 0

fun Double?.toDoubleOrZero(): Double = this ?: 0.0

/**
 * Both isTrue and isFalse return false for null, so a null flag passes neither check; use orTrue
 * or orFalse when null needs a default.
 */
fun Boolean?.isTrue(): Boolean = this == true

fun Boolean?.isFalse(): Boolean = this == false

fun Boolean?.orTrue(): Boolean = this ?: true

fun Boolean?.orFalse(): Boolean = this ?: false

fun String?.parseLongOrNull(): Long? {
    // Null input returns null right away without touching TextUtils.
    this ?: return null
    try {
        // isDigitsOnly accepts the empty string and digit runs too long for a Long; both make
        // toLong throw, which is logged and returns null, so "" and "99999999999999999999" give
        // null while "42" gives 42.
        if (TextUtils.isDigitsOnly(this)) {
            return this.toLong()
        }
    } catch (ex: NumberFormatException) {
        ex.logError()
    }
    return null
}

/**
 * Sends whichever push tokens are available; a passed uaToken replaces reading the UAirship
 * channel id, and the registration token is always read from UAirship.
 */
fun sendPushTokens(uaToken: String? = null) {
    val params = HashMap<String, String>()
    if (uaToken == null) {
        try {
            // Each UAirship read is wrapped separately so a failure on one token still lets the
            // other be sent.
            UAirship.shared().pushManager.channelId?.let {
                params["uaDeviceToken"] = it
            }
        } catch (ex: Exception) {
            ex.logError()
        }
    } else {
        params["uaDeviceToken"] = uaToken
    }
    try {
        UAirship.shared().pushManager.registrationToken?.let {
            params["deviceToken"] = it
        }
    } catch (ex: Exception) {
        ex.logError()
    }

    // With neither token present no request is made.
    if (params.isEmpty()) {
        return
    }

    ApiClient.instance.retrofitServices.updateGcmToken(params)
        .enqueue(object : ApiCallback<ApiResponse<Boolean>>() {
            // User notifications are switched on only after the server accepts the tokens; an
            // error response does nothing.
            override fun onSuccess(response: ApiResponse<Boolean>) {
                try {
                    UAirship.shared().pushManager.setUserNotificationsEnabled(true)
                } catch (ex: Exception) {
                    ex.logError()
                }
            }

            override fun onError(response: ApiResponse<*>) {
            }
        })
}

fun <T> MutableList<T>.replaceContents(newContents: List<T>?): MutableList<T> {
    // Clears in place and refills, so every holder of this list sees the new contents; a null
    // source leaves it empty, and newContents must not be this same list because clear runs first.
    this.clear()
    this.addAll(newContents.orEmpty())
    return this
}

/**
 * Infix form lets callers write value firstNonNull fallback; the fallback is evaluated even when
 * the value is non-null.
 */
infix fun <T> T?.firstNonNull(default: T): T = this ?: default

/**
 * Runs the block; an exception it throws is logged, not passed on.
 */
inline fun safeCall(block: () -> Unit) = try {
    // Only Exception subclasses are caught, so an Error thrown by the block still propagates.
    block()
} catch (ex: Exception) {
    ex.logError()
}

@Throws(IOException::class)
fun unescapeJava(out: Writer, str: String) {
    val sz = str.length
    var hadSlash = false
    var inUnicode = false
    val unicode = StringBuilder(4)
    for (i in 0 until sz) {
        val ch = str[i]
        val c = ch.toInt()
        when {
            inUnicode -> {
                // if in unicode, then we're reading unicode
                // values in somehow
                unicode.append(ch)
                if (unicode.length == 4) {
                    // unicode now contains the four hex digits
                    // which represents our unicode character
                    try {
                        val value = Integer.parseInt(unicode.toString(), 16)
                        out.write(value.toChar().toInt())
                        unicode.setLength(0)
                        inUnicode = false
                        hadSlash = false
                    } catch (nfe: NumberFormatException) {
                        out.write("\\u")
                        out.write(unicode.toString())
                        unicode.setLength(0)
                        inUnicode = false
                        hadSlash = false
                    }
                }
                continue
            }
            hadSlash -> {
                hadSlash = false
                when (ch) {
                    '\\' -> out.write("\\")
                    '\'' -> out.write("'")
                    '"' -> out.write("\"")
                    'r' -> out.write("\r")
                    'f' -> out.write("\u000C")
                    't' -> out.write("\t")
                    'n' -> out.write("\n")
                    'b' -> out.write("\b")
                    'u' -> {
                        inUnicode = true
                        continue
                    }
                    else -> out.write(c)
                }
                continue
            }
            ch == '\\' -> {
                hadSlash = true
                continue
            }
            else -> out.write(c)
        }
    }
    // A backslash at the very end has nothing to escape, so it is written as is.
    if (hadSlash) {
        out.write("\\")
    }
}

fun fetchAppConfig(mActivity: AppCompatActivity) {
    val countryCode = AppPreferences.getString("COUNTRY_CODE")
    // Pixels are requested only when a country code is already stored from an earlier config
    // response.
    val fetchPixels =
        !TextUtils.isEmpty(countryCode)
    // A destroyed activity must not get a ViewModel or an observer, so the fetch stops there.
    if (mActivity.isDestroyed) return

    ViewModelProviders.of(mActivity)[AppConfigViewModel::class.java].run {
        fetchConfig(fetchPixels, countryCode)
        // The observer is bound to the activity's lifecycle, so each emission while it is active
        // runs handleAppConfigResponse with the country code read before the fetch.
        configLiveData.observe(mActivity,
            Observer<ApiResponse<ConfigResponseModel>> { configResponse ->
                handleAppConfigResponse(configResponse, countryCode)
            })
    }
}

fun handleAppConfigResponse(
    configResponse: ApiResponse<ConfigResponseModel>?,
    countryCode: String
) {
    configResponse?.data.let { config ->
        var countryVal = countryCode
        // Only a response carrying data and status code 2000 is applied; anything else leaves all
        // stored values untouched.
        if (config == null || configResponse?.statusCode != 2000) return
        val db = SpeakerswireApplication.instance.appDatabase.keyValueDao()
        countryVal = config.countryCode.toString()
        val gamification = config.properties?.gamification
        when {
            AppPreferences.getString("COUNTRY_CODE").isEmpty() -> {
                SWAnalyticsTag.getLazyInstance().addTag(countryKey(countryVal))
            }
            TextUtils.equals(
                AppPreferences.getString("COUNTRY_CODE"),
                countryVal
            ).not() -> {
                SWAnalyticsTag.getLazyInstance()
                    .removeTag(countryKey(AppPreferences.getString("COUNTRY_CODE")))
                SWAnalyticsTag.getLazyInstance().addTag(countryKey(countryVal))
            }
        }

        // Trivia polling and streak timing values go to the database on an IO coroutine; the
        // function does not wait, so the AppPreferences writes below may land first.
        GlobalScope.launch(Dispatchers.IO) {
            config.properties?.games?.trivia?.run {
                // Each value is written only when present, so a field missing from the config
                // keeps its earlier stored value.
                pollFreqPriorQ1?.run { db.putLong("POLL_FREQ_PRIOR_Q1", this) }
                pollFreqPostQ1?.run { db.putLong("POLL_FREQ_POST_Q1", this) }
                disableSignallingForQuestions?.let {
                    AppPreferences.putBoolean(
                        "DISABLE_SIGNALLING_FOR_QUESTIONS",
                        it
                    )
                }
                disableSignallingForStats?.let {
                    AppPreferences.putBoolean(
                        "DISABLE_SIGNALLING_FOR_STATS",
                        it
                    )
                }
                pollUrl?.run { db.putString("url", this) }
            }
            config.properties?.games?.run {
                streaksDelay?.run {
                    db.putLong(
                        "STAT_DELAY_IN_MIN",
                        this
                    )
                }
                streaksRetryBackOff?.run {
                    db.putLong(
                        "BACKOFF_DELAY_IN_MIN",
                        this
                    )
                }
            }
        }

        // Candy rush settings are written in a separate IO coroutine, with no ordering relative to
        // the trivia writes.
        GlobalScope.launch(Dispatchers.IO) {
            config.properties?.games?.candyrush?.run {
                webAppUrl?.run { db.putString("candyRushWebAppUrl", this) }
                pollFreq?.run { db.putLong("candyRushPollFreq", this) }
            }
        }

        // Storing the new country code here is what makes the next response compare against this
        // one.
        AppPreferences.putString("COUNTRY_CODE", countryVal)
        val threshold = gamification?.dollarsCashInThreshold?.toInt()
        AppPreferences.putInt("DOLLARS_CASH_IN_THRESHOLD", threshold)
        val lives = config.properties?.games?.newUsersDefaultLivesCount
        // The lives count is stored only when non-empty, so an empty or absent field keeps the
        // earlier value.
        if (!TextUtils.isEmpty(lives)) {
            AppPreferences.putString("NEW_USERS_DEFAULT_LIVES_COUNT", lives)
        }
        AppPreferences.putString(
            "GONE_FISHING_MESSAGE",
            config.properties?.goneFishingMessage
        )
        // Expiry hours become milliseconds, e.g. 24 hours gives 86400000; a missing value passes
        // null to putLong.
        val videoExpiryInMillis =
            config.properties?.videoAdRewards?.expiryInHours?.hoursToMillis()
        AppPreferences.putLong("VIDEO_REWARD_EXPIRY_TIME", videoExpiryInMillis)
        AppPreferences.putInt(
            "TOTAL_VIDEO_TO_WATCH",
            config.properties?.videoAdRewards?.count
        )
    }
}

/**
 * Null counts as zero, e.g. 5 seconds gives 5000 and null gives 0.
 */
fun Long?.secondsToMillis(): Long = toLongOrZero() * 1000L

/**
 * Null counts as zero; 2 hours gives 2 * 3600 * 1000 = 7200000.
 */
fun Long?.hoursToMillis(): Long = toLongOrZero() * 60L * 60L * 1000L

/**
 * Builds the analytics tag for a country, e.g. "US" becomes "country_US"; an empty code gives an
 * empty string.
 */
fun countryKey(countryCode: String): String {
    return if (countryCode.isNotEmpty()) {
        "country_" + countryCode
    } else {
        ""
    }
}

fun logSignalReceived(
    gameData: Signal,
    signalSource: String?
) {
    // Latency is the local clock minus the signal's sendAt, so it is meaningful only when sendAt
    // is epoch milliseconds from a matching clock.
    val timeDiff = System.currentTimeMillis() - gameData.sendAt
    // Only signals from the "FIREBASE" source are reported as an Answers custom event; other
    // sources are ignored.
    if (signalSource == "FIREBASE") {
        Answers.getInstance()
            .logCustom(
                CustomEvent("FIREBASE_SIGNAL_RECEIVED")
                    .putCustomAttribute("SIGNAL_ID", gameData.signalId)
                    .putCustomAttribute("LATENCY", timeDiff)
            )
    }
}

fun CharSequence.parseIntOrDefault(): Int {
    return try {
        // Returns -1 for anything toInt rejects, e.g. "12" gives 12 while "1.5" or "" give -1
        // after logging.
        toString().toInt()
    } catch (ex: Exception) {
        ex.logError()
        -1
    }
}

/**
 * Shares the drawable resource as an image through a share chooser
 * @param fileResId drawable resource to attach
 */
suspend fun Activity.shareMessageWithDrawable(
    fileResId: Int
) = withContext(Dispatchers.Main) {
    // The resource is copied to a file first and exposed through a FileProvider with authority
    // packageName plus ".provider"; if the copy yields null the chooser opens with no attachment.
    val builder = ShareCompat.IntentBuilder.from(this@shareMessageWithDrawable)
    builder.setChooserTitle(resources.getString(R.string.share_via))
    builder.setType("image/*")
    BitmapUtil.resourceToFile(this@shareMessageWithDrawable, fileResId)
        ?.let { FileProvider.getUriForFile(application, packageName.plus(".provider"), it) }
        ?.let { builder.addStream(it) }
    val chooserIntent = builder.createChooserIntent()
    // A toast replaces the chooser when no installed app can handle the intent, so startActivity
    // never gets an unresolvable intent.
    if (chooserIntent.resolveActivity(packageManager) != null) {
        startActivity(chooserIntent)
    } else {
        showToastRes(R.string.no_app_to_share)
    }
}

/**
 * Shares text and, when a file is given, an image stream through the same FileProvider authority
 * as shareMessageWithDrawable.
 */
fun Activity.shareMessage(message: String, imageFile: File?) {
    val builder = ShareCompat.IntentBuilder.from(this)
    builder.setText(message)
    builder.setChooserTitle(resources.getString(R.string.share_via))
    builder.setType("image/*")
    imageFile
        ?.let { FileProvider.getUriForFile(application, packageName.plus(".provider"), it) }
        ?.let { builder.addStream(it) }
    val chooserIntent = builder.createChooserIntent()
    if (chooserIntent.resolveActivity(packageManager) != null) {
        startActivity(chooserIntent)
    } else {
        showToastRes(R.string.no_app_to_share)
    }
}

fun Vibrator.vibrate(timeInMillis: Long) {
    try {
        // A device without a vibrator gets no call at all, and any exception is logged instead of
        // thrown.
        if (hasVibrator()) {
            when {
                // Inside this extension the call vibrate(timeInMillis) resolves to the member
                // overload, since members win over extensions, so it does not recurse; API 26 and
                // up use a one-shot VibrationEffect at default amplitude.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> vibrate(
                    VibrationEffect.createOneShot(
                        timeInMillis,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
                else -> vibrate(timeInMillis)
            }
        }
    } catch (ex: Exception) {
        ex.logError()
    }
}

/**
 * Null, finishing or destroyed all count as invalid, so callers can skip UI work on an activity
 * that is going away.
 */
fun isActivityInvalid(activity: Activity?): Boolean =
    activity == null || activity.isFinishing || activity.isDestroyed

fun Any.getSimpleClassName() = javaClass.simpleName

/**
 * Builds the inclusive range since..until, e.g. (2, 4) gives [2, 3, 4]; since greater than until
 * gives an empty list.
 */
fun rangeList(since: Int, until: Int) = ArrayList<Int>().apply {
    if (since <= until) {
        var index = since
        while (true) {
            add(index)
            // Checking equality before incrementing lets until equal Int.MAX_VALUE without the
            // counter overflowing.
            if (index == until) {
                break
            }
            index++
        }
    }
}

/**
 * Builds an intent specific to gamification-related notifications
 */
fun buildGameIntent(
    languageCode: String,
    gameId: String,
    subtype: String,
    isUserWinner: Boolean,
    gameTime: Long
): Intent {
    // The intent has no target component; the subtype is stored under both "sub_type" and
    // "GAME_TYPE" so readers of either key find it.
    return Intent().apply {
        putExtra("type", "GAME")
        putExtra("sub_type", subtype)
        putExtra("language_code", languageCode)
        putExtra("id", gameId)
        putExtra("GAME_TYPE", subtype)
        putExtra("IS_USER_WINNER", isUserWinner)
        putExtra("game_time", gameTime)
    }
}

/**
 * Null passes through as null; if the writer throws IOException, the input is returned unchanged.
 */
fun unescapeJavaString(encoded: String?): String? {
    if (encoded != null) {
        return try {
            val writer = StringWriter(encoded.length)
            unescapeJava(writer, encoded)
            writer.toString()
        } catch (ex: IOException) {
            ex.logError()
            encoded
        }
    }
    return encoded
}

fun formatCurrency(mCurrency: Double?): String {
    // Null becomes 0.0, giving "0.00"; the default locale sets the decimal separator.
    return String.format("%.2f", mCurrency.toDoubleOrZero())
}

/**
 * Prefers the unescaped unicode symbol, falls back to the currency code, and returns an empty
 * string for a null model or when both are missing.
 */
fun CurrencyNwModel?.getCurrencyString(): String {
    this?.run {
        symbolUnicode?.let { symbol ->
            val writer = StringWriter(symbol.length)
            unescapeJava(writer, symbol)
            return writer.toString()
        }
        unescapeJavaString(symbolUnicode)?.run {
            return this
        }
        return code.orEmpty()
    }
    return ""
}

fun logMessage(value: String) {
    a.a(value)
}


inline fun String.runIfContains(key: String, block: () -> Unit) {
    // The lookup uses the receiver's game type, not key: the block runs when that game's
    // signalling sources contain key.
    if (gameTypeKey.contains(key)) {
        block()
    }
}

/**
 * Maps "Bingo" and "CandyRush" to their own signalling source lists; any other string, including
 * unknown game names, gets the trivia sources.
 */
val String.gameTypeKey
    get() = when (this) {
        "Bingo" -> FirebaseConfigManager.getBingoSignallingSources()
        "CandyRush" -> FirebaseConfigManager.getCandyRushSignallingSources()
        else -> FirebaseConfigManager.getTriviaSignallingSources()
    }


fun getGlobalSettingInt(setting: String): Int {
    // Int.MIN_VALUE is returned when the setting cannot be read, so callers can tell a missing
    // setting from a real value.
    var value = Int.MIN_VALUE
    try {
        value = Settings.Global.getInt(SpeakerswireApplication.instance.contentResolver, setting)
    } catch (ex: Exception) {
        ex.logError()
    }
    return value
}

fun formatNumber(mDoubleAmount: Double): String {
    // Uses the default locale, so grouping and decimal marks follow device settings.
    return NumberFormat.getNumberInstance().format(mDoubleAmount)
}

/**
 * Makes the status bar transparent and lets the window draw its background
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
fun Activity.setStatusBarColor(color: Int) {
    // Sets a transparent status bar and asks the window to draw system bar backgrounds, which
    // statusBarColor needs before it takes effect.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(this@setStatusBarColor, android.R.color.transparent)
        }
    }
}

fun formatEta(context: Context, etaMilliSeconds: Long): String {
    if (etaMilliSeconds < 0) {
        return ""
    }
    // Splits the time into hours, minutes and seconds, e.g. 3725000 ms is 3725 s, which is 1 h,
    // then 2 min, then 5 s, and the hours string is chosen; negative input gives an empty string.
    var etaSeconds = (etaMilliSeconds / 1000).toInt()
    val etaHours = (etaSeconds / 3600).toLong()
    etaSeconds -= (etaHours * 3600).toInt()
    val etaMinutes = (etaSeconds / 60).toLong()
    etaSeconds -= (etaMinutes * 60).toInt()
    return when {
        etaHours > 0 -> context.getString(R.string.download_eta_hrs, etaHours, etaMinutes, etaSeconds)
        etaMinutes > 0 -> context.getString(R.string.download_eta_min, etaMinutes, etaSeconds)
        else -> context.getString(R.string.download_eta_sec, etaSeconds)
    }
}

fun formatSpeed(context: Context, speed: Long): String {
    if (speed < 0) {
        return ""
    }
    // Uses decimal units of 1000, e.g. 2500000 gives 2.5 MB and 1500 gives 1.5 KB; below 1000 the
    // raw byte count is shown, and negative speeds give an empty string.
    val kb = speed / 1000.0
    val mb = kb / 1000.0
    val df = DecimalFormat(".##")
    when {
        mb >= 1 -> return context.getString(R.string.download_speed_mb, df.format(mb))
        kb >= 1 -> return context.getString(R.string.download_speed_kb, df.format(kb))
    }
    return context.getString(R.string.download_speed_bytes, speed)
}

fun getDownloadDirectory(context: Context): String {
    val isStorageWritePermissionGranted =
        ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED
    // The public Downloads folder is used only when write permission is granted and external
    // storage is mounted; otherwise the app-specific external files folder is used, each with a
    // swoo subfolder.
    return when {
        isStorageWritePermissionGranted && isExternalStorageMounted() -> {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .toString() +
                    "/swoo"
        }
        else -> {
            context.getExternalFilesDir(null).toString() + "/swoo"
        }
    }
}

fun getDownloadPath(context: Context, filePath: String): String {
    // Only the last path segment of filePath is kept, e.g. a/b/video.mp4 lands as video.mp4 in the
    // download folder.
    return getDownloadDirectory(context) + "/" + Uri.parse(filePath).lastPathSegment
}

fun isExternalStorageMounted(): Boolean {
    return (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)
}

inline fun runIfLoggedIn(body: () -> Unit) {
    with(UserManager.getInstance()) {
        // The body runs only for a signed-in user; guests skip it without any feedback.
        if (isGuest().not()) {
            body()
        }
    }
}

fun formatDuration(millis: Long): String {
    // Formats elapsed time as hours, minutes and seconds, e.g. 3725000 ms gives "01:02:05"; the
    // subtractions keep minutes and seconds below 60 while hours are not capped.
    return String.format(
        "%02d:%02d:%02d",
        TimeUnit.MILLISECONDS.toHours(millis),
        TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(
            TimeUnit.MILLISECONDS.toHours(
                millis
            )
        ),
        TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
            TimeUnit.MILLISECONDS.toMinutes(
                millis
            )
        )
    )
}

fun TextView.setDrawableStart(res: Int) {
    // Sets only the start drawable and clears the other three sides.
    setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0)
}

fun Activity.openPlayStore() {
    try {
        // The store app is tried first; if no activity handles it, the web page is opened, and a
        // second failure is swallowed.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (ex: ActivityNotFoundException) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        } catch (ex: Exception) {
        }
    }
}

/**
 * True for both the "pro" and "stagepro" environment values.
 */
fun isProdEnvironment() = BuildConfig.env == "pro" || BuildConfig.env == "stagepro"

/**
 * Returns the first space-separated word starting with a template marker, e.g. "Hi ${name} there"
 * gives "${name}", or null when none is found.
 */
fun String.findTemplateToken() = split(" ").find { it.startsWith("\${") }

/**
 * Suspends on the IO dispatcher for the given time and then returns to the caller's context.
 */
suspend fun delayOnIO(timeMillis: Long) = withContext(Dispatchers.IO) {
        delay(timeMillis)
}

/**
 * Unknown slot types give an empty string instead of a resource lookup.
 */
fun getAdUnitId(slotType: String): String =
    slotType.getAdUnitResId()?.let { resId -> SpeakerswireApplication.instance.getString(resId) } ?: ""

/**
 * Maps four slot types to their ad unit string resources; any other value gives null.
 */
private fun String.getAdUnitResId(): Int? =
    when (this) {
        "feedpage_broadcast_started_pregame" -> R.string.live_games_gamepage_pregame_interstitial_ad_id
        "feedpage_game_ended_postgame" -> R.string.live_games_gamepage_postgame_interstitial_ad_id
        "feedpage_game_started" -> R.string.live_games_gamepage_top_banner_ad_id
        "feedpage_broadcast_started_bottom" -> R.string.live_games_gamepage_bottom_banner_ad_id
        else -> null
    }
