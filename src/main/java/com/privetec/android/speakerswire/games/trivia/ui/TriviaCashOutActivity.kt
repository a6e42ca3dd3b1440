/*
 * Runs the cash-out screen for a game's winnings, driven by CashOutViewModel: each refresh fills
 * the payment options list, checks and applies the first option, and shows the redeemable balance.
 * Gateway taps arrive through onGatewaySelected, and a payment number can come from the response
 * or from PaytmCashOutFlowActivity. The cash-out button only fetches packages; the packagesUiState
 * observer then picks which CashOutConfirmSheet to show. Confirming the sheet calls
 * onPaymentModeSelected, which posts the transaction, and the transaction observer either closes
 * the screen or shows a failure toast. balance, selectedPaymentMode, paymentNumber and countryCode
 * are shared state that these callbacks read and overwrite.
 */
package com.privetec.android.speakerswire.games.trivia.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType as AndroidInputType
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.databinding.CashOutBinding
import com.privetec.android.speakerswire.games.common.support.getCashOutEventName
import com.privetec.android.speakerswire.games.transaction.history.TransactionHistoryActivity
import com.privetec.android.speakerswire.games.trivia.a.PaymentOptionAdapter
import com.privetec.android.speakerswire.games.trivia.viewModel.CashOutViewModel
import com.privetec.android.speakerswire.models.state.UiState
import com.privetec.android.speakerswire.models.trivia.CashoutModel
import com.privetec.android.speakerswire.models.trivia.InputType
import com.privetec.android.speakerswire.models.trivia.TransactionModel
import com.privetec.android.speakerswire.models.trivia.PaymentGatewayListener
import com.privetec.android.speakerswire.models.trivia.PaymentOptionModel
import com.privetec.android.speakerswire.models.trivia.UserBalanceModel
import com.privetec.android.speakerswire.network.ApiResponse
import com.privetec.android.speakerswire.payment.CashOutConfirmSheet
import com.privetec.android.speakerswire.payment.PaymentModeSelectListener
import com.privetec.android.speakerswire.ui.base.BaseActivity
import com.privetec.android.speakerswire.ui.profile.PaytmCashOutFlowActivity
import com.privetec.android.speakerswire.util.isProdEnvironment
import com.privetec.android.speakerswire.util.orFalse
import com.privetec.android.speakerswire.util.showToast
import com.privetec.android.speakerswire.util.showToastRes
import com.privetec.android.speakerswire.util.toDoubleOrZero
import com.privetec.android.speakerswire.util.toIntOrZero
import com.privetec.android.speakerswire.views.GridLayoutManagerWrapper

class TriviaCashOutActivity : BaseActivity(), View.OnClickListener, View.OnTouchListener, PaymentModeSelectListener,
    PaymentGatewayListener {

    companion object

    private lateinit var cashoutVM: CashOutViewModel
    private lateinit var binding: CashOutBinding
    private lateinit var paymentAdapter: PaymentOptionAdapter
    /**
     * Set only in renderBalance, so it stays 0.0 until payment options arrive and any
     * minimum-amount check before then fails.
     */
    private var balance = 0.0
    private var currencyCode: String = ""
    private var gameType: String? = null
    /**
     * Filled from the options response or from the PaytmCashOutFlowActivity result;
     * checkAndProceed refuses to confirm while it is null or empty.
     */
    private var paymentNumber : String? = null
    private var countryCode : String? = null
    private lateinit var bottomSheet: CashOutConfirmSheet
    /**
     * Placeholder model until handlePaymentOptions applies the first option, so its
     * minTransactionAmount and position come from a default instance before that.
     */
    private var selectedPaymentMode: PaymentOptionModel = PaymentOptionModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.swAnalytics.screenEvents.trackOpen(getScreenName())
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trivia_cash_out)
        cashoutVM = ViewModelProviders.of(this)[CashOutViewModel::class.java]
        binding.setViewModel(cashoutVM)
        currencyCode = intent.getStringExtra("currency_code") ?: ""
        gameType = intent.getStringExtra("GAME_TYPE")
        // onResume issues the same refresh, so a fresh launch requests the data twice, once here
        // and once when the activity resumes.
        cashoutVM.refreshData(UserManager.getInstance().userId.toString(), currencyCode, gameType ?: "")
        setupPaymentAdapter()
        observePaymentOptions()
        observeTransaction()
        bindClickListeners()
        // Continues the cash-out tap. hasPackages is true only for WithPackagesData whose data
        // does not exceed balance, in the prod environment, e.g. data 50 with balance 100 gives
        // true and data 150 gives false.
        cashoutVM.packagesUiState.observe(this, Observer<UiState> {
            val hasPackages =
                (it is CashOutViewModel.WithPackagesData) && it.data <= balance && isProdEnvironment()
            checkAndProceed(hasPackages)
        })
    }

    private fun renderBalance(balanceModel: UserBalanceModel?) {
        if (balanceModel != null) {
            // Overwritten on every options response, so a refresh replaces the previous balance.
            balance = balanceModel.redeemableBalance.toDoubleOrZero()
            binding.balanceText.text = getString(
                R.string.amount_with_symbol, balance.toString(),
                balanceModel.currencyCode ?: ""
            )
        } else {
            // A response without a balance shows the generic error toast and closes the screen.
            showGenericError()
        }
    }

    private fun observeTransaction() {
        cashoutVM.transaction.observe(this, Observer { handleTransactionResult(it) }
        )
    }

    private fun openTransactionHistory() {
        startActivity(TransactionHistoryActivity.createIntent(this))
    }

    private fun handleTransactionResult(apiResponse: ApiResponse<Any>?) {
        // Clears the flag set in onPaymentModeSelected before looking at the result, so the progress state
        // never sticks.
        cashoutVM.transactionInProgress.set(false)
        // A non-empty message counts as failure and keeps the screen open with a toast. An empty
        // or null message, or a null response, closes the screen.
        apiResponse?.let {
            if (it.message?.isNotEmpty().orFalse()) {
                val message = (it.message ?: "")
                showToast(
                    message + " Transaction is failed"
                )
            } else {
                finish()
            }
        } ?: finish()
    }

    private fun bindClickListeners() {
        binding.closeButton.setOnClickListener(this)
        binding.cashOutButton.setOnClickListener(this)
        binding.container.setOnClickListener(this)
        // Request code 11 is the one onActivityResult checks to read the chosen number back.
        binding.paymentNumberInput.setOnClickListener {
            val intent = Intent(this, PaytmCashOutFlowActivity::class.java)
            startActivityForResult(intent, 11)
        }
        // Tapping the error text opens the transaction history screen.
        binding.errorText.setOnClickListener { openTransactionHistory() }
    }

    /**
     * Opens the same number-entry flow on finger up; returning false leaves the touch event
     * unconsumed.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            val intent = Intent(this, PaytmCashOutFlowActivity::class.java)
            startActivityForResult(intent, 11)
        }
        return false
    }

    private fun observePaymentOptions() {
        cashoutVM.paymentOptions.observe(
            this,
            Observer { apiResponse ->
                cashoutVM.paymentOptionsInProgress.set(false)
                if (apiResponse != null) {
                    handlePaymentOptions(apiResponse)
                } else {
                    showGenericError()
                }
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no data is ignored even when it reports RESULT_OK.
        if( data == null ) return
        if ( requestCode == 11 && resultCode == Activity.RESULT_OK ) {
            paymentNumber = data.getStringExtra("GET_PAYMENT_NUMBER")
            countryCode = data.getStringExtra("GET_COUNTRY_CODE")
            // The shown number is rebuilt from both extras, replacing what the options response
            // set.
            binding.paymentNumberSetText.text = "$countryCode $paymentNumber"
            showPaymentNumber()
        }
    }

    override fun onResume() {
        super.onResume()
        hideSystemUi()
        cashoutVM.refreshData(UserManager.getInstance().userId.toString(), currencyCode, gameType ?: "")
    }

    private fun handlePaymentOptions(apiResponse: ApiResponse<CashoutModel>) {
        val paymentOptions = apiResponse.data?.paymentOptions
        // With no gateways the balance is never rendered; a "no_gateway" sheet is shown with state
        // true instead.
        if (paymentOptions.isNullOrEmpty()) {
            showConfirmationSheet("no_gateway", "", state = true)
        } else {
            binding.paymentOptionsText.text = apiResponse.data?.infoMessage
            paymentAdapter.setItems(paymentOptions)
            countryCode = apiResponse.data?.countryCode
            if( countryCode.isNullOrEmpty() ) countryCode = "+91"
            paymentNumber = apiResponse.data?.paymentNumber
            updateLayoutManager(apiResponse)
            // The first option is checked and applied before any tap, so selectedPaymentMode is a
            // real option when cash-out is pressed; renderBalance runs first so balance is current
            // too.
            paymentOptions[0].checked = true
            renderBalance(apiResponse.data?.userBalance)
            applyPaymentMode(paymentOptions[0])
            // With no saved number the entry field is shown; otherwise the combined country code
            // and number label replaces it.
            if( apiResponse.data?.paymentNumber.isNullOrEmpty() ) {
                binding.paymentNumberInput.visibility = View.VISIBLE
                binding.paymentNumberSetText.visibility = View.GONE
            } else {
                showPaymentNumber()
                binding.paymentNumberSetText.text = "$countryCode $paymentNumber"
            }
        }
    }

    private fun showPaymentNumber() {
        // INVISIBLE keeps the field's space in the layout, while the label switches from GONE to
        // VISIBLE.
        binding.paymentNumberInput.visibility = View.INVISIBLE
        binding.paymentNumberSetText.visibility = View.VISIBLE
    }

    private fun showGenericError() {
        showToastRes(R.string.generic_error)
        finish()
    }

    private fun updateLayoutManager(apiResponse: ApiResponse<CashoutModel>?) {
        // Two columns when there is more than one option, e.g. 3 options give 2 columns and 1
        // option gives 1.
        val spanCount = if (apiResponse?.data?.paymentOptions?.size.toIntOrZero() > 1) 2 else 1
        binding.paymentOptionsList.layoutManager = GridLayoutManagerWrapper(this, spanCount)
    }

    private fun applyPaymentMode(paymentOption: PaymentOptionModel?) {
        if( paymentOption != null ) {
            Analytics.GamesEvents.trackSelected(getScreenName(), paymentOption.paymentGatewayName ?: "")
            selectedPaymentMode = paymentOption
            // The input type is reset to email text first, so a phone type from a previous gateway
            // does not carry over; only InputType.PhoneNumber switches it to phone entry.
            binding.paymentNumberInput.inputType =
                AndroidInputType.TYPE_CLASS_TEXT or AndroidInputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            if (paymentOption.inputType == InputType.PhoneNumber) {
                binding.paymentNumberInput.inputType = AndroidInputType.TYPE_CLASS_PHONE
            }
            binding.paymentNumberInput.hint = paymentOption.hintText
        }
    }

    private fun setupPaymentAdapter() {
        paymentAdapter = PaymentOptionAdapter(this, this)
        binding.paymentOptionsList.adapter = paymentAdapter
    }

    override fun onGatewaySelected(paymentOption: PaymentOptionModel) {
        if (paymentOption != null) {
            enterFullScreen()
            // The previously selected item is deselected by its position only when a different
            // item was tapped; reselecting the same item just applies it again.
            if (selectedPaymentMode.position != paymentOption.position) {
                paymentAdapter.deselectItem(selectedPaymentMode.position)
            }
            applyPaymentMode(paymentOption)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            binding.closeButton.id -> {
                Analytics.swAnalytics.screenEvents.trackClose(getScreenName())
                finish()
            }
            binding.cashOutButton.id -> {
                Analytics.GamesEvents.trackCashOut(getScreenName())
                // No transaction starts here; the packagesUiState observer in onCreate takes over
                // once packages are fetched.
                cashoutVM.fetchAllPackages()
            }
            // Tapping the background restores full-screen mode.
            binding.container.id -> enterFullScreen()
            else -> return
        }
    }

    private fun checkAndProceed(hasPackages: Boolean) {
        // The minimum check comes before the number check. With balance 40 and minimum "50" the
        // "error_state" sheet shows; with balance 60 and no number a toast shows; otherwise the
        // "cashout_confirmation" sheet shows.
        if (balance < selectedPaymentMode.minTransactionAmount.toDoubleOrZero()) {
            showConfirmationSheet("error_state", "", state = hasPackages)
        } else {
            if( paymentNumber.isNullOrEmpty()) {
                showToast(getString(R.string.cashout_details_missing))
            } else {
                showConfirmationSheet("cashout_confirmation", "", state = hasPackages)
            }
        }
    }

    /**
     * Built from the selected gateway id, the currency code taken from the intent, and the current
     * payment number.
     */
    private fun buildCashOutRequest(): TransactionModel {
        return TransactionModel(
            selectedPaymentMode.paymentGatewayId,
            currencyCode,
            paymentNumber
        )
    }

    private fun showConfirmationSheet(type: String, packageId: String, state: Boolean) {
        // Replaces bottomSheet on every call. onPaymentModeSelected dismisses only the most recent one.
        bottomSheet = CashOutConfirmSheet.newInstance(type, state, balance, selectedPaymentMode)
        bottomSheet.show(supportFragmentManager, CashOutConfirmSheet::class.java.name)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Hides the system UI again whenever the window regains focus and the activity is not in
        // immersive mode.
        if (hasFocus && !isImmersive()) {
            hideSystemUi()
        }
    }

    override fun getScreenName(): String {
        // Reads the extra again rather than the gameType field; a missing extra gives an empty
        // game type.
        val gameType = intent?.getStringExtra("GAME_TYPE")
        return getCashOutEventName(gameType ?: "")
    }

    override fun onPaymentModeSelected() {
        // bottomSheet is lateinit and only assigned by showConfirmationSheet, so this callback
        // requires a sheet to have been shown first.
        bottomSheet.dismiss()
        // Cleared again in handleTransactionResult when the transaction result arrives.
        cashoutVM.transactionInProgress.set(true)
        cashoutVM.doTransaction(buildCashOutRequest(), gameType ?: "")
    }
}
