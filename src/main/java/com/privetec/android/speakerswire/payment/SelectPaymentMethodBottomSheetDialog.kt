/*
 * Shows a bottom sheet for paying for a marketplace package with the wallet or with the other
 * payment button, then reports the result to the host activity. newInstance stores the package id,
 * both currency types, the caller tag, the wallet balance and the cost in the fragment arguments.
 * A tap reads the package id back and calls purchasePackage, which subscribes to the view model's
 * state before it starts the purchase. A transaction-data state or a custom-error state dismisses
 * the sheet, builds a result bundle for the host's ResultCallback, and then logs an analytics
 * event.
 */
package com.privetec.android.speakerswire.payment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics.P2PMarketplaceEvents
import com.privetec.android.speakerswire.databinding.PaymentMethodBaseBinding
import com.privetec.android.speakerswire.games.liveGameDashboard.viewmodel.PackagePurchaseViewModel
import com.privetec.android.speakerswire.games.p2p.model2.MarketplacePackageUIModel
import com.privetec.android.speakerswire.helper.BaseBottomSheetDialogFragment
import com.privetec.android.speakerswire.models.state.UiState
import com.privetec.android.speakerswire.ui.listeners.ResultCallback
import kotlinx.coroutines.launch

class SelectPaymentMethodBottomSheetDialog : BaseBottomSheetDialogFragment(),
    View.OnClickListener {

    override fun getTheme(): Int = R.style.SelectPaymentBottomSheetDialogTheme

    companion object {

        /**
         * Packs everything the later result bundles and analytics events need into arguments, so
         * the sheet keeps this data when Android recreates the fragment.
         */
        fun newInstance(
            item: MarketplacePackageUIModel,
            navigatingActivity: String?,
            walletBalance: Double
        ): SelectPaymentMethodBottomSheetDialog {

            val fragment = SelectPaymentMethodBottomSheetDialog()
            val args = Bundle()
            args.putString("packageId", item.packageId)
            args.putString("currencyPaid", item.costUnit.unitType)
            // Requires item.items to be non-empty, because first() throws on an empty list.
            args.putString("currencyEarned", item.items.first().unitType)
            args.putString("navigating_activity", navigatingActivity)
            args.putDouble("wallet_balance", walletBalance)
            args.putDouble("package_cost", item.costUnit.unitValue)
            fragment.arguments = args

            return fragment
        }
    }

    private lateinit var aListener: ResultCallback
    private lateinit var binding: PaymentMethodBaseBinding

    /**
     * The view model is created on first use and is scoped to this fragment, so it lasts only as
     * long as the sheet.
     */
    private val viewModel: PackagePurchaseViewModel by lazy {
        ViewModelProviders.of(this).get(PackagePurchaseViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_paymet_method, container, false)
        return binding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindClickListeners()
        // Only the exact caller tag "TRIVIA_CASHOUT_ACTIVITY" hides the other payment button and
        // the wallet text and shows the wallet button instead. A missing tag or any other tag
        // leaves the layout's default visibility.
        arguments?.getString("navigating_activity")?.let { activity ->
            if (activity == "TRIVIA_CASHOUT_ACTIVITY") {
                binding.paytmButton.visibility = View.GONE
                binding.swooWalletText.visibility = View.GONE
                binding.swooWalletButton.visibility = View.VISIBLE
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement ResultCallback, or attaching fails with ClassCastException; this
        // guarantees aListener is set before any result is delivered.
        if (context is ResultCallback) {
            aListener = context
        } else {
            throw ClassCastException("The Activity Using This Fragment must implement FragmentInteractionListener")
        }
    }

    private fun bindClickListeners() {
        binding.paytmButton.setOnClickListener(this)
        binding.swooWalletText.setOnClickListener(this)
        binding.swooWalletButton.setOnClickListener(this)
        binding.closeImage.setOnClickListener { dismiss() }
    }

    /**
     * Both wallet views share one branch and pass true. If the arguments are missing, the sheet is
     * dismissed and no purchase starts.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            binding.paytmButton.id -> {
                val args = arguments
                if (args == null) {
                    dismiss()
                } else {
                    purchasePackage(args.getString("packageId"), false)
                }
            }
            binding.swooWalletText.id, binding.swooWalletButton.id -> {
                val args = arguments
                if (args == null) {
                    dismiss()
                } else {
                    purchasePackage(args.getString("packageId"), true)
                }
            }
        }
    }

    fun purchasePackage(contestId: String, isSwooWallet: Boolean) {

        // Each tap registers a new observer lambda, so the earlier ones are removed first;
        // otherwise one state change would send several results and analytics events.
        viewModel.state.removeObservers(this)
        viewModel.state.observe(this, Observer {
            onTransactionStateChange(it)
        })

        // If the fragment is detached and context is null, no purchase starts, but the observer
        // set up above stays registered.
        context?.let {
            viewModel.purchasePackage(it, contestId, isSwooWallet)
        }
    }

    private fun onTransactionStateChange(state: UiState) {
        // The handling runs in a coroutine on the inherited scope; any other UiState, such as
        // loading, falls through to the empty else branch.
        scope.launch {
            when (state) {

                is PackagePurchaseViewModel.WithTransactionData -> {
                    dismiss()
                    val status = state.data.transactionId
                    // The result and the success event are sent only while a context is still
                    // available.
                    if (context != null) {
                        val bundle = Bundle()
                        bundle.putString("TRANSACTION_SUCCESS", state.data.statusMessage)
                        arguments?.let { args ->
                            bundle.putString("FLAG_OPENING_ACTIVITY", args.getString("navigating_activity"))
                            // The new balance is the stored balance minus the package cost; for
                            // example, 500.0 − 120.0 gives 380.0. A missing key reads as 0.0.
                            bundle.putDouble("WALLET_BALANCE", args.getDouble("wallet_balance") - args.getDouble("package_cost"))
                        }
                        aListener.onResult(bundle, "TRANSACTION_SUCCESS")
                        arguments?.let {
                            P2PMarketplaceEvents.trackTransactionSuccess(it.getString("packageId"), it.getString("currencyPaid"), it.getString("currencyEarned"), status)
                        }
                    }
                }

                is UiState.Failure.CustomError -> {
                    dismiss()
                    val message = state.msg
                    val bundle = Bundle()
                    bundle.putString("TRANSACTION_FAILURE", message)
                    arguments?.let { args ->
                        bundle.putString("FLAG_OPENING_ACTIVITY", args.getString("navigating_activity"))
                        // On failure no money was spent, so the original balance is passed on
                        // unchanged.
                        bundle.putDouble("WALLET_BALANCE", args.getDouble("wallet_balance"))
                    }
                    aListener.onResult(bundle, "TRANSACTION_FAILURE")
                    arguments?.let {
                        P2PMarketplaceEvents.trackTransactionFail(it.getString("packageId"), it.getString("currencyPaid"), it.getString("currencyEarned"), message)
                    }
                }

                else -> {}
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
