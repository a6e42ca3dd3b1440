/*
 * Trades a social provider's token for an app session through the loginUser API, and also shows
 * the signup bottom sheet. The Google and Facebook entry points and the Twitter entry point each
 * build a SignInRequest and pass it to performLogin. performLogin shows a progress dialog and
 * queues the call. On success it closes the dialogs, tracks new signups, marks the provider as
 * linked, saves the user and notifies the activity. On error it signs out of the provider, clears
 * the linked flag and passes on the server message. One shared instance holds the dialogs and the
 * listener.
 */
package com.privetec.android.speakerswire.ui.social.helper

import android.app.ProgressDialog
import android.content.Context
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.config.SessionManager
import com.privetec.android.speakerswire.models.SignInRequest
import com.privetec.android.speakerswire.models.UserModel
import com.privetec.android.speakerswire.network.ApiCallback
import com.privetec.android.speakerswire.network.ApiClient
import com.privetec.android.speakerswire.network.ApiResponse
import com.privetec.android.speakerswire.ui.dialogs.CreateProfileDialog
import com.privetec.android.speakerswire.ui.social.models.SocialLoginResponseListener
import com.privetec.android.speakerswire.util.AppPreferences
import com.privetec.android.speakerswire.util.Logger
import com.privetec.android.speakerswire.util.sendPushTokens
import com.privetec.android.speakerswire.util.isActivityInvalid

class SocialAuthUtil private constructor() {
    private var signupDialog: CreateProfileDialog? = null
    private var progressDialog: ProgressDialog? = null

    private var responseListener: SocialLoginResponseListener? = null

    fun showSignupDialog(context: Context) {
        signupDialog = CreateProfileDialog(context, "Signup")
        // The cast and !! assume a BottomSheetDialog that holds design_bottom_sheet. With zero
        // peek height and collapse skipped, the sheet opens at full height and never stops
        // half-way.
        signupDialog?.setOnShowListener { dialog ->
            val bottomSheet =
                (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            behavior.setPeekHeight(0)
            behavior.setSkipCollapsed(true)
        }
        signupDialog?.show()
    }

    fun loginWithSocialToken(activity: AppCompatActivity, accessToken: String, loginType: String) {
        // The match is case-sensitive here, unlike the upper-cased checks in the callbacks; any
        // other loginType sends no request.
        when (loginType) {
            "GOOGLE" -> {
                Analytics.swAnalytics.PhoneLoginEvents().trackGoogleLogin("Signup")
                performLogin(activity, SignInRequest(loginType = loginType, authProviderKey = accessToken), loginType)
            }

            "FACEBOOK" -> {
                Analytics.swAnalytics.PhoneLoginEvents().trackFacebookLogin("Signup")
                performLogin(activity, SignInRequest(loginType = loginType, authProviderKey = accessToken), loginType)
            }
        }

    }

    /**
     * Twitter also sends the token secret and tracks no login event.
     */
    fun loginWithTwitter(activity: AppCompatActivity, authToken: String, authTokenSecret: String) {
        val signInRequest = SignInRequest()
        signInRequest.loginType = "TWITTER"
        signInRequest.authProviderKey = authToken
        signInRequest.authProviderSecretKey = authTokenSecret
        performLogin(activity, signInRequest, "TWITTER")
    }

    private fun performLogin(activity: AppCompatActivity, signInRequest: SignInRequest, loginType: String) {

        // No request is made and no listener is stored when isActivityInvalid reports the activity.
        if (isActivityInvalid(activity))
            return
        try {
            // If the cast fails, the error is logged and responseListener keeps the value it had
            // before.
            responseListener = activity as SocialLoginResponseListener
        } catch (e: Exception) {
            Logger.logError(e)
        }

        progressDialog = ProgressDialog(activity)
        progressDialog?.let {
            it.setTitle(R.string._loading)
            it.show()
        }
        ApiClient.instance.retrofitServices.loginUser(signInRequest)
            .enqueue(object :
                ApiCallback<ApiResponse<UserModel>>() {
                // Each dismiss has its own try, so a failure closing the progress dialog still
                // lets the signup sheet close.
                private fun dismissDialogs() {
                    try {
                        if (!activity.isFinishing && progressDialog != null) {
                            progressDialog!!.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    try {
                        if (signupDialog != null) {
                            signupDialog!!.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onSuccess(response: ApiResponse<UserModel>) {
                    dismissDialogs()
                    var signupMechanism = ""
                    // Null data, or existingUser false, counts as a new signup. For example,
                    // "facebook" upper-cases to "FACEBOOK" and gives "Facebook", while an unknown
                    // type leaves the value blank and nothing is tracked.
                    if (response.data == null || !response.data!!.existingUser) {
                        when (loginType.toUpperCase()) {
                            "GOOGLE" -> signupMechanism = "Google"
                            "FACEBOOK" -> signupMechanism = "Facebook"
                            "TWITTER" -> signupMechanism = "Twitter"
                        }

                        if (signupMechanism.isNotBlank()) {
                            Analytics.swAnalytics.PhoneLoginEvents().trackSignupDone(
                                hashMapOf("SignupMechanism" to signupMechanism)
                            )
                        }
                    }

                    // The key is the request's loginType plus "_LINKED_FLAG", for example
                    // "GOOGLE_LINKED_FLAG"; it is set even when data is null.
                    AppPreferences.putBoolean(
                        signInRequest.loginType + "_LINKED_FLAG",
                        true
                    )
                    // Without data, no user is saved and the listener is not called; otherwise the
                    // listener is told after the user is saved and before push tokens are sent.
                    if (response.data != null) {
                        val userId = response.data!!.userId
                        Analytics.setUserId(userId)
                        SessionManager.getInstance().saveUser(
                            response.data,
                            SocialAuthUtil::class.java.simpleName
                        )
                        AppPreferences.setSecureKey(response.data?.userSecureKey)
                        AppPreferences.putString("COUNTRY_CODE", "")
                        isActivityInvalid(activity)
                        AppPreferences.putInt("SHARED_PREF_REGISTRATION_FLOW", 1)
                        responseListener?.onUserLoggedIn(response.data!!, loginType)
                        sendPushTokens()
                        Analytics.trackLoggedInUser(userId)
                    }
                }

                override fun onError(response: ApiResponse<*>) {
                    dismissDialogs()

                    // Ends the failed provider's own session; any other type signs out of nothing.
                    when (loginType.toUpperCase()) {
                        "TWITTER" -> TwitterAuthManager.instance.logout()
                        "FACEBOOK" -> FacebookLoginHelper.logOut()
                        "GOOGLE" -> GooglePlusUtil.instance.signOut()
                    }
                    AppPreferences.putBoolean(
                        signInRequest.loginType + "_LINKED_FLAG",
                        false
                    )
                    // A message that is null or empty stops here without telling the listener.
                    val message = response.message
                    message ?: return
                    if (message.isNotEmpty() && responseListener != null)
                        responseListener!!.onLoginFailed(message)
                }
            })
    }

    companion object SocialAuthUtilCompanion {
        private val instanceLazy = lazy { SocialAuthUtilHolder.helper }
        val instance by instanceLazy
    }

    private object SocialAuthUtilHolder {
        val helper = SocialAuthUtil()
    }

}
