/*
 * Starts Google sign-in, asking for an ID token and the email address, and passes the token to the
 * calling activity. signIn builds one GoogleSignInClient from the first activity it gets, keeps
 * that activity as AccessTokenListener when it implements it, and launches the sign-in intent.
 * handleSignInResult takes the completed task and forwards the account's ID token with the type
 * "GOOGLE". The companion gives out one shared instance, which keeps the client and the listener
 * across calls.
 */
package com.privetec.android.speakerswire.ui.social.helper

import android.app.Activity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.ui.social.models.AccessTokenListener
import com.privetec.android.speakerswire.util.Logger

class GooglePlusUtil private constructor() {

    private var signInClient: GoogleSignInClient? = null
    private var accessTokenListener: AccessTokenListener? = null

    fun signOut(): Task<Void>? {
        return signInClient?.signOut()
    }

    /**
     * getResult throws ApiException when sign-in failed; the error is only logged and the listener
     * gets no call. An idToken of null is passed on as it is.
     */
    fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)
            account?.let {
                accessTokenListener?.onAccountReceived(it.idToken, "GOOGLE")
            }

        } catch (e: ApiException) {
            Logger.logError(e)
        }

    }

    private fun createSignInClient(activity: Activity) {
        signInClient = GoogleSignIn.getClient(
            activity, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity.getString(R.string.client_id))
                .requestEmail()
                .build()
        )
    }

    fun signIn(activity: Activity) {
        Analytics.swAnalytics.PhoneLoginEvents()
            .trackSignupStarted(hashMapOf("SignupMechanism" to "Google"))
        if (signInClient == null) {
            createSignInClient(activity)
        }
        try {
            // If the cast fails, the error is ignored and the listener set by an earlier call
            // stays in place.
            accessTokenListener = activity as AccessTokenListener
        } catch (e: Exception) {
        }
        try {
            // 2511 is the request code the sign-in result comes back with
            activity.startActivityForResult(signInClient?.signInIntent, 2511)
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    companion object GooglePlusUtilCompanion {
        private val instanceLazy = lazy { GooglePlusUtilHolder.helper }
        val instance by instanceLazy
    }

    private object GooglePlusUtilHolder {
        val helper = GooglePlusUtil()
    }

}
