/*
 * Runs a step-by-step flow for entering and checking a Paytm cash-out number, showing one fragment
 * at a time in a single container. Child fragments report through onResult with a string tag and
 * optional data. The tag maps to a private step code, and showFragment builds that step's
 * fragment, attaches any data as its arguments and swaps it in with slide animations. A back tag
 * goes through the same back handling as the system back button.
 */
package com.privetec.android.speakerswire.ui.profile

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.payment.NumberVerificationStatusFragment
import com.privetec.android.speakerswire.payment.WarningFragment
import com.privetec.android.speakerswire.ui.listeners.ResultCallback
import com.privetec.android.speakerswire.util.Utility

class PaytmCashOutFlowActivity : AppCompatActivity(), ResultCallback {

    /**
     * Holds the fragment most recently built by showFragment, and only that method writes it.
     */
    private var currentFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paytm_cash_out_flow)
        // The flow opens on the warning step; a recreated activity keeps the step it restored.
        if (savedInstanceState == null) onResult(null, "FRAGMENT_WARNING")
    }

    /**
     * Unknown tags do nothing. Data for a numbered step must be a Bundle or null, because
     * showFragment casts it.
     */
    override fun onResult(data: Any?, tag: String) {
        when(tag) {
            "FRAGMENT_WARNING" -> showFragment(PAYTM_WARNING_FRAGMENT, data)
            "FRAGMENT_SET_PAYTM_NUMBER" -> showFragment(PAYTM_ENTER_NUMBER_FRAGMENT, data)
            "FRAGMENT_VALIDATE_PAYTM_NUMBER" -> showFragment(PAYTM_VALIDATE_NUMBER_FRAGMENT, data)
            "FRAGMENT_BACK_PRESSED" -> onBackPressed()
            "PAYMENT_NUMBER_UPDATED" -> showFragment(PAYTM_POST_VALIDATION_FRAGMENT, data)
        }
    }

    override fun onBackPressed() {
        Utility.hideKeyboard(this)
        try {
            // With no back stack entries, back closes the activity; otherwise it pops one entry.
            if (supportFragmentManager.backStackEntryCount == 0) {
                super.onBackPressed()
            } else {
                supportFragmentManager.popBackStack()
            }
        } catch (ex: Exception) {

        }
    }

    private fun showFragment(fragmentCode: Int, data: Any?) {
        when(fragmentCode) {
            // The warning step takes no arguments, so any data sent with it is dropped.
            PAYTM_WARNING_FRAGMENT -> {
                currentFragment = WarningFragment.newInstance()
            }
            PAYTM_ENTER_NUMBER_FRAGMENT -> {
                currentFragment = PaymentPhoneFragment.create()
                if(data != null) {
                    (currentFragment as PaymentPhoneFragment).arguments = (data as Bundle)
                }
            }
            PAYTM_VALIDATE_NUMBER_FRAGMENT -> {
                currentFragment = ValidatePaymentMethodFragment.newInstance()
                if(data != null) {
                    (currentFragment as ValidatePaymentMethodFragment).arguments = (data as Bundle)
                }
            }
            PAYTM_POST_VALIDATION_FRAGMENT -> {
                currentFragment = NumberVerificationStatusFragment.newInstance()
                if(data != null) {
                    (currentFragment as NumberVerificationStatusFragment).arguments = (data as Bundle)
                }
            }
        }
        Utility.hideKeyboard(this)
        currentFragment?.let {
            supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(
                    R.anim.slide_in_right, R.anim.slide_out_left,
                    R.anim.slide_in_left, R.anim.slide_out_right
                )
                // replace removes whatever step is in the container and puts this one in, and no
                // back stack entry is recorded here.
                replace(R.id.main_container_paytm_cash_out_fl, it)
                // commitNow applies the swap synchronously, so the new step is in place when
                // showFragment returns. Nothing is committed once the activity is finishing.
                if (!isFinishing) {
                    commitNow()
                }
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && !isImmersive()) {
            isImmersive()
        }
    }

    /**
     * These step codes are used only inside this class. onResult turns incoming tags into them, so
     * "FRAGMENT_WARNING" becomes 3.
     */
    companion object {
        private const val PAYTM_ENTER_NUMBER_FRAGMENT = 1
        private const val PAYTM_VALIDATE_NUMBER_FRAGMENT = 2
        private const val PAYTM_WARNING_FRAGMENT = 3
        private const val PAYTM_POST_VALIDATION_FRAGMENT = 4
    }

}
