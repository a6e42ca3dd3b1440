/*
 * Shows the phone number being confirmed, collects a one-time code and reports the outcome to the
 * host activity through ResultCallback. Text typed into the code field is wrapped in an OtpPayload
 * and sent to ValidatePaymentMethodViewModel.verifyOtp. Tapping the resend text calls
 * verifyPhoneNumber instead. Two LiveData observers turn the view model's UiState objects into
 * navigation callbacks or error text. The binding is set in onCreateView, and initViews reads it,
 * so initViews has to run after onCreateView.
 */
package com.privetec.android.speakerswire.ui.profile

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.config.SessionManager
import com.privetec.android.speakerswire.databinding.OtpBinding
import com.privetec.android.speakerswire.payment.OtpPayload
import com.privetec.android.speakerswire.payment.PaymentNumberPayload
import com.privetec.android.speakerswire.ui.base.BaseFragment
import com.privetec.android.speakerswire.ui.listeners.ResultCallback
import com.privetec.android.speakerswire.util.Utility

class ValidatePaymentMethodFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: OtpBinding
    private var listener: ResultCallback? = null
    private lateinit var viewModel: ValidatePaymentMethodViewModel
    /**
     * Read once when the fragment is constructed and passed unchanged as the session id to both
     * view model calls.
     */
    private val sessionId = SessionManager.getInstance().userId
    private val screenName= "OTP"
    private lateinit var phone: String
    private lateinit var countryCode: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values are later sent back under the same keys in the PAYMENT_NUMBER_UPDATED
        // result. A missing key yields an empty string.
        arguments?.let {
            phone = it.getString("BUNDLE_PHONE", "")
            countryCode = it.getString("BUNDLE_COUNTRY_CODE", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the root view and the container
        // attaches it.
        binding = DataBindingUtil.inflate<OtpBinding>(
            inflater,
            R.layout.fragment_validate_payment_method,
            container,
            false
        )
        return binding.root
    }

    companion object {

        fun newInstance(): ValidatePaymentMethodFragment {
            return ValidatePaymentMethodFragment()
        }

    }


    override fun initViews() {
        // Scoping the view model to this fragment keeps pending results across configuration
        // changes, and the observers below re-subscribe to them.
        viewModel = ViewModelProviders.of(this).get(ValidatePaymentMethodViewModel::class.java)
        bindListeners()
        // For example, country code "+44" and phone "1234" display as "+44 1234".
        binding.verifyPhoneTv.text = String.format("%s %s", countryCode, phone)
        observeOtpResults()
        observePaymentResults()
    }

    private fun observeOtpResults() {
        // A false verification result changes nothing on screen. Only true sends the phone and
        // country code back to the host, and an error shows its text under the code field.
        viewModel.getOtpResultLive().observe(this, Observer {
            if (it is ValidatePaymentMethodViewModel.WithOtpData) {
                if (it.data) {
                    val bundle = Bundle()
                    bundle.putString("BUNDLE_PHONE", phone)
                    bundle.putString("BUNDLE_COUNTRY_CODE", countryCode)
                    listener?.onResult(bundle, "PAYMENT_NUMBER_UPDATED")
                }
            } else if (it is ValidatePaymentMethodViewModel.WithError) {
                showOtpError(it.errorData)
            }

        })
    }

    private fun observePaymentResults() {
        viewModel.getPaymentNumberResultLive().observe(this, Observer {
            // The resend control and progress bar are restored on every result, success or error,
            // undoing what onClick set before the request.
            binding.resendOtpTv.isEnabled = true
            binding.resendOtpTv.isClickable = true
            binding.progressBar.visibility = View.GONE
            if (it is ValidatePaymentMethodViewModel.WithPaymentNumberData) {
                if (!it.data) {
                    showOtpError(getString(R.string.try_again_later))
                }
            } else if (it is ValidatePaymentMethodViewModel.WithError) {
                showOtpError(it.errorData)
            }

        })
    }

    private fun bindListeners() {
        binding.backButtonIv.setOnClickListener(this)

        binding.otpEtv.addTextChangedListener(object : TextWatcher {
            // Runs after every edit, so verification fires each time the length becomes exactly 4.
            // For example, typing a fifth digit and deleting it sends the same code again.
            override fun afterTextChanged(s: Editable?) {
                // Verify as soon as the full 4-digit OTP has been entered
                if (s.toString().length == 4) {
                    // Clears any earlier error before the new attempt, so stale text does not show
                    // while the request runs.
                    if (binding.otpDirectiveTv.visibility == View.VISIBLE) {
                        binding.otpDirectiveTv.visibility = View.GONE
                    }
                    val otpPayload = OtpPayload(countryCode, phone, binding.otpEtv.text.toString())
                    viewModel.verifyOtp(
                        sessionId, otpPayload
                    )
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.resendOtpTv.setOnClickListener(this)

    }

    override fun onResume() {
        super.onResume()
        binding.otpEtv.requestFocus()
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Opens the keyboard on the focused code field so the user can type right away.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)
    }

    override fun onPause() {
        binding.otpEtv.requestFocus()
        // Hides the keyboard so it does not stay open after this fragment leaves the foreground.
        Utility.hideKeyboard(activity)
        super.onPause()
    }


    override fun onAttach(aContext: Context) {
        super.onAttach(aContext)
        // The host must implement ResultCallback. Otherwise attaching fails immediately with a
        // ClassCastException rather than later when a result is sent.
        try {
            listener = aContext as ResultCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("The ACtivity Using this must implement FragmentInteractionListener")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun showOtpError(message: String?) {
        // The message gets an asterisk prefix, so "Wrong code" shows as "*Wrong code". A null
        // message shows as "*null".
        binding.otpDirectiveTv.text = String.format("*%s", message)
        binding.otpDirectiveTv.visibility = View.VISIBLE
    }


    override fun onClick(view: View) {
        when (view.id) {
            // Back navigation goes to the host with a null bundle.
            R.id.back_button_iv -> {
                listener?.onResult(null, "FRAGMENT_BACK_PRESSED")
            }
            R.id.resend_otp_tv -> {
                // Disabling the control and showing progress blocks repeated resends until
                // observePaymentResults receives a result.
                binding.resendOtpTv.isEnabled = false
                binding.resendOtpTv.isClickable = false
                binding.progressBar.visibility = View.VISIBLE
                Utility.hideKeyboard(activity)
                val paymentPayload = PaymentNumberPayload(countryCode, phone)
                viewModel.verifyPhoneNumber(sessionId, paymentPayload)
            }

        }
    }

    override fun getScreenName(): String {
        return screenName
    }

}
