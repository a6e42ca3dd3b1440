/*
 * Collects a phone number for a payment method, sends it to the view model for verification, and
 * passes it on to the hosting activity when the check passes. The number is sent with a country
 * code and user id taken from UserManager. The host must implement ResultCallback, and every exit
 * from this screen goes through its onResult with a string tag. onClick uses the view model, so
 * initViews must run first. While a request is pending the next button stays disabled, and the
 * observer enables it again on each result.
 */
package com.privetec.android.speakerswire.ui.profile

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.payment.PaymentNumberPayload
import com.privetec.android.speakerswire.databinding.PhoneNumberBaseBinding
import com.privetec.android.speakerswire.ui.base.BaseFragment
import com.privetec.android.speakerswire.ui.listeners.ResultCallback
import com.privetec.android.speakerswire.util.BitmapUtil
import com.privetec.android.speakerswire.util.Utility
import com.privetec.android.speakerswire.util.showToastRes

class PaymentPhoneFragment : BaseFragment(), View.OnClickListener {

    private lateinit var binding: PhoneNumberBaseBinding

    private lateinit var viewModel: ValidatePaymentMethodViewModel
    private lateinit var aListener: ResultCallback
    private val screenName: String = "PhoneNumber"
    /**
     * Read once when the fragment is constructed. initViews swaps an empty value for a fixed
     * default, and the same value goes into both the payload and the result bundle.
     */
    private var countryCode: String = UserManager.getInstance().countryCode
    private var userId: Long = UserManager.getInstance().userId

    companion object {

        fun create(): PaymentPhoneFragment {
            return PaymentPhoneFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_set_payment_method, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throwing here makes a host without ResultCallback fail at attach time rather than on the
        // first back or next tap.
        if (context is ResultCallback) {
            aListener = context
        } else {
            throw ClassCastException("The Activity Using This Fragment must implement FragmentInteractionListener")
        }
    }

    override fun onResume() {
        super.onResume()
        binding.phoneInput.requestFocus()
        val inputManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    override fun onPause() {
        super.onPause()
        binding.phoneInput.requestFocus()
        Utility.hideKeyboard(activity)
    }

    override fun initViews() {
        UserManager.getInstance().flagUrl?.run {
            BitmapUtil.loadImage(binding.countryFlag, this)
        }
        if (countryCode.isEmpty())
            countryCode = "+91"
        binding.countryCode.text = countryCode

        viewModel = ViewModelProviders.of(this).get(ValidatePaymentMethodViewModel::class.java)
        bindClickListeners()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.getPaymentNumberResultLive().observe(this@PaymentPhoneFragment, Observer { state ->
            binding.nextButton.isEnabled = true
            binding.nextButton.isClickable = true
            binding.progressBar.visibility = View.GONE
            when (state) {
                is ValidatePaymentMethodViewModel.WithPaymentNumberData -> {
                    // true moves on to the next step, while false shows a generic retry message in
                    // the error text.
                    when (state.data) {
                        true -> {
                            requestPaytmValidation()
                        }
                        false -> {
                            showServerError(getString(R.string.try_again_later))
                        }
                    }
                }
                is ValidatePaymentMethodViewModel.WithError -> {
                    showServerError(state.errorData)
                }
                else -> {}
            }
        })
    }

    private fun showServerError(message: String) {
        // An "Invalid number" message, for example, is shown as "*Invalid number".
        binding.serverError.text = "*%s".format(message)
        binding.serverError.visibility = View.VISIBLE
    }

    private fun bindClickListeners() {
        binding.nextButton.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.next_tv -> {
                // The context is cast to Activity, so the host is expected to be one. Taps are
                // ignored while it is finishing.
                if (context != null && !(context as Activity).isFinishing) {
                    val phoneNumber = getPhoneNumber()
                    // getPhoneNumber has already shown the prompt toast for an empty number, so
                    // nothing is sent.
                    if (TextUtils.isEmpty(phoneNumber))
                        return
                    val paymentPayload = PaymentNumberPayload(countryCode, phoneNumber)
                    // Disabling the button and showing progress keeps a second request from
                    // starting until the observer receives a result.
                    binding.nextButton.isEnabled = false
                    binding.nextButton.isClickable = false
                    binding.progressBar.visibility = View.VISIBLE
                    Utility.hideKeyboard(activity)
                    viewModel.verifyPhoneNumber(userId, paymentPayload)
                }
            }
            // The back button only reports a tag, and the host decides what to do with it.
            R.id.back_button_iv -> aListener.onResult(null, "FRAGMENT_BACK_PRESSED")
        }
    }

    /**
     * Returns the input text with characters up to and including space removed from both ends, and
     * shows a toast asking for a number when nothing is left.
     */
    private fun getPhoneNumber(): String {
        val phone = binding.phoneInput.text.toString()
        val length = phone.length

        var i = 0
        var last = length - 1
        var startFound = false

        // Trim leading and trailing whitespace and control characters
        while (i <= last) {
            // Until the first non-blank character is found, the loop scans forward from the start;
            // after that it scans backward from the end. For "  98 ", i stops at 2 and last at 3,
            // which yields "98".
            val c = if (!startFound) phone[i] else phone[last]
            // This comparison treats space and every control character below it as blank, the same
            // test String.trim uses.
            val match = c <= ' '

            if (!startFound) {
                if (!match)
                    startFound = true
                else
                    i++
            } else {
                if (!match)
                    break
                else
                    last--
            }
        }

        // The end index is exclusive; all-blank input leaves i at length and last at length - 1,
        // giving "".
        val phoneNumber = phone.subSequence(i, last + 1).toString()
        if (TextUtils.isEmpty(phoneNumber))
            context?.showToastRes(R.string.enter_mobile)
        return phoneNumber
    }

    override fun getScreenName(): String = screenName

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun requestPaytmValidation() {
        val data = Bundle().apply {
            // The number is read again from the input field here, not taken from the sent payload,
            // and an empty field shows the prompt toast again.
            putString("BUNDLE_PHONE", getPhoneNumber())
            putString("BUNDLE_COUNTRY_CODE", countryCode)
            putLong("BUNDLE_USER_ID", userId)
        }
        // The tag tells the host which step comes next, and it reads the number, code and id under
        // these bundle keys.
        aListener.onResult(data, "FRAGMENT_VALIDATE_PAYTM_NUMBER")
    }
}
