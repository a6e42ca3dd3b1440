/*
 * Runs the one-time-code entry screen: values read from the arguments in onCreate give the user
 * id, contact details and whether a phone is being linked, and the pin field's watcher sends the
 * code for validation once four characters are typed. A successful validation stores flags, then
 * either finishes the host activity with RESULT_OK in link mode, or saves the returned user,
 * reports the next screen through the host's ResultCallback and, for existing users, asks a view
 * model whether extra profile data must be captured. Errors are turned into a message in the help
 * text by status code, and the next edit hides it again. Clicks resend the code or request a voice
 * call, disabling a view until the request returns. The host activity must implement
 * ResultCallback and may implement LoadingListener.
 */
package com.privetec.android.speakerswire.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.config.SessionManager
import com.privetec.android.speakerswire.databinding.AbstractPinEntryBinding
import com.privetec.android.speakerswire.models.ResendOTPRequest
import com.privetec.android.speakerswire.models.UserModel
import com.privetec.android.speakerswire.models.ValidateOTPRequest
import com.privetec.android.speakerswire.network.ApiCallback
import com.privetec.android.speakerswire.network.ApiResponse
import com.privetec.android.speakerswire.ui.base.BaseFragment
import com.privetec.android.speakerswire.ui.listeners.ResultCallback
import com.privetec.android.speakerswire.ui.userinfocapture.activity.UserInfoCaptureActivity
import com.privetec.android.speakerswire.ui.userinfocapture.model.UserInfoListUIModel
import com.privetec.android.speakerswire.ui.userinfocapture.viewmodel.UserInfoCaptureViewModel
import com.privetec.android.speakerswire.util.AppPreferences
import com.privetec.android.speakerswire.util.Logger
import com.privetec.android.speakerswire.util.NotificationUtil
import com.privetec.android.speakerswire.util.Utility
import com.privetec.android.speakerswire.util.sendPushTokens
import com.privetec.android.speakerswire.util.hideKeyboard
import com.privetec.android.speakerswire.util.isActivityInvalid
import com.privetec.android.speakerswire.util.orFalse

class OtpFragment : BaseFragment(), View.OnClickListener {

    private var loginType: String = ""
    private var email: String = ""
    private var phone: String = ""
    private var countryCode: String? = ""
    private var userId: Long = 0
    /**
     * Set in onAttach from the host context, which must implement ResultCallback; all navigation
     * goes through it.
     */
    private var listener: ResultCallback? = null
    private lateinit var binding: AbstractPinEntryBinding
    private var loginHelper: PhoneVerifier? = null
    /**
     * Stays null when the host does not implement LoadingListener, so each use checks for null
     * first.
     */
    private var callback: LoadingListener? = null
    private var phoneLinkType = false
    private lateinit var userInfoCaptureViewModel: UserInfoCaptureViewModel
    /**
     * Returned as the screen name, which labels the error analytics in onError.
     */
    private val otpType: String = "OTP"




    /**
     * A missing key falls back to an empty string, 0 or false. With no arguments at all, the
     * fields keep their defaults and no phone helper is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            loginType = arguments?.getString("BUNDLE_LOGIN_TYPE", "") ?: ""
            email = arguments?.getString("BUNDLE_EMAIL", "") ?: ""
            phone = arguments?.getString("BUNDLE_PHONE", "") ?: ""
            countryCode = arguments?.getString("BUNDLE_COUNTRY_CODE", "") ?: ""
            userId = arguments?.getLong("BUNDLE_USER_ID", 0) ?: 0
            phoneLinkType = arguments?.getBoolean("PHONE_LINK_TYPE", false) ?: false
            // This runs after onAttach, so the activity that initLoginHelper casts is already
            // present.
            initLoginHelper()
        }



    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.otp_fragment, container, false)
        return binding.root

    }

    override fun initViews() {
        bindListeners()
        // The code and number are joined with a dash; for example, country code "44" and phone
        // "7000" show as "44-7000".
        binding.descriptionText.text =  "$countryCode-$phone"

    }

    private fun bindListeners() {
        binding.resendCodeText.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)
        binding.verifyText.setOnClickListener(this)
        binding.pinEntry.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val otp = editable.toString()
                // Any edit clears the last error message, so a new attempt starts with no stale
                // text.
                if (binding.helpText.visibility == View.VISIBLE) {
                    binding.helpText.visibility = View.GONE
                }
                // A complete 4-digit code is submitted for validation right away
                if (otp.length == 4) {
                    // A request goes out each time the text reaches exactly four characters.
                    // Deleting one digit and typing another sends a second request.
                    val request = ValidateOTPRequest(otp, userId)
                    aRetrofitServices.validateOTP(request).enqueue(object : ApiCallback<ApiResponse<UserModel>>() {
                        override fun onSuccess(response: ApiResponse<UserModel>) {
                            // These flags are written before the link-mode check, so both success
                            // paths record the verification.
                            AppPreferences.putBoolean("FIRST_TIME_LAUNCH", false)
                            AppPreferences
                                    .putString("", "$countryCode - $phone")
                            AppPreferences.putBoolean("IS_PHONE_VERIFIED", true)
                            // In link mode the activity is closed before any user or session data
                            // is saved.
                            if (phoneLinkType && isAdded) {
                                activity?.setResult(Activity.RESULT_OK)
                                activity?.finish()
                                return
                            }
                            if (callback != null && isAdded) {
                                callback!!.onLoadingChanged(true)
                            }
                            // An exception while saving or navigating is logged and not thrown, so
                            // the loading state set above is not reset here.
                            try {
                                response.data?.let {
                                    Analytics.setUserId(it.userId)
                                    SessionManager.getInstance().saveUser(it, OtpFragment::class.java.simpleName)

                                }
                                AppPreferences.putInt("SHARED_PREF_REGISTRATION_FLOW", 2)
                                NotificationUtil.resetLastUpdateTime()
                                binding.pinEntry.hideKeyboard()
                                SessionManager.getInstance().saveUser(response.data, OtpFragment::class.java.simpleName)
                                AppPreferences.setSecureKey(response.data?.userSecureKey)
                                AppPreferences.putString("COUNTRY_CODE", "")
                                isActivityInvalid(activity as AppCompatActivity)

                                // Users not flagged as existing are counted as a phone signup and
                                // sent to the user detail fragment. Existing users go home and
                                // then have their extra info checked.
                                if (!response.data?.existingUser.orFalse()) {
                                    Analytics.swAnalytics.PhoneLoginEvents().trackSignupDone(hashMapOf(Pair("SignupMechanism", "Phone")))
                                    listener?.onResult(null, "FRAGMENT_USER_DETAIL")


                                } else {
                                    listener?.onResult(null, "FRAGMENT_HOME_NAV")
                                    // The observer uses this fragment as its lifecycle owner, so
                                    // results arrive only while the fragment is at least started.
                                    observeUserInfo()

                                }
                                sendPushTokens()
                            } catch (e: Exception) {
                                Logger.logError(e)
                            }

                        }

                        override fun onError(response: ApiResponse<*>) {
                            // This returns only when there is no context and the fragment is also
                            // not added. If either is still present, the error is handled.
                            if (context == null && !isAdded) {
                                return
                            }
                            callback?.onLoadingChanged(false)
                            try {
                                // The error label uses the status, then the message, then an empty
                                // string, whichever is first non-null.
                                Analytics.swAnalytics.screenEvents.trackErrorWithMap(getScreenName(), mapOf(Pair("Error", response.status
                                        ?: response.message
                                        ?: ""))
                                )
                                NotificationUtil.resetLastUpdateTime()
                                // Each showDirective call replaces the help text, so for 1103 the
                                // second message is the one left on screen. 1171 only sets the
                                // verified flag and shows nothing.
                                when (response.statusCode) {
                                    1007 -> showDirective(getString(R.string.opt_incorrect))
                                    1103 -> {
                                        showDirective(getString(R.string.otp_expired))
                                        showDirective(getString(R.string.otp_verification_failed))
                                    }
                                    1171 -> AppPreferences.putBoolean("IS_PHONE_VERIFIED", true)
                                    else -> {
                                        val message = response.message
                                        if (null != message) {
                                            showDirective(message)
                                        } else {
                                            showDirective(getString(R.string.otp_verification_failed))
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                Logger.logError(e)
                            }

                        }
                    })
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

    }

    /**
     * Focuses the pin field and forces the soft keyboard open, so typing can start as soon as the
     * screen shows.
     */
    override fun onResume() {
        super.onResume()
        binding.pinEntry.requestFocus()

            (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)


    }

    /**
     * Hides the keyboard when the screen leaves the foreground, matching the forced show in
     * onResume.
     */
    override fun onPause() {
        binding.pinEntry.requestFocus()
        Utility.hideKeyboard(activity)
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {

    }

    /**
     * A host that is not a ResultCallback fails at once with a ClassCastException. The
     * LoadingListener cast failing is ignored, which leaves callback null.
     */
    override fun onAttach(aContext: Context) {
        super.onAttach(aContext)
        try {
            listener = aContext as ResultCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("The ACtivity Using this must implement FragmentInteractionListener")
        }


        try {
            callback = aContext as LoadingListener?
        } catch (ignored: Exception) {
        }

    }

    /**
     * Dispatches on the clicked view's id. Ids not listed here do nothing.
     */
    override fun onClick(view: View) {

        when (view.id) {
            R.id.send_voice_call_tv -> {
                Analytics.swAnalytics.OtpEvents().trackOtpOnCall()
                requestVoiceCall()
            }
            R.id.resend_otp_tv -> {
                Analytics.swAnalytics.OtpEvents().trackResendOtp()
                // The request is built from the values read from the arguments in onCreate.
                val request: ResendOTPRequest = ResendOTPRequest()
                request.setUserId(userId)
                request.setEmail(email)
                request.setLoginType(loginType)
                request.setPhone(phone)
                request.setCountryCode(countryCode)
                // The resend view stays disabled until either callback runs, which blocks repeat
                // requests while one is pending.
                binding.resendCodeText.isEnabled = false
                aRetrofitServices.resendOTP(request).enqueue(object : ApiCallback<ApiResponse<Boolean>>() {
                    override fun onSuccess(response: ApiResponse<Boolean>) {
                        // A null data field passes this check, so only an explicit false skips the
                        // success text.
                        if (response.data != false) {
                            binding.resendCodeText.setText(R.string.otp_sent_success)
                            val handler: Handler = Handler()
                            // The success text is swapped for the resent text 4000 ms later, on
                            // the looper of the thread that created the Handler.
                            handler.postDelayed({ binding.resendCodeText.setText(R.string.resent) }, 4000)

                        }
                        binding.resendCodeText.isEnabled = true

                    }

                    override fun onError(response: ApiResponse<*>) {
                        binding.resendCodeText.isEnabled = true

                    }
                })


            }
            R.id.back_button_iv -> listener?.onResult(null, "FRAGMENT_BACK_PRESSED")
            else -> {
            }
        }
    }


    /**
     * The verify view is disabled while the call request is pending. It is re-enabled only when
     * the fragment is still added.
     */
    private fun requestVoiceCall() {
        binding.verifyText.isEnabled = false
        aRetrofitServices.getOtpViaCall(userId).enqueue(object : ApiCallback<ApiResponse<Boolean>>() {
            override fun onSuccess(response: ApiResponse<Boolean>) {
                if (isAdded) {
                    // Only data equal to true counts as success; null or false shows the failure
                    // message.
                    if (response.data == true) {
                        showDirective(getString(R.string.we_will_call_shortly))

                    } else {
                        showDirective(getString(R.string.failed_to_call))

                    }
                    binding.verifyText.isEnabled = true
                }
            }

            override fun onError(response: ApiResponse<*>) {
                if (isAdded) {
                    showDirective(getString(R.string.failed_to_call))
                    binding.verifyText.isEnabled = true
                }
            }

        })

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Prefixes the message with an asterisk and shows the help text; for example, "Expired"
     * becomes "*Expired".
     */
    private fun showDirective(data: String) {
        binding.helpText.text = String.format("*%s", data)
        binding.helpText.visibility = View.VISIBLE
    }

    override fun getScreenName(): String {
        return otpType
    }

    /**
     * Only onCodeSent acts, passing the verification id back to the helper; the other callbacks
     * are empty. The cast needs the fragment to be attached to an activity.
     */
    private fun initLoginHelper() {
        val phoneLoginListener: PhoneLoginListener = object : PhoneLoginListener {
            override fun onSignInFailed() {
            }

            override fun onCodeSent(verificationId: String) {
                loginHelper?.signInWithCode(verificationId, "")
            }

            override fun onVerificationFailed(error: String) {

            }

            override fun onTokenReceived(token: String) {

            }


        }
        loginHelper = PhoneVerifier(activity as Activity, phoneLoginListener)
    }

    /**
     * The view model is scoped to this fragment. The observer is registered before
     * getUserAdditionalInfo is called, so its result is not missed.
     */
    private fun observeUserInfo(){
        userInfoCaptureViewModel = ViewModelProviders.of(this).get(UserInfoCaptureViewModel::class.java)
        userInfoCaptureViewModel.result.observe(this, Observer { state ->
            when(state){
                is UserInfoCaptureViewModel.WithUserInfoData -> {
                    // The capture screen opens only when the data says an update is required.
                    // Other states are just logged.
                    if (state.data.updateRequired){
                        launchUserInfoCapture(state.data)
                    }
                }
                else -> Log.d("OtpFragment", "UIState does not have data")
            }

        })
        userInfoCaptureViewModel.getUserAdditionalInfo()

    }

    private fun launchUserInfoCapture(model: UserInfoListUIModel){
        val intent = Intent(context,UserInfoCaptureActivity::class.java)
        // The model goes into the intent as a Parcelable extra under "data_list". The cast fails
        // at runtime if the model is not Parcelable.
        intent.putExtra("data_list",model as Parcelable)
        startActivity(intent)
    }
}
