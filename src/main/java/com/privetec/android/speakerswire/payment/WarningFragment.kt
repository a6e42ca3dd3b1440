/*
 * A payment-number info screen that hides the keyboard and offers two exits. Tapping the title
 * replaces this screen with PaymentPhoneFragment in the cash-out container. Tapping the icon
 * reports FRAGMENT_BACK_PRESSED to the host through ResultCallback. onAttach rejects any host that
 * does not implement ResultCallback, so the icon tap has a listener whenever the fragment is
 * attached.
 */
package com.privetec.android.speakerswire.payment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.PaymentInfoBaseBinding
import com.privetec.android.speakerswire.ui.base.BaseFragment
import com.privetec.android.speakerswire.ui.listeners.ResultCallback
import com.privetec.android.speakerswire.ui.profile.PaymentPhoneFragment
import com.privetec.android.speakerswire.util.Utility

class WarningFragment : BaseFragment() {

    private lateinit var binding: PaymentInfoBaseBinding

    private lateinit var aListener: ResultCallback
    private val screenName: String = "Payment Number Info"

    companion object {
        fun newInstance(): WarningFragment {
            return WarningFragment()
        }
    }

    override fun getScreenName(): String {
        return screenName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_number_info, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is ResultCallback) {
            throw ClassCastException(
                "The Activity Using This Fragment must implement FragmentInteractionListener"
            )
        }
        aListener = context
    }
    override fun initViews() {
        // Hides any keyboard left open by a previous input screen before this informational view
        // shows.
        Utility.hideKeyboard(activity)

        binding.titleText.setOnClickListener {
            val paymentPhoneFragment = PaymentPhoneFragment.create()
            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(
                    R.id.main_container_paytm_cash_out_fl, paymentPhoneFragment,
                    PaymentPhoneFragment::class.java.simpleName
                )
                ?.addToBackStack(PaymentPhoneFragment::class.java.simpleName)
                ?.commit()
        }

        binding.iconView.setOnClickListener {
            // Passes no data, only the tag string, so the host decides how to go back.
            aListener.onResult(null, "FRAGMENT_BACK_PRESSED")
        }
    }

}
