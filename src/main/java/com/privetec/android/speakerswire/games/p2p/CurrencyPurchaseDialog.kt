/*
 * Shows a bottom sheet that counts down before buying a marketplace package, and the user can
 * cancel while it runs. newInstance stores the package id and both currency unit types in the
 * arguments. onActivityCreated starts a PurchaseCountdownTimer that fills the progress bar and,
 * when it finishes, calls startPurchase, which asks PackagePurchaseViewModel to buy and observes
 * its state. onTransactionStateChange turns success or a custom error into UI through
 * handleUiState, logs an analytics event, pauses, then dismisses. Cancelling logs a cancellation
 * instead, and dismiss always stops the timer.
 */
package com.privetec.android.speakerswire.games.p2p

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.databinding.CancelDialogBinding
import com.privetec.android.speakerswire.games.liveGameDashboard.util.ActionResult
import com.privetec.android.speakerswire.games.liveGameDashboard.viewmodel.PackagePurchaseViewModel
import com.privetec.android.speakerswire.games.p2p.model2.MarketplacePackageUIModel
import com.privetec.android.speakerswire.helper.BaseBottomSheetDialogFragment
import com.privetec.android.speakerswire.models.state.UiState
import com.privetec.android.speakerswire.util.delayOnIO
import com.privetec.android.speakerswire.util.firstNonNull
import kotlinx.coroutines.launch

class CurrencyPurchaseDialog : BaseBottomSheetDialogFragment() {

    /**
     * Total countdown length in milliseconds; onTick also uses it as the scale for the 0 to 100
     * progress.
     */
    private val autoDismissDelayMillis = 4000L
    private lateinit var binding: CancelDialogBinding
    /**
     * The ViewModel is scoped to this fragment and is only created the first time it is used.
     */
    private val viewModel by lazy { ViewModelProviders.of(this).get(PackagePurchaseViewModel::class.java) }
    private var countDownTimer: CountDownTimer? = null

    companion object {
        /**
         * items.first() throws if the package has no items, so at least one is required.
         */
        fun newInstance(item: MarketplacePackageUIModel): CurrencyPurchaseDialog {
            return CurrencyPurchaseDialog().apply {
                arguments = Bundle().apply {
                    putString("packageId", item.packageId)
                    putString("currencyPaid", item.costUnit.unitType)
                    putString("currencyEarned", item.items.first().unitType)
                }
            }
        }
    }

    override fun getTheme(): Int = R.style.BaseBottomSheetDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.item_purchase, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Idle falls into the else branch of handleUiState, which shows the cancel button with the
        // in-progress text.
        handleUiState(ActionResult.Idle)
        // Without arguments there is no package to buy, so the sheet closes at once and no timer
        // starts.
        arguments?.let {
            // The timer ticks every 200 ms over the 4000 ms delay.
            countDownTimer = PurchaseCountdownTimer(it, autoDismissDelayMillis, 200)
            countDownTimer?.start()
            binding.cancelView.setOnClickListener { logPurchaseAndDismiss() }
        } ?: dismiss()
    }

    inner class PurchaseCountdownTimer(private val bundle: Bundle,
                                       millisInFuture: Long,
                                       countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            val totalProgress = 100
            // With 100 steps each percent is 40 ms; with 1000 ms left, (4000 - 1000) / 40 gives
            // 75.
            val timeUnit = autoDismissDelayMillis / totalProgress
            val progress = ((autoDismissDelayMillis - millisUntilFinished) / timeUnit).toInt()
            binding.progressBar.progress = progress
        }

        override fun onFinish() {
            cancel()
            // The last tick can arrive before zero, so the bar is set to full here explicitly.
            binding.progressBar.progress = 100
            startPurchase(bundle.getString("packageId"))
        }
    }

    private fun logPurchaseAndDismiss() {
        arguments?.let {
            Analytics.P2PMarketplaceEvents.trackTransactionCancelled(it.getString("packageId"), it.getString("currencyPaid"),
                it.getString("currencyEarned"))
        }
        dismiss()
    }

    /**
     * Every dismiss path, including the ones after a result, goes through here, so the timer is
     * cancelled and cannot start a purchase later.
     */
    override fun dismiss() {
        super.dismiss()
        countDownTimer?.cancel()
    }

    /**
     * Receives the package id from the timer. Without a context the request is skipped but the
     * observer is still added, and each call registers another observer.
     */
    fun startPurchase(contestId: String) {
        handleUiState(ActionResult.Loading)
        context?.let {
            viewModel.purchasePackage(it, contestId, false)
        }
        viewModel.state.observe(this, Observer {
            onTransactionStateChange(it)
        })

    }

    private fun onTransactionStateChange(uiState: UiState) {
        // Runs in a coroutine on scope so the pauses before dismiss wait inside it.
        scope.launch {
            when (uiState) {
                is PackagePurchaseViewModel.WithTransactionData -> {
                    val transactionId = uiState.data.transactionId
                    context?.let { context ->
                        val successMessage = uiState.data.statusMessage.firstNonNull(context.getString(R.string.transaction_completed))
                        handleUiState(ActionResult.SUCCESSED(successMessage))
                        arguments?.let {
                            Analytics.P2PMarketplaceEvents.trackTransactionSuccess(it.getString("packageId"), it.getString("currencyPaid"),
                                it.getString("currencyEarned"), transactionId)
                        }
                        // The success result stays on screen for 2000 ms before closing, while
                        // failures wait 1000 ms; states other than these two are ignored.
                        delayOnIO(2000)
                        dismiss()
                    }
                }
                is UiState.Failure.CustomError -> {
                    val message = uiState.msg
                    handleUiState(ActionResult.FAILED(message))
                    arguments?.let {
                        Analytics.P2PMarketplaceEvents.trackTransactionFail(it.getString("packageId"), it.getString("currencyPaid"),
                            it.getString("currencyEarned"), message)
                    }
                    delayOnIO(1000)
                    dismiss()
                }
                else -> {}
            }
        }
    }

    /**
     * Maps a result onto the sheet's text, icon and visibilities; success and failure both hide
     * cancel and show the coloured circle.
     */
    private fun handleUiState(result: ActionResult) {
        when (result) {
            is ActionResult.Loading -> {
                binding.progressText.setText(R.string.perform_transaction)
                binding.cancel.visibility = View.INVISIBLE
            }
            is ActionResult.SUCCESSED -> {
                binding.crossIcon.setImageResource(R.drawable.ic_tick_svg)
                binding.progressText.text = result.successMessage
                binding.cancel.visibility = View.INVISIBLE
                // requireContext throws if the fragment is no longer attached.
                binding.cross.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle_gradient_green)
                binding.cross.visibility = View.VISIBLE
            }
            is ActionResult.FAILED -> {
                binding.crossIcon.setImageResource(R.drawable.ic_cross)
                binding.progressText.text = result.errorMessage
                binding.cancel.visibility = View.INVISIBLE
                binding.cross.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle_gradient_red)
                binding.cross.visibility = View.VISIBLE
            }
            else -> {
                // Idle and any other result restore the in-progress text and make cancel visible
                // again.
                binding.progressText.setText(R.string.perform_transaction)
                binding.cancel.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
