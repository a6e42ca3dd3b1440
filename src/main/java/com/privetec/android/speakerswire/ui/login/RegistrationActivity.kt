/*
 * Runs the sign-up flow by hosting the login, OTP and user-detail fragments and deciding where to
 * go when the flow ends. onCreate picks a start point from a stored or passed flow position. A
 * value of 3 or an existing user goes straight to navigateToHome; 0, 1 and 2 show a fragment;
 * anything else signs in as a guest. Fragments move the flow forward by calling onResult with a
 * tag, and onResult maps each tag to showFragment or navigateToHome. The stored flow value becomes
 * 1 when user details are shown and 3 when the flow ends, so a relaunch without extras resumes
 * there.
 */
package com.privetec.android.speakerswire.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.analytics.EventTracker
import com.privetec.android.speakerswire.config.FirebaseConfigManager
import com.privetec.android.speakerswire.config.SessionManager
import com.privetec.android.speakerswire.deeplink.SWDeepLink
import com.privetec.android.speakerswire.deeplink.SWDeepLinkManager
import com.privetec.android.speakerswire.models.SignInRequest
import com.privetec.android.speakerswire.models.UserModel
import com.privetec.android.speakerswire.network.ApiCallback
import com.privetec.android.speakerswire.network.ApiResponse
import com.privetec.android.speakerswire.ui.home.HomeActivity
import com.privetec.android.speakerswire.ui.listeners.ResultCallback
import com.privetec.android.speakerswire.util.AppPreferences
import com.privetec.android.speakerswire.util.Utility
import com.privetec.android.speakerswire.util.retrofitService
import com.privetec.android.speakerswire.util.sendPushTokens
import permissions.dispatch.PermissionsHandler

class RegistrationActivity : AppCompatActivity(), ResultCallback, LoadingListener {

    private var currentFragment: Fragment? = null
    /**
     * A value of -1 means no id was passed; navigateToHome forwards only an id that differs from
     * -1, preferring userId over broadcastId.
     */
    private var userId: Long = -1
    private var broadcastId: Long = -1
    private var isFromGuest: Boolean = false
    private var referralCode: String? = null
    /**
     * Set through onLoadingChanged; while it is true, back goes home instead of popping fragments.
     */
    private var isBusy: Boolean = false
    private var isUserExisting = false
    private var isPhoneLink = false
    private var deeplink: SWDeepLink? = null

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.registration_activity)

        // sharedPreference registration flow
        var flowPosition = AppPreferences.getInt("SHARED_PREF_REGISTRATION_FLOW", -1)

        // Any extras replace the stored value, even when INTENT_FLOW_POS is absent. For example,
        // start(context, 42, null) carries only INTENT_USER_ID, so flowPosition becomes -1, the
        // guest login runs, and home later opens with BUNDLE_USER_ID 42.
        if (intent != null && intent.extras != null) {
            flowPosition = intent.extras?.getInt("INTENT_FLOW_POS", -1) ?: -1
            userId = intent.extras?.getLong("INTENT_USER_ID", -1) ?: -1
            broadcastId = intent.extras?.getLong("INTENT_BROADCAST_ID", -1) ?: -1
            isFromGuest = intent.getBooleanExtra("IS_FROM_GUEST", false)
            referralCode = intent.getStringExtra("REFERRAL_CODE")
            isUserExisting = intent.getBooleanExtra("INTENT_USER_EXISTING", false)
            isPhoneLink = intent.getBooleanExtra("PHONE_LINK_TYPE", false)
            deeplink = intent?.getParcelableExtra("extra_deeplink")

            // if no flow position was passed, try the registration flow extra
            if (flowPosition < 0) {
                flowPosition = intent.getIntExtra("SHARED_PREF_REGISTRATION_FLOW", -1)
            }
        }

        // flow position 3 means the registration is finished
        if (flowPosition == 3 || isUserExisting) {
            navigateToHome()
            return
        }

        // 0 shows login with the launch extras as its arguments and 1 shows user details. Any
        // other value, including -1 when nothing is stored or passed, signs in as a guest.
        when (flowPosition) {
            0 -> showFragment(2, intent.extras)
            1 -> showFragment(4, null)
            2 -> showFragment(5, null)
            else -> loginGuestUser()
        }

    }

    /**
     * Signs in with login type "5". On success it stores the user and secure key and marks the
     * flow finished before going home. A successful response without data does nothing, and an
     * error falls back to the login fragment.
     */
    private fun loginGuestUser() {
        val signInRequest = SignInRequest()
        signInRequest.loginType = "5"
        retrofitService.loginUser(signInRequest)
            .enqueue(object : ApiCallback<ApiResponse<UserModel>>() {
                override fun onSuccess(response: ApiResponse<UserModel>) {
                    val userModel = response.data
                    if (userModel != null) {
                        val newUId = userModel.userId
                        Analytics.setUserId(newUId)
                        SessionManager.getInstance().saveUser(response.data, RegistrationActivity::class.java.simpleName)
                        AppPreferences.setSecureKey(response.data?.userSecureKey)
                        AppPreferences.putInt("SHARED_PREF_REGISTRATION_FLOW", 3)
                        // Routes through the same tag a fragment would use, which ends in
                        // navigateToHome.
                        onResult(null, "FRAGMENT_GUEST_LOGIN")
                        sendPushTokens()

                        Analytics.trackLoggedInUser(newUId)
                    }
                }

                override fun onError(response: ApiResponse<*>) {
                    showFragment(2, null)
                }
            })
    }


    /**
     * Leaves registration in one of three ways. For phone linking it returns RESULT_OK to the
     * caller. If SWDeepLinkManager reports the deeplink as routed, it stops there. Otherwise it
     * starts HomeActivity.
     */
    private fun navigateToHome() {

        // phone linking: mark the registration finished and return to the caller
        if(isPhoneLink) {
            AppPreferences.putInt("SHARED_PREF_REGISTRATION_FLOW", 3)
            setResult(Activity.RESULT_OK)
            finish()
            return
        }

        deeplink?.let {
            if (SWDeepLinkManager.routeDeepLink(this, it)) {
                return
            }
        }
        val intent = Intent(this, HomeActivity::class.java)
        if (userId != -1L) {
            intent.putExtra("BUNDLE_USER_ID", userId)
        } else if (broadcastId != -1L) {
            intent.putExtra("BUNDLE_WIRECAST_ID", broadcastId)
        }
        // CLEAR_TASK together with NEW_TASK clears any existing task for HomeActivity before it
        // starts.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun onBackPressed() {
        Utility.hideKeyboard(this)
        // A guest, or a screen that is loading, skips the fragment back stack and goes home.
        if (isFromGuest || isBusy) {
            navigateToHome()
        } else {
            try {
                // With an empty back stack the default back finishes the activity. The first
                // fragment shown and UserDetailFragment are never added to the stack.
                if (supportFragmentManager.backStackEntryCount == 0)
                    super.onBackPressed()
                else
                    supportFragmentManager.popBackStack()
            } catch (e: Exception) {
                // errors while going back are ignored
            }
        }
    }

    /**
     * Fragments report progress with these tags, and unknown tags are ignored. For FRAGMENT_OTP,
     * result must be a Bundle, because it becomes the OTP fragment's arguments.
     */
    override fun onResult(result: Any?, tag: String) {
        when (tag) {
            "FRAGMENT_LOGIN" -> showFragment(2, null)
            "FRAGMENT_GUEST_LOGIN" -> navigateToHome()
            "FRAGMENT_UPDATE_USER" -> {
                showFragment(5, null)
            }
            "FRAGMENT_OTP" -> showFragment(3, result)
            "FRAGMENT_HOME_NAV" -> {
                // Marks the flow finished before leaving, so a later launch without extras goes
                // straight home.
                AppPreferences.putInt("SHARED_PREF_REGISTRATION_FLOW", 3)
                navigateToHome()
            }
            "FRAGMENT_BACK_PRESSED" -> onBackPressed()
            "FRAGMENT_TERMS_CONDITIONS" -> Utility.openCustomTab(this, FirebaseConfigManager.getTermsAndConditionUrl(), getString(R.string.term_condition_title))

            "FRAGMENT_USER_DETAIL" -> showFragment(4, null)
        }
    }

    /**
     * Builds the fragment for the flag, then replaces the container with it. A flag with no branch
     * leaves currentFragment as it was. When data is given, it must be a Bundle.
     */
    private fun showFragment(fragmentFlag: Int, data: Any?) {
        // Captured before currentFragment changes, so the first fragment shown is not added to the
        // back stack.
        val previousFragment = currentFragment
        // 2: login, 3: OTP, 4: user details
        when (fragmentFlag) {
            2 -> {
                currentFragment = LoginFragment.newInstance()
                data?.let { (currentFragment as LoginFragment).arguments = data as Bundle }
                Analytics.swAnalytics.PhoneLoginEvents().trackEnterPhoneNumber()
            }
            3 -> {
                currentFragment = OtpFragment()
                Analytics.swAnalytics.PhoneLoginEvents().trackOtp()
                data?.let { currentFragment?.arguments = data as Bundle }
            }
            4 -> {
                // Stored so that a relaunch without extras reads 1 and reopens user details.
                AppPreferences.putInt("SHARED_PREF_REGISTRATION_FLOW", 1)
                val count = supportFragmentManager.backStackEntryCount

                // Each call pops one entry. After login and then OTP the count is 1, since login
                // was the first fragment, so one pop runs. User details then sits on an empty
                // stack, and back finishes the activity.
                for (i in 0 until count) {
                    supportFragmentManager.popBackStack()
                }
                currentFragment = UserDetailFragment()
                // The referral code reaches UserDetailFragment only when it is non-empty.
                if (!TextUtils.isEmpty(referralCode)) {
                    val bundle = Bundle()
                    bundle.putString("REFERRAL_CODE", referralCode)
                    currentFragment?.arguments = bundle
                }
                Analytics.swAnalytics.PhoneLoginEvents().trackUserDetails()

            }
        }
        Utility.hideKeyboard(this)

        val localFragment = currentFragment
        if (localFragment != null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
            // Keeps the first fragment and user details off the back stack.
            if (previousFragment != null && localFragment !is UserDetailFragment) {
                fragmentTransaction.addToBackStack(null)
            }
            fragmentTransaction.replace(R.id.main_container_registration_fl, localFragment)
            // commitAllowingStateLoss lets the commit go through even after the state has been
            // saved; a finishing activity skips the commit.
            if (!isFinishing) {
                fragmentTransaction.commitAllowingStateLoss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        EventTracker.setScreenTrackingEnabled(this, true)
    }

    override fun onStop() {
        EventTracker.reportActivityStop(this)
        super.onStop()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionsHandler.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // The flag is true while loading is in progress, which makes back navigate home.
        isBusy = isLoading
    }

    companion object {
        /**
         * A user id takes precedence, and broadcastId is put only when userId is null. Once either
         * is put, onCreate ignores the stored flow position.
         */
        fun start(context: Context, userId: Long?, broadcastId: Long?) {
            val intent = Intent(context, RegistrationActivity::class.java)
            if (userId != null)
                intent.putExtra("INTENT_USER_ID", userId)
            else
                if (broadcastId != null)
                    intent.putExtra("INTENT_BROADCAST_ID", broadcastId)
            context.startActivity(intent)
        }

        /**
         * Same as start, plus the deeplink that navigateToHome tries before opening home.
         */
        fun startWithDeepLink(context: Context, userId: Long?, broadcastId: Long?, swDeepLink: SWDeepLink?) {
            val intent = Intent(context, RegistrationActivity::class.java)
            if (userId != null)
                intent.putExtra("INTENT_USER_ID", userId)
            else if (broadcastId != null)
                intent.putExtra("INTENT_BROADCAST_ID", broadcastId)

            if (swDeepLink != null)
                intent.putExtra("extra_deeplink", swDeepLink)

            context.startActivity(intent)
        }
    }


}
