package com.privetec.android.speakerswire.ui.social.helper

import android.app.Activity
import android.content.Context
import android.util.Log

import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.ui.social.models.AccessTokenListener
import com.privetec.android.speakerswire.util.Logger
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.DefaultLogger
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.Twitter
import com.twitter.sdk.android.core.TwitterAuthConfig
import com.twitter.sdk.android.core.TwitterConfig
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient

/**
 * Process-wide singleton, reached only through instance. It is also the callback that
 * TwitterAuthClient.authorize reports back to.
 */
class TwitterAuthManager private constructor() : Callback<TwitterSession>() {

    private object InstanceHolder {
        val instance = TwitterAuthManager()
    }

    var loginInProgress: Boolean = false
        private set
    var authHandler: TwitterAuthClient? = null
        private set
    private var callback: AccessTokenListener? = null

    fun initialize(context: Context) {
        // Setup runs only when Twitter.isDebug() returns false, so repeated calls from login() do not
        // rebuild the configuration.
        if (!Twitter.isDebug()) {
            val twitterAuthConfig = TwitterAuthConfig(context.getString(R.string.twitter_consumer_key), context.getString(R.string.twitter_consumer_secret))
            val twitterConfig = TwitterConfig.Builder(context)
                    .logger(DefaultLogger(Log.ERROR))
                    .twitterAuthConfig(twitterAuthConfig)
                    .debug(true)
                    .build()
            Twitter.initialize(twitterConfig)

        }
    }

    // True when there is no active session or its token has expired, i.e. a new authorization is needed
    val needsAuthorization: Boolean
        get() {

            val twitterSession = TwitterCore.getInstance().sessionManager.activeSession
            return if (twitterSession != null) {
                twitterSession.authToken.isExpired
            } else {
                true
            }

        }

    fun login(activity: Activity) {
        Analytics.swAnalytics.PhoneLoginEvents().trackSignupStarted(hashMapOf("SignupMechanism" to "Twitter"))
        // This flag is cleared by success() or failure(), or directly when an existing valid
        // session is reused.
        loginInProgress = true
        try {
            initialize(activity)
        } catch (e: Exception) {
            Logger.logError(e)
        }

        try {
            callback = activity as AccessTokenListener
        } catch (e: Exception) {
            // the activity does not listen for tokens; the previous listener stays
        }


        // Authorization starts only when there is no session or its token has expired. With a
        // valid session, its token is passed to the listener.
        if (needsAuthorization) {

            authHandler = TwitterAuthClient()
            authHandler?.authorize(activity, this)

        } else {
            val authToken = TwitterCore.getInstance().sessionManager.activeSession?.authToken
            authToken?.let { callback?.onTokenReceived(it.token, it.secret) }
            loginInProgress = false
        }

    }

    fun logout() {

        try {
            TwitterCore.getInstance().sessionManager?.clearActiveSession()
        } catch (e: Exception) {
            Logger.logError(e)
        }

    }

    override fun failure(e: TwitterException) {

        // An exception without a message is reported as an empty string.
        callback?.onLinkFailed(e.message ?: "")

        loginInProgress = false

        Logger.logError(e)

    }

    override fun success(result: Result<TwitterSession>?) {


        // A missing listener, result or session data still lets the code below clear
        // loginInProgress.
        if (callback != null && result != null && result.data != null) {

            val authToken = result.data.authToken

            authToken?.let {

                callback?.onTokenReceived(authToken.token, authToken.secret)

            }
        }
        loginInProgress = false

    }


    companion object {

        /**
         * Lazy access to the holder, so one shared manager keeps the current listener between
         * calls.
         */
        val instance: TwitterAuthManager by lazy { InstanceHolder.instance }
    }
}
