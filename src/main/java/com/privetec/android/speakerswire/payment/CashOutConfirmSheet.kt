/*
 * A bottom sheet that shows one of three cash-out screens, chosen by a state string: no payment
 * gateway, a minimum-balance error, or a cash-out confirmation. newInstance packs the state, the
 * marketplace flag, the wallet balance, the minimum amount and the currency code into the fragment
 * arguments. setupData reads them back after the activity is created and hands the state to
 * showState. An empty or unknown state dismisses the sheet. The confirm buttons report to the host
 * activity's PaymentModeSelectListener, which onAttach casts and stores. The buy-gems button opens
 * the marketplace with the wallet balance.
 */
package com.privetec.android.speakerswire.payment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.AbstractCashoutDialogBinding
import com.privetec.android.speakerswire.games.livegames.landing.GameLandingNavigator
import com.privetec.android.speakerswire.helper.BaseBottomSheetDialogFragment
import com.privetec.android.speakerswire.models.trivia.PaymentOptionModel
import com.privetec.android.speakerswire.util.toDoubleOrZero

class CashOutConfirmSheet : BaseBottomSheetDialogFragment(), View.OnClickListener {

    private lateinit var binding: AbstractCashoutDialogBinding
    private lateinit var viewModel: CashOutConfirmViewModel
    private lateinit var listener: PaymentModeSelectListener

    private var walletBalance: Double = 0.0
    private var minTransactionAmount: Double = 0.0
    private var countryCode: String = ""

    companion object {
        fun newInstance(state: String, navigateToMarketplace: Boolean, walletBalance: Double,
            paymentOption: PaymentOptionModel): CashOutConfirmSheet {
            val cashOutConfirmSheet = CashOutConfirmSheet()
            val bundle = Bundle()
            bundle.putString("state", state)
            bundle.putBoolean("navigate_to_marketplace", navigateToMarketplace)
            bundle.putDouble("WALLET_BALANCE", walletBalance)
            bundle.putDouble("min_transaction_amount", paymentOption.minTransactionAmount.toDoubleOrZero())
            // The currency code is stored under the COUNTRY_CODE key and later fills the second
            // placeholder of the minimum-balance error text.
            bundle.putString("COUNTRY_CODE", paymentOption.currencyCode.toString())
            cashOutConfirmSheet.arguments = bundle
            return cashOutConfirmSheet
        }
    }

    override fun getTheme(): Int {
        return R.style.SelectPaymentBottomSheetDialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.gems_from_wallet_bottomsheet, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupData()
    }

    private fun setupData() {
        walletBalance = arguments?.getDouble("WALLET_BALANCE").toDoubleOrZero()
        // The click lambdas read listener only when tapped, and onAttach has already set it by
        // this point.
        bindClickListeners()
        viewModel = ViewModelProviders.of(this).get(CashOutConfirmViewModel::class.java)
        var state = ""
        var navigateToMarketplace = false
        arguments?.let {
            state = it.getString("state", "")
            navigateToMarketplace = it.getBoolean("navigate_to_marketplace")
            minTransactionAmount = it.getDouble("min_transaction_amount")
            countryCode = it.getString("COUNTRY_CODE")
            // Dismissing here does not return early, so showState still runs with the empty state
            // and falls into its else branch.
            if (state.isEmpty()) dismiss()
        }
        showState(state, navigateToMarketplace)
    }

    private fun bindClickListeners() {
        binding.buyGemsButton.setOnClickListener(this)

        binding.noThanksButton.setOnClickListener {
            listener.onPaymentModeSelected()
        }

        binding.proceedButton.setOnClickListener {
            listener.onPaymentModeSelected()
        }

        binding.closeImage.setOnClickListener {
            dismiss()
        }
    }

    private fun showState(state: String, navigateToMarketplace: Boolean) {
        when (state) {
            "no_gateway" -> {
                binding.errorTitle.visibility = View.VISIBLE
                binding.errorMessage.visibility = View.VISIBLE
                binding.errorMessage.text = getString(R.string.no_payment_options_message)
            }
            "error_state" -> {
                binding.errorTitle.visibility = View.VISIBLE
                binding.errorMessage.visibility = View.VISIBLE
                binding.errorTitle.text = getString(R.string.cashout_error)
                // Arguments go in the order amount, then code, so min_bal_error must list a Double
                // placeholder before a String one, e.g. 50.0 and "INR".
                binding.errorMessage.text =
                    String.format(getString(R.string.min_bal_error), minTransactionAmount, countryCode)
            }
            "cashout_confirmation" -> {
                showCashoutState(navigateToMarketplace)
            }
            else -> dismiss()
        }
    }

    /**
     * Only makes views visible; nothing here hides the other branch's views. With marketplace
     * navigation, the user gets buy-gems and no-thanks; without it, only proceed.
     */
    private fun showCashoutState(navigateToMarketplace: Boolean) {
        if(navigateToMarketplace){
            binding.noThanksButton.visibility = View.VISIBLE
            binding.buyGemsButton.visibility = View.VISIBLE
            binding.cashoutText.visibility = View.VISIBLE
            binding.cashoutTitle.visibility = View.VISIBLE
            binding.currencyImage.visibility = View.VISIBLE
        }else{
            binding.proceedCashoutText.visibility = View.VISIBLE
            binding.currencyImage.visibility = View.VISIBLE
            binding.proceedButton.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        // Only buyGemsButton is registered with this listener, and the id check guards against
        // other views being added later.
        if (v?.id == R.id.buy_gems_btn) {
            GameLandingNavigator.openMarketplace(requireActivity(), "TRIVIA_CASHOUT_ACTIVITY", walletBalance)
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The cast throws ClassCastException if the host activity does not implement
        // PaymentModeSelectListener.
        listener = activity as PaymentModeSelectListener
    }
}
