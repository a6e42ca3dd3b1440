/*
 * Shows a grid of marketplace packages alongside the user's gem and coin balances and a cash-out
 * balance, and routes each package tap to a purchase flow. Package data arrives through the view
 * model's packages LiveData, which both fills the adapter and drives renderUiState. The cash-out
 * balance comes from triviaLiveData, and the gem and coin balances come from the wallet DAO's
 * LiveData. The walletBalance field is first read from the fragment arguments and later replaced
 * by the trivia result. The adapter is lazy, so it copies openingActivity and walletBalance at
 * first access; later changes to those fields do not reach it.
 */
package com.privetec.android.speakerswire.games.p2p

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.databinding.MarketplaceBaseBinding
import com.privetec.android.speakerswire.games.liveGameDashboard.countdown.getBalanceForCurrency
import com.privetec.android.speakerswire.games.liveGameDashboard.countdown.parseVirtualBalance
import com.privetec.android.speakerswire.games.liveGameDashboard.dialog.InsufficientCurrencyDialog
import com.privetec.android.speakerswire.games.livegames.landing.GameLandingNavigator
import com.privetec.android.speakerswire.games.p2p.adapter.MarketplaceAdapter as MarketplacePackagesAdapter
import com.privetec.android.speakerswire.games.p2p.model2.MarketplacePackageUIModel
import com.privetec.android.speakerswire.games.p2p.model2.VirtualBalanceUiModel
import com.privetec.android.speakerswire.models.state.UiState
import com.privetec.android.speakerswire.models.trivia.UserBalanceModel
import com.privetec.android.speakerswire.payment.SelectPaymentMethodBottomSheetDialog
import com.privetec.android.speakerswire.ui.base.BaseFragment
import com.privetec.android.speakerswire.util.Utility
import com.privetec.android.speakerswire.util.formatNumber
import com.privetec.android.speakerswire.util.runIfLoggedIn
import com.privetec.android.speakerswire.util.toDoubleOrZero
import com.privetec.android.speakerswire.views.Listener
import com.privetec.android.speakerswire.views.NoInternetConnectionView

class P2PMarketplaceFragment : BaseFragment(), PackageClickListener, Listener {

    private lateinit var binding: MarketplaceBaseBinding
    private lateinit var viewModel: MarketPlaceViewModel
    private var virtualBalance: VirtualBalanceUiModel? = null
    private lateinit var paymentDialog: SelectPaymentMethodBottomSheetDialog
    /**
     * Taken from the application singleton when the fragment is constructed, not when its view is
     * created.
     */
    private val walletDao = SpeakerswireApplication.instance.appDatabase.walletDao()


    /**
     * Stays null until triviaLiveData delivers a user balance; showPaymentDialog uses it to choose
     * between the payment sheet and the purchase sheet.
     */
    private var wallet: UserBalanceModel? = null

    /**
     * Starts at 0.0, is then set from the WALLET_BALANCE argument in initViews, and is overwritten
     * with the redeemable balance once the trivia result arrives.
     */
    private var walletBalance: Double = 0.0

    private var openingActivity: String? = null

    /**
     * First accessed in setupRecyclerView, after initViews has set both fields, so the adapter
     * receives the argument values rather than the later redeemable balance.
     */
    private val adapter by lazy { MarketplacePackagesAdapter(this, openingActivity, walletBalance) }

    override fun getScreenName(): String = "P2PMarketplace"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Analytics.P2PMarketplaceEvents.trackMarketPageOpen()
        binding = DataBindingUtil.inflate<MarketplaceBaseBinding>(inflater, R.layout.fragment_p2p_marketplace, container, false)
        return binding.root
    }

    override fun initViews() {
        // Must run before setupRecyclerView touches the lazy adapter, or the adapter would capture
        // the initial 0.0 and null.
        walletBalance = arguments?.getDouble("WALLET_BALANCE").toDoubleOrZero()
        openingActivity = arguments?.getString("FLAG_OPENING_ACTIVITY")
        // Scoped to this fragment, so fetchTrivia is requested again each time initViews runs on
        // the same view model instance.
        viewModel = ViewModelProviders.of(this).get(MarketPlaceViewModel::class.java).apply {
            fetchTrivia(UserManager.getInstance().userId.toString(), "", "")
            // Only WithPackagesData pushes rows into the adapter; every other state just changes
            // which views are visible.
            packages.observe(this@P2PMarketplaceFragment, Observer {
                when (it) {
                    is MarketPlaceViewModel.WithPackagesData -> {
                        adapter.setPackages(it.data)
                        renderUiState(it)
                    }
                    else -> renderUiState(it)
                }
            })
        }


        // When parseVirtualBalance yields null, the previously shown gem and coin counts and
        // virtualBalance are left unchanged.
        walletDao.observeWallets().observe(this, Observer {
            it.parseVirtualBalance()?.let { balanceUiModel ->
                setVirtualBalance(balanceUiModel)
            }
        })

        // Skipped for logged-out users, so no balance request is sent for them.
        runIfLoggedIn {
            viewModel.getUserBalance(UserManager.getInstance().userId.toInt())
        }

        binding.run {
            noInternetView.apply {
                setOnRetryListener(this@P2PMarketplaceFragment)
                hideCloseButton()
            }
            // Clicks are handled by onClick, which acts only when the clicked view's id is
            // close_iv.
            iconView.setOnClickListener(this@P2PMarketplaceFragment)

            subtitleText.setOnClickListener {
                GameLandingNavigator.openP2PTransaction(requireActivity())
            }
            captionText.setOnClickListener {
                GameLandingNavigator.openP2PTransaction(requireActivity())
            }
            // Pull-to-refresh reloads the package list only; neither the trivia nor the user
            // balance is fetched again.
            swipeRefreshLayout.setOnRefreshListener { loadContent() }
        }



        loadContent()

        observeTriviaResult()
        setupRecyclerView()
    }

    private fun setWallet(wallet: UserBalanceModel?) {
        wallet?.let {
            this.wallet = it
            // Updates the field and the title only; the adapter keeps the balance it captured when
            // it was created.
            walletBalance = it.redeemableBalance.toDoubleOrZero()
            // Uses the Double's default string form, so a balance of 10 is shown as "10.0".
            binding.titleText.text = getString(R.string.cash_out_balance, "$walletBalance")

        } ?: run {
            // Handle error state if wallet is null
            showErrorState()
        }
    }

    private fun showErrorState() {
        // A missing wallet is displayed as a network error, not as a server error.
        renderUiState(UiState.Failure.NetworkError)
    }
    private fun observeTriviaResult() {
        viewModel.run {
            triviaLiveData.observe(this@P2PMarketplaceFragment, Observer {
                // Cleared on every emission, including a null one, before the wallet is applied.
                loading.set(false)

                if (it != null)
                    setWallet(it.data?.userBalance)
                else
                    showErrorState()
            })
        }
    }

    private fun setupRecyclerView() {
        val spanCount = 3
        val layoutManager = GridLayoutManager(context, spanCount)
        // Header items take the whole row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With 3 columns, a header row spans all 3 spans and every other item takes 1, so
                // three packages share a row.
                return if (adapter.isHeaderPosition(position)) layoutManager.spanCount else 1
            }
        }

        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            this.adapter = this@P2PMarketplaceFragment.adapter
            val itemSpacing = this@P2PMarketplaceFragment.resources.getDimension(R.dimen.marketplace_item_spacing).toInt()
            // The same spanCount is passed to the decoration so spacing matches the column layout.
            addItemDecoration(GridSpacingDecoration(itemSpacing, spanCount))
        }



    }

    override fun onClick(view: View) {
        // Views other than close_iv are ignored; the back press happens before the close event is
        // tracked.
        if (view.id == R.id.close_iv) {
            activity?.onBackPressed()
            Analytics.P2PMarketplaceEvents.trackMarketPlaceClosed()
        }
    }

    private fun setVirtualBalance(balance: VirtualBalanceUiModel) {
        binding.run {
            // Gems are shown in captionText and coins in subtitleText; tapping either one opens
            // the P2P transaction screen.
            captionText.text = formatNumber(balance.gems)
            subtitleText.text = formatNumber(balance.coins)
        }
        virtualBalance = balance
    }

    override fun onRetry() {
        // refresh the data
        loadContent()
    }

    private fun loadContent() {

        // When offline, the method returns before the fetch, so no request is made and the
        // no-internet view is shown.
        if (!Utility.isOnline) {
            renderUiState(UiState.Failure.NetworkError)
            return
        }
        // Shows the progress bar and hides the list until the packages LiveData emits.
        renderUiState(UiState.Idle)
        viewModel.fetchAllPackages()
    }

    /**
     * Each branch sets every panel's visibility explicitly, so the result does not depend on the
     * previous state. Success.Loading must stay ahead of Success; if the order were swapped, the
     * general Success branch would catch it first.
     */
    private fun renderUiState(state: UiState) {
        when (state) {
            is UiState.Idle -> {
                binding.run {
                    stateView.visibility = View.GONE
                    progressBar.visibility = View.VISIBLE
                    swipeRefreshLayout.isRefreshing = false
                    recyclerView.visibility = View.GONE
                    noInternetView.visibility = View.GONE
                    emptyLayout.visibility = View.GONE
                }
            }

            is UiState.Success.Loading -> {
                // Leaves emptyLayout as it was, unlike the other states.
                binding.run {
                    stateView.visibility = View.VISIBLE
                    recyclerView.visibility = View.GONE
                    swipeRefreshLayout.isRefreshing = false
                    progressBar.visibility = View.GONE
                    noInternetView.visibility = View.GONE
                }
            }

            is UiState.Success -> {
                binding.run {
                    stateView.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                    swipeRefreshLayout.isRefreshing = false
                    progressBar.visibility = View.GONE
                    noInternetView.visibility = View.GONE
                    emptyLayout.visibility = View.VISIBLE
                }
            }

            is UiState.Failure.Unknown -> {
                binding.run {
                    stateView.visibility = View.GONE
                    noInternetView.run {
                        setMode(NoInternetConnectionView.ERROR_SERVER)
                        visibility = View.VISIBLE
                    }
                    progressBar.visibility = View.GONE
                    recyclerView.visibility = View.GONE
                    swipeRefreshLayout.isRefreshing = false
                    emptyLayout.visibility = View.GONE
                }
            }

            is UiState.Failure.NetworkError -> {
                binding.run {
                    stateView.visibility = View.GONE
                    noInternetView.run {
                        setMode(NoInternetConnectionView.NO_INTERNET_CONNECTION)
                        visibility = View.VISIBLE
                    }
                    progressBar.visibility = View.GONE
                    recyclerView.visibility = View.GONE
                    swipeRefreshLayout.isRefreshing = false
                    emptyLayout.visibility = View.GONE
                }
            }
            else -> {}
        }
    }

    /**
     * If virtualBalance has not arrived yet, every package, cash packages included, goes straight
     * to the purchase sheet. Example for CASH with walletBalance 40: a cost of 30 opens the
     * payment dialog, and a cost of 50 opens the purchase sheet.
     */
    override fun onPackageClick(item: MarketplacePackageUIModel) {
        virtualBalance?.run {
            if (item.costUnit.unitType == "CASH") {
                // Returning from inside run exits onPackageClick, so cash packages never reach the
                // currency balance check below.
                return if (item.costUnit.unitValue <= walletBalance) {
                    showPaymentDialog(item)
                } else {
                    showPurchaseSheet(item,false)
                }
            }
            // Non-cash packages compare their cost against the balance for their own currency
            // type; for example, a cost of 100 gems against 80 gems held opens the
            // insufficient-currency dialog.
            if (getBalanceForCurrency(item.costUnit.unitType, this) < item.costUnit.unitValue) {
                InsufficientCurrencyDialog.create(item.costUnit.unitType).apply {
                    show(this@P2PMarketplaceFragment.childFragmentManager, javaClass.simpleName)
                }
            } else {
                showPurchaseSheet(item, false)
            }
        } ?: kotlin.run {
            showPurchaseSheet(item, false)
        }
    }


    private fun showPurchaseSheet(model: MarketplacePackageUIModel, skipBalanceCheck: Boolean) {
        // Reads the first item's unit type, so model.items must be non-empty; first() throws
        // NoSuchElementException on an empty list.
        Analytics.P2PMarketplaceEvents.trackTransactionInitiated(model.packageId, model.costUnit.unitType, model.items.first().unitType)
        CurrencyPurchaseDialog.newInstance(model).apply {
            show(this@P2PMarketplaceFragment.childFragmentManager, javaClass.simpleName)
        }
    }


    private fun showPaymentDialog(model: MarketplacePackageUIModel) {
        // Without a loaded wallet, a cash package that passed the balance check falls back to the
        // purchase sheet.
        if (wallet != null) {
            paymentDialog = SelectPaymentMethodBottomSheetDialog.newInstance(model, openingActivity, walletBalance)
            paymentDialog.show(childFragmentManager, paymentDialog.javaClass.simpleName)
        } else {
            showPurchaseSheet(model, false)
        }
    }

    companion object {
        /**
         * These keys must match the ones read in initViews, or walletBalance and openingActivity
         * fall back to their missing-argument values.
         */
        fun newInstance(openingActivity: String, walletBalance: Double) = P2PMarketplaceFragment().apply {
            arguments = Bundle().apply {
                putString("FLAG_OPENING_ACTIVITY", openingActivity)
                putDouble("WALLET_BALANCE", walletBalance)
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }


}
