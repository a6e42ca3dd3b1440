/*
 * Runs a Facebook login that asks for read permissions, and reports the result to an activity that
 * implements AccessTokenListener. login stores the activity as the listener, makes a new
 * CallbackManager and registers this object on it before the login starts. onSuccess, onCancel and
 * onError each clear the in-progress flag, notify the listener and unregister that manager. The
 * helper is a single object, so every caller shares the listener, flag and manager, and each login
 * call replaces them.
 */
package com.privetec.android.speakerswire.ui.social.helper

import android.app.Activity
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.ui.social.models.AccessTokenListener
import com.privetec.android.speakerswire.util.showToastRes

object FacebookLoginHelper : FacebookCallback<LoginResult?> {

    /**
     * Replaced on each login call that passes the listener check; because it is lateinit, reading
     * it before the first such call throws.
     */
    lateinit var callbackManager: CallbackManager
    private var accessTokenListener: AccessTokenListener? = null
    /**
     * Set true by login and cleared by each of the three callbacks.
     */
    private var loginInProgress = false
    private val loginManager = LoginManager.getInstance()


    /**
     * login also calls this directly with null, and loginResult is never read, so the listener
     * learns only that login succeeded.
     */
    override fun onSuccess(loginResult: LoginResult?) {
        loginInProgress = false

        if (hasAccessTokenListener())
            accessTokenListener!!.onLoginSuccess()
        loginManager.unregisterCallback(callbackManager)
    }

    fun isLoginInProgress() = loginInProgress

    override fun onCancel() {

        loginInProgress = false
        if (hasAccessTokenListener())
            accessTokenListener!!.onLoginCancel()
        loginManager.unregisterCallback(callbackManager)
    }

    override fun onError(exception: FacebookException?) {

        loginInProgress = false
        exception?.printStackTrace()
        if (hasAccessTokenListener())
            accessTokenListener!!.onLoginError()
        loginManager.unregisterCallback(callbackManager)
    }


    private fun hasAccessTokenListener(): Boolean {
        return accessTokenListener != null
    }

    fun login(activity: Activity) {
        Analytics.swAnalytics.PhoneLoginEvents()
            .trackSignupStarted(hashMapOf("SignupMechanism" to "Facebook"))
        // If the activity does not implement AccessTokenListener, it gets an error toast and no
        // login starts, although the signup-started event has already been tracked.
        if (activity is AccessTokenListener) {

            accessTokenListener = activity
            loginInProgress = true
            callbackManager = CallbackManager.Factory.create()
            // If the current token already holds any requested permission, nothing is registered
            // or launched and the login succeeds with that token.
            if (!hasRequiredPermissions()) {
                loginManager.registerCallback(callbackManager, this)
                loginManager.logInWithReadPermissions(
                    activity,
                    listOf("public_profile", "email", "user_friends")
                )
            } else onSuccess(null)
        } else
            activity.showToastRes(R.string.error_occurred)
    }

    // True when the current token already holds any one of the requested permissions
    fun hasRequiredPermissions(): Boolean {

        // Checks email, then public_profile, then user_friends; with no current token every check
        // is false. For example, a token holding only user_friends fails the first two checks and
        // returns true on the third.
        return if (!(AccessToken.getCurrentAccessToken()?.permissions?.contains("email") ?: false)) {
            if (!(AccessToken.getCurrentAccessToken()?.permissions?.contains("public_profile")
                    ?: false)
            ) {
                if (!(AccessToken.getCurrentAccessToken()?.permissions?.contains("user_friends")
                        ?: false)
                ) {


                    return false
                }
            }
            true
        } else
            true

    }

    /**
     * Any exception from logOut is caught and dropped, so the API error path can call this
     * unconditionally.
     */
    fun logOut() {
        try {
            loginManager?.logOut()
        } catch (e: Exception) {

        }
    }
}
