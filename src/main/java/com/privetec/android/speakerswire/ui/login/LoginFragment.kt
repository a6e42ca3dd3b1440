/*
 * Collects a phone number and a dialing country, sends them to the server either as a sign-in or
 * as an account link, and then hands the entered details to the hosting activity so it can open
 * the code-entry screen. initViews starts the country list download, wires the listeners and
 * launches the phone number hint picker. The country chooser and the hint picker both report back
 * through onActivityResult, which fills the selected country or the number field. The send button
 * and the keyboard Next action both go through buildRequest, which records phone, country code and
 * login type in fields that openOtpScreen later packs into a Bundle. The host activity must
 * implement ResultCallback, which receives each navigation event as a tag string.
 */
package com.privetec.android.speakerswire.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.config.SessionManager
import com.privetec.android.speakerswire.databinding.AbstractPhoneLoginBinding
import com.privetec.android.speakerswire.models.CountryCodeElement
import com.privetec.android.speakerswire.models.SignInRequest
import com.privetec.android.speakerswire.models.UserModel
import com.privetec.android.speakerswire.network.ApiCallback
import com.privetec.android.speakerswire.network.ApiResponse
import com.privetec.android.speakerswire.ui.base.BaseFragment
import com.privetec.android.speakerswire.ui.listeners.ResultCallback
import com.privetec.android.speakerswire.util.AppPreferences
import com.privetec.android.speakerswire.util.Logger
import com.privetec.android.speakerswire.util.Utility
import com.privetec.android.speakerswire.util.sendPushTokens
import com.privetec.android.speakerswire.util.showToastRes
import com.privetec.android.speakerswire.util.toLongOrZero
import permissions.helper.PermissionsHelper

/**
 * The fragment is its own click listener for the views registered in bindListeners, and the
 * connection failure listener for the credentials client.
 */
class LoginFragment : BaseFragment(), GoogleApiClient.OnConnectionFailedListener {

    /**
     * Set in onAttach; back, terms and the OTP screen are all reported through it, the last one
     * with a Bundle.
     */
    private lateinit var listener: ResultCallback

    /**
     * These fields mirror the last request built by buildRequest and are read by openOtpScreen;
     * userId is filled from the server response instead.
     */
    private var email: String? = null
    private var phone: String? = null
    private var countryCode: String? = null
    private var loginType: String? = null
    private var userId: Long = 0
    private lateinit var binding: AbstractPhoneLoginBinding
    /**
     * Its code is sent with the phone number; while it is null, neither the send button nor the
     * Next action sends anything.
     */
    private var selectedCountry: CountryCodeElement? = null
    /**
     * Code used to preselect a country once the list arrives.
     */
    private var countryIso: String? = null
    /**
     * Last keyboard state seen by the layout listener, so loginWithText changes only when the
     * keyboard state changes.
     */
    private var keyboardVisible = false
    private var apiClient: GoogleApiClient? = null
    /**
     * True sends the number through linkSocialAccount instead of loginUser, and it is forwarded to
     * the OTP screen.
     */
    private var phoneLinkType = false
    private val screenName = "PhoneNumber"
    override fun getScreenName() = screenName
    /**
     * Request code of the country chooser activity; the phone hint picker uses 101.
     */
    private val REQUEST_CODE = 1001
    /**
     * allCountryCodes is the flat list used for matching, while displayedCountryCodes, filled in
     * onSuccess, is the grouped list handed to the chooser.
     */
    private var allCountryCodes: MutableList<CountryCodeElement> = ArrayList()
    private var displayedCountryCodes: MutableList<CountryCodeElement> = ArrayList()

    companion object {
        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.swAnalytics.PhoneLoginEvents().trackSignupStarted(
                hashMapOf(Pair("SignupMechanism", "Phone"))
        )
        // With no arguments or no key, this is false and the fragment uses the sign-in flow.
        phoneLinkType = arguments?.getBoolean("PHONE_LINK_TYPE") ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.login_fragment, container, false)
        // The layout listener reads binding, which is assigned on the line above.
        setupKeyboardListener()

        return binding.root
    }

    override fun initViews() {
        // Built but not connected here; it creates the hint picker intent and is disconnected in
        // onPause and onDestroy.
        apiClient = GoogleApiClient.Builder(requireContext())
                .addApi(com.google.android.gms.auth.api.Auth.CREDENTIALS_API)
                .build()
        // Cleared so that a repeated call does not leave a second copy of the countries, since
        // onSuccess only appends to this list.
        allCountryCodes.clear()
        // countryCode is set only by buildRequest, so on a fresh fragment the value comes from
        // Utility.getDialingCode.
        countryIso = if (TextUtils.isEmpty(countryCode)) Utility.getDialingCode(requireContext()) else this.countryCode;
        aRetrofitServices.countryCodes().enqueue(object : ApiCallback<ApiResponse<Map<String, List<CountryCodeElement>>>>() {

            override fun onSuccess(countryCodeResponse: ApiResponse<Map<String, List<CountryCodeElement>>>) {
                // The response can arrive after the fragment is detached; the list and view
                // updates are then skipped.
                if (isAdded && activity != null) {
                    displayedCountryCodes.clear()
                    // Example: groups A=[x,y] and B=[z] give allCountryCodes x,y,z and
                    // displayedCountryCodes headerA,x,y,headerB,z, where each header has countryId
                    // -1 and the group key as its name.
                    countryCodeResponse.data?.keys?.forEach { key ->
                        countryCodeResponse.data?.get(key)?.let {
                            allCountryCodes.addAll(it)
                            val countryGroupItem = CountryCodeElement()
                            countryGroupItem.apply {
                                countryId = -1
                                name = key
                            }
                            displayedCountryCodes.add(countryGroupItem)
                            displayedCountryCodes.addAll(it)
                        }
                    }
                    for (country in allCountryCodes) {
                        // Case-insensitive match on the code; the first match is selected and the
                        // loop stops.
                        if (TextUtils.equals(country.code?.toLowerCase(), countryIso?.toLowerCase())) {
                            val index = allCountryCodes.indexOf(country)
                            selectedCountry = allCountryCodes[index]
                            binding.countryCodeText.text = String.format("%s(%s)", allCountryCodes[index].name, allCountryCodes[index].code)

                            break;
                        }
                    }
                    // Falls back to the first country when nothing matched; the check relies on
                    // countryCodeText still being empty at this point.
                    if (TextUtils.isEmpty(binding.countryCodeText.text.toString().trim()) && allCountryCodes.isNotEmpty()) {
                        selectedCountry = allCountryCodes[0]
                        binding.countryCodeText.text = String.format("%s(%s)", allCountryCodes[0].name, allCountryCodes[0].code)
                    }
                    binding.progressBar.visibility = View.GONE
                }
            }

            // On failure both lists stay empty, so the country chooser does not open and
            // selectedCountry stays null.
            override fun onError(countryCodeResponse: ApiResponse<*>) {
                if (isAdded) {
                    binding.progressBar.visibility = View.GONE
                }
            }
        })

        // Listeners are bound before the country list arrives; only the null selectedCountry holds
        // back a send until then.
        bindListeners()
        // Relies on apiClient being built above, because the hint intent is created from it.
        requestPhoneHint()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws at once when the host does not implement ResultCallback, so listener is set
        // before any click or response can use it.
        if (context is ResultCallback)
            listener = context
        else
            throw ClassCastException("The Activity Using This Fragment must implement FragmentInteractionListener")
    }

    override fun onResume() {
        super.onResume()
        binding.phoneEditText.requestFocus()
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focuses the number field and forces the soft keyboard open each time the fragment
        // resumes.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    override fun onPause() {
        super.onPause()
        binding.phoneEditText.requestFocus()
        Utility.hideKeyboard(activity)
        // Disconnected here and again in onDestroy; the client is not reconnected when the
        // fragment resumes.
        apiClient?.disconnect()
    }

    override fun onDestroy() {
        super.onDestroy()
        apiClient?.disconnect()
    }

    private fun bindListeners() {
        binding.loginWithText.setOnClickListener(this)
        binding.clearTextButton.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)
        binding.loginButton.setOnClickListener(this)
        binding.countryCodeLayout.setOnClickListener(this)
        binding.phoneEditText.setOnEditorActionListener { _, actionId, _ ->
            var handledEventFlag = false
            // The keyboard's Next action sends the number as the login button does. It consumes
            // the action even if no country is selected yet.
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                selectedCountry?.let {
                    if (phoneLinkType) {
                        linkSocialAccount(buildRequest("1", getTrimmedPhoneNumber(), it.code))
                    } else {
                        loginUser(buildRequest("1", getTrimmedPhoneNumber(), it.code))
                    }
                }
                handledEventFlag = true
            }
            handledEventFlag
        }

        // Any edit hides the error text shown by showPhoneDirective; blank input hides the clear
        // button and the send text, and other input shows both.
        binding.phoneEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                if (binding.termsText.visibility == View.VISIBLE) {
                    binding.termsText.visibility = View.GONE
                }
                if (text.isBlank()) {
                    binding.clearTextButton.visibility = View.GONE
                    binding.loginWithText.visibility = View.GONE
                } else {
                    binding.clearTextButton.visibility = View.VISIBLE
                    binding.loginWithText.setText(R.string.send_confirmation_code)
                    binding.loginWithText.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Clearing the field fires the TextWatcher, which then hides the clear button and the
            // send text.
            R.id.clear_text_iv -> binding.phoneEditText.setText("")
            R.id.back_button_iv -> {
                Analytics.swAnalytics.PhoneLoginEvents().trackBack()
                listener.onResult(null, "FRAGMENT_BACK_PRESSED")
            }
            R.id.terms_conditions_tv -> {
                Analytics.swAnalytics.PhoneLoginEvents().trackTermsAndConditions()
                listener.onResult(null, "FRAGMENT_TERMS_CONDITIONS")
            }
            R.id.login_tv -> {
                // Same path as the keyboard Next action, plus an analytics event and the progress
                // bar that the network callbacks hide.
                binding.progressDelayBar.visibility = View.VISIBLE
                Analytics.swAnalytics.PhoneLoginEvents().trackSendOtp()
                selectedCountry?.let {
                    if (phoneLinkType) {
                        linkSocialAccount(buildRequest("1", getTrimmedPhoneNumber(), it.code))
                    } else {
                        loginUser(buildRequest("1", getTrimmedPhoneNumber(), it.code))
                    }
                }
            }
            R.id.country_code_ll -> {
                Analytics.swAnalytics.PhoneLoginEvents().trackCountryCode()
                // Opens the chooser only after the country list has loaded; both casts rely on
                // displayedCountryCodes having been created as an ArrayList.
                if (!Utility.isNullOrEmpty(displayedCountryCodes as ArrayList<CountryCodeElement>?)) {
                    Utility.hideKeyboard(activity)
                    val intent = Intent(activity, CountryCodeActivity::class.java)
                    intent.putParcelableArrayListExtra("COUNTRY_CODES_KEY", displayedCountryCodes as ArrayList<CountryCodeElement>?)
                    // The choice comes back to onActivityResult under REQUEST_CODE.
                    startActivityForResult(intent, REQUEST_CODE)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Both pickers return their choice inside the Intent, so a result that has no data is
        // ignored.
        if (intent == null) return
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Replaces the country chosen at load time and shows it in the same name(code)
                // format.
                selectedCountry = intent.getParcelableExtra("EXTRA_SELECTED_COUNTRY") as CountryCodeElement?
                selectedCountry?.let {
                    binding.countryCodeText.text = String.format("%s(%s)", it.name, it.code)
                }
            }
        } else if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                // The hint picker returns the full number as the credential id; when it starts
                // with the selected country's code, that prefix is cut off, e.g. code "+1" and id
                // "+15550100" leave "5550100". With no country selected yet, or with another
                // prefix, the field is left unchanged.
                val credential = intent.getParcelableExtra<Credential>(
                        "com.google.android.gms.credentials.Credential")
                val countryCode = selectedCountry?.code
                countryCode?.let {
                    if (selectedCountry != null && countryCode != null && credential != null) {
                        if (credential.id.startsWith(countryCode)) {
                            binding.phoneEditText.setText(credential.id.substring(countryCode.length))
                        }
                    }
                }
            }
        }
    }

    /**
     * Navigates only while the fragment still has a context and its activity is not finishing,
     * because network callbacks can return late.
     */
    private fun proceedIfActive() {
        if (context != null) {
            val activity = context as Activity
            if (!activity.isFinishing) openOtpScreen()
        }
    }

    private fun openOtpScreen() {
        // Forwards the values recorded by buildRequest plus userId from the response; email is
        // only set by the type "2" path.
        val bundle = Bundle()
        bundle.putString("BUNDLE_EMAIL", email)
        bundle.putString("BUNDLE_PHONE", phone)
        bundle.putString("BUNDLE_COUNTRY_CODE", countryCode)
        bundle.putString("BUNDLE_LOGIN_TYPE", loginType)
        bundle.putLong("BUNDLE_USER_ID", userId)
        bundle.putBoolean("PHONE_LINK_TYPE", phoneLinkType)

        listener.onResult(bundle, "FRAGMENT_OTP")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes permission results on to PermissionsHelper as well as to the superclass.
        PermissionsHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    /**
     * loginWithText is not clickable while the call is in flight; onSuccess makes it clickable
     * again after navigating, onError only while the fragment is attached.
     */
    private fun loginUser(request: SignInRequest) {
        Utility.hideKeyboard(activity)
        binding.loginWithText.isClickable = false
        binding.loginWithText.setText(R.string.send_confirmation_code)

        aRetrofitServices.loginUser(request).enqueue(object : ApiCallback<ApiResponse<UserModel>>() {
            override fun onSuccess(signInResponse: ApiResponse<UserModel>) {
                binding.progressDelayBar.visibility = View.GONE
                // Stores one flag per login type, for example under the key "1_LINKED_FLAG": true
                // on success and false on error.
                AppPreferences.putBoolean(request.loginType + "_LINKED_FLAG", true)
                // After a phone request loginType is "1", so the user id is kept for the OTP
                // screen; for other types the user is saved to SessionManager here instead.
                val isCodeSent = this@LoginFragment.loginType == "1"
                val user = signInResponse.data
                if (isCodeSent) {
                    // A missing user or id becomes 0.
                    userId = user?.userId.toLongOrZero()
                    binding.loginWithText.setText(R.string.confirmation_code_success)
                } else {
                    SessionManager.getInstance().saveUser(signInResponse.data, LoginFragment::class.java.simpleName)
                }
                proceedIfActive()
                binding.loginWithText.isClickable = true
                sendPushTokens()
                Analytics.trackLoggedInUser(user?.userId.toLongOrZero())
            }

            override fun onError(errorResponse: ApiResponse<*>) {
                binding.progressDelayBar.visibility = View.GONE
                AppPreferences.putBoolean(request.loginType + "_LINKED_FLAG", false)
                if (isAdded) {
                    // Uses the server message when it has content, otherwise the generic login
                    // failure text, and tracks an analytics error either way.
                    if (Utility.isMeaningfulString(errorResponse.message)) {
                        showPhoneDirective(errorResponse.message)
                        Analytics.swAnalytics.screenEvents.trackError(screenName)
                    } else {
                        showPhoneDirective(getString(R.string.login_failed))
                        Analytics.swAnalytics.screenEvents.trackErrorWithMap(screenName, mapOf("Error" to getString(R.string.login_failed)))
                    }
                    binding.loginWithText.isClickable = true
                }
            }
        })
    }

    /**
     * Same flow as loginUser, except that userId comes straight from the response, no linked flag
     * or session is stored, and nothing further happens when data is null.
     */
    private fun linkSocialAccount(request: SignInRequest) {
        Utility.hideKeyboard(activity)
        binding.loginWithText.isClickable = false
        binding.loginWithText.setText(R.string.send_confirmation_code)

        aRetrofitServices.linkSocialAccount(request).enqueue(object : ApiCallback<ApiResponse<UserModel>>() {
            override fun onSuccess(signInResponse: ApiResponse<UserModel>) {
                binding.progressDelayBar.visibility = View.GONE
                signInResponse.data?.let {
                    userId = it.userId
                    proceedIfActive()
                    binding.loginWithText.isClickable = true
                    sendPushTokens()
                }
            }

            override fun onError(errorResponse: ApiResponse<*>) {
                binding.progressDelayBar.visibility = View.GONE
                if (isAdded) {
                    if (Utility.isMeaningfulString(errorResponse.message)) {
                        showPhoneDirective(errorResponse.message + "")
                    } else {
                        showPhoneDirective(getString(R.string.login_failed))
                    }
                    binding.loginWithText.isClickable = true
                }
            }
        })
    }

    /**
     * Type "2" fills the email, type "1" fills phone and country code, and any other type only
     * sets loginType. Updating the fragment fields here is what lets openOtpScreen forward them
     * later.
     */
    private fun buildRequest(type: String?, phoneNumberOrEmail: String?, countryCode: String?): SignInRequest {
        val request = SignInRequest()
        if ("2".equals(type, true)) {
            request.email = phoneNumberOrEmail
            email = phoneNumberOrEmail
        } else if ("1".equals(type, true)) {
            request.phone = phoneNumberOrEmail
            request.countryCode = countryCode
            phone = phoneNumberOrEmail
            this.countryCode = countryCode
        }
        loginType = type
        request.loginType = type
        return request
    }

    private fun setupKeyboardListener() {
        // The content view of the activity is measured against its root view to tell whether the
        // keyboard is covering part of the screen.
        val activityRootView = activity?.window?.decorView?.findViewById<View>(android.R.id.content)
        activityRootView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // a height difference above 150 px means the soft keyboard is shown
                if (activityRootView.rootView.height - activityRootView.height > 150) {
                    // When the keyboard appears, the send text is shown only if a number has been
                    // entered; when the keyboard goes away, the send text is hidden.
                    if (!keyboardVisible) {
                        val enteredPhoneNumber = binding.phoneEditText.text.toString()
                        if (!"".equals(enteredPhoneNumber, true)) {
                            binding.loginWithText.visibility = View.VISIBLE
                        } else {
                            binding.loginWithText.visibility = View.GONE
                        }
                    }
                    keyboardVisible = true
                } else if (keyboardVisible) {
                    binding.loginWithText.visibility = View.GONE
                    keyboardVisible = false
                }
            }
        })
    }

    /**
     * termsText is reused as the error area, and the message gets a leading asterisk, e.g. "abc"
     * becomes "*abc".
     */
    private fun showPhoneDirective(message: String?) {
        binding?.termsText?.text = String.format("*%s", message)
        binding?.termsText?.visibility = View.VISIBLE
    }

    /**
     * Connection failures of the credentials client are ignored.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }

    /**
     * Asks the credentials API to offer the device's phone numbers, with a cancel button; the
     * choice returns to onActivityResult with request code 101.
     */
    private fun requestPhoneHint() {
        val hintRequest = HintRequest.Builder()
                .setHintPickerConfig(CredentialPickerConfig.Builder()
                        .setShowCancelButton(true)
                        .build())
                .setPhoneNumberIdentifierSupported(true)
                .build()

        val intent = com.google.android.gms.auth.api.Auth.CredentialsApi.getHintPickerIntent(apiClient, hintRequest)
        try {
            // Started through the fragment so the result reaches this fragment's onActivityResult;
            // a failure to send the intent is only logged.
            startIntentSenderForResult(intent.intentSender, 101, null, 0, 0, 0, null)
        } catch (e: IntentSender.SendIntentException) {
            Logger.logError(e)
        }
    }

    /**
     * Shows a toast when the field is blank but still returns the empty string to the caller.
     */
    private fun getTrimmedPhoneNumber(): String? {
        val phone = binding.phoneEditText.text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            context?.let {
                it.showToastRes(R.string.enter_mobile)

            }
        }
        return phone
    }
}
