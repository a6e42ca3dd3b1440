/*
 * Shows a number-verified message. When the title is tapped, it returns the phone number and
 * country code from its arguments to the host activity as a RESULT_OK result, then finishes that
 * activity.
 */
package com.privetec.android.speakerswire.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.TextTripleBaseBinding
import com.privetec.android.speakerswire.ui.base.BaseFragment

class NumberVerificationStatusFragment : BaseFragment() {

    private lateinit var binding: TextTripleBaseBinding
    private lateinit var phone: String
    private lateinit var countryCode: String
    private val screenName: String = "Payment Number Info"
    companion object {
        /**
         * Sets no arguments, so the phone and country code read on tap come from whatever bundle
         * the caller attaches afterwards.
         */
        fun newInstance(): NumberVerificationStatusFragment {
            return NumberVerificationStatusFragment()
        }
    }

    override fun getScreenName(): String {
        return screenName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_number_verfication_status, container, false)
        return binding.root
    }
    override fun initViews() {

        binding.actionText.text = getString(R.string.number_verified_message)
        binding.titleText.setOnClickListener {
            arguments?.let {
                // Arguments are read at tap time, not at creation; missing keys fall back to an
                // empty phone and "+91".
                phone = it.getString("BUNDLE_PHONE", "")
                countryCode = it.getString("BUNDLE_COUNTRY_CODE", "+91")
            }


            val intent = Intent()
            // These extra keys are what the launching activity reads from the returned intent.
            intent.putExtra("GET_PAYMENT_NUMBER", phone)
            intent.putExtra("GET_COUNTRY_CODE", countryCode)
            activity?.setResult(Activity.RESULT_OK,intent)
            activity?.finish()
        }
    }


}
