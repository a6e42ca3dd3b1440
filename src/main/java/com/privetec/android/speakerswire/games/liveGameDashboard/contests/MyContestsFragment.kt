/*
 * Shows the user's current and expired contests in one list, with progress, state, error and
 * no-internet views and a dismissible FAQ header. initViews observes the view model's combined
 * current and expired states and sends the data to the shared adapter. It also passes the chosen
 * UiState to applyUiState, which sets every view's visibility for that state. Refreshes all go
 * through refreshContests, which checks connectivity before asking the view model for items.
 * binding is set in onCreateView, and initViews reads it, so onCreateView must run first.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.contests

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.databinding.RecyclerStateBaseBinding
import com.privetec.android.speakerswire.games.liveGameDashboard.adapter.ContestListAdapter as MyContestsListViewAdapter
import com.privetec.android.speakerswire.games.liveGameDashboard.countdown.buildKnowMoreText
import com.privetec.android.speakerswire.games.liveGameDashboard.countdown.openContest
import com.privetec.android.speakerswire.games.liveGameDashboard.countdown.openContestFaq
import com.privetec.android.speakerswire.games.liveGameDashboard.countdown.getFaqVisibilityStatus as shouldShowStickyFaqTile
import com.privetec.android.speakerswire.games.liveGameDashboard.uimodel.ContestUIModel
import com.privetec.android.speakerswire.games.liveGameDashboard.viewmodel.MyContestsViewModel
import com.privetec.android.speakerswire.games.p2p.winner.activity.ContestWinnerActivity
import com.privetec.android.speakerswire.models.ContestInfo
import com.privetec.android.speakerswire.models.state.UiState
import com.privetec.android.speakerswire.ui.base.BaseFragment
import com.privetec.android.speakerswire.util.AppPreferences
import com.privetec.android.speakerswire.util.Utility
import com.privetec.android.speakerswire.util.combineWith
import com.privetec.android.speakerswire.views.Listener
import com.privetec.android.speakerswire.views.NoInternetConnectionView
import kotlinx.coroutines.launch

/**
 * Implements Listener so the no-internet view can call onRetry.
 */
class MyContestsFragment : BaseFragment(), Listener {

    companion object {
        fun newInstance() = MyContestsFragment()
    }

    /**
     * Used both as the screen name and as the tab label in card-click analytics.
     */
    private val tabName = "MyContests"

    private lateinit var binding: RecyclerStateBaseBinding
    private lateinit var viewModel: MyContestsViewModel
    /**
     * Stays 0 until the first current-contests data arrives, then holds the time of the latest
     * delivery.
     */
    private var lastUpdateTime = 0L

    /**
     * A fragment property rather than a view property, so one adapter is created on first access
     * and reused for the fragment's lifetime.
     */
    private val adapterLazy = lazy { MyContestsListViewAdapter() }

    override fun getScreenName() = tabName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to container, because the fragment system adds the returned
        // root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_contests, container, false)
        return binding.root
    }

    override fun initViews() {
        // Scoped to this fragment, so the same view model instance is returned for this fragment
        // across configuration changes.
        viewModel = ViewModelProviders.of(this).get(MyContestsViewModel::class.java)
        // Pairs the current contests state with the expired contests state
        viewModel.contests.combineWith(viewModel.contestsWithItems).observe(viewLifecycleOwner,
            Observer<Pair<UiState, UiState>> { (currentState, expiredState) ->
                if (currentState is MyContestsViewModel.WithContestsData) {
                    // The timestamp is taken just before setData, so the adapter gets the moment
                    // this data arrived.
                    lastUpdateTime = System.currentTimeMillis()
                    adapterInstance.setData(lastUpdateTime, currentState.data)
                    applyUiState(currentState)
                    if (expiredState is MyContestsViewModel.WithContestsData)
                        adapterInstance.setExpiredData(expiredState.data)
                } else if (currentState !is MyContestsViewModel.WithContestsData && expiredState is MyContestsViewModel.WithContestsData) {
                    adapterInstance.setExpiredData(expiredState.data)
                    applyUiState(expiredState)
                } else {
                    applyUiState(currentState)
                }
            })
        // observeForever is not tied to the view lifecycle, so it is paired with removeObserver in
        // onDestroy; each emission runs a full refresh through onRetry.
        viewModel.contestsLiveData.observeForever(contestsObserver)
        binding.noInternetView.setOnRetryListener(this)
        binding.noInternetView.hideCloseButton()
        // applyUiState resets isRefreshing in every handled state, which stops the swipe spinner
        // once the refresh settles.
        binding.swipeRefreshLayout.setOnRefreshListener { refreshContests() }

        // Starts the first load; results come back through the combined observer above, not
        // through a return value.
        refreshContests()

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapterInstance

        adapterInstance.setOnItemClickListener(object : MyContestsListViewAdapter.ContestClickListener {
            override fun onTimerFinished(contest: ContestUIModel) {
                // Requests the items again directly, skipping the connectivity check and the Idle
                // state that refreshContests applies.
                viewModel.getGameTypeListItems()
            }

            override fun onHintClick(context: Context, contest: ContestUIModel) {
                showParticipants(contest)
            }

            override fun onContestClick(context: Context, contest: ContestUIModel) {
                openContestDetails(contest)
            }
        })

        adapterInstance.setOnExpiredItemClickListener(object : MyContestsListViewAdapter.ExpiredContestClickListener {
            override fun onExpiredContestClick(context: Context, contest: ContestUIModel) {
                // The event is logged before navigating, so it is recorded for every expired-card
                // tap.
                Analytics.ContestCardEvents.trackContestCardClicked(
                    tabName,
                    contest.contestType,
                    contest.contestId,
                    contest.entryFee.unitType,
                    contest.reward.unitType,
                    contest.statusText,
                    contest.entryFeeLabel
                )

                // Opens the winner screen for the tapped expired contest with the user's score.
                ContestWinnerActivity.launch(
                    requireContext(),
                    contest,
                    contest.userScore,
                    true
                )
            }

            override fun onExpiredHintClick(context: Context, contest: ContestUIModel) {
                showParticipants(contest)
            }

        })

        binding.listViewModel.rootLayout.setOnClickListener {
            // The header tap opens the contest FAQ for this tab.
            openContestFaq(this, "TOP", "MyContestsTab")
        }

        binding.listViewModel.faqCrossIv.setOnClickListener {
            hideFaqHeader()
        }
        setFaqText()
    }

    private fun setFaqText() {
        binding.listViewModel.faqTv.text = buildKnowMoreText(binding.root.context)
    }

    /**
     * When prizePerHead is empty the tap does nothing; the sheet is tagged with its class name in
     * the fragment manager.
     */
    private fun showParticipants(contest: ContestUIModel) = with(contest) {
        if (prizePerHead.isNotEmpty()) {
            val sheet = RewardBreakupSheet.newInstance(prizePerHead)
            sheet.show(requireFragmentManager(), RewardBreakupSheet::class.java.name)
        }
    }

    /**
     * The emitted list, even if null, is ignored; any change simply triggers a refresh.
     */
    private val contestsObserver = object : Observer<List<ContestInfo>> {
        override fun onChanged(contests: List<ContestInfo>?) {
            onRetry()
        }
    }

    /**
     * This runs for the retry action on the no-internet view and for every contestsLiveData
     * emission.
     */
    override fun onRetry() = refreshContests()

    private fun refreshContests() {
        // When offline, this shows the no-internet state and returns before any view model call.
        if (!Utility.isOnline) {
            applyUiState(UiState.Failure.NetworkError)
            return
        }
        // Idle hides everything but the progress bar while the request runs.
        applyUiState(UiState.Idle)
        viewModel.getGameTypeListItems()
    }

    /**
     * A null contest makes this return null without opening anything.
     */
    private fun openContestDetails(contest: ContestUIModel?) = contest?.let {
        openContest(requireContext(), contest, getScreenName())
    }

    private fun applyUiState(newState: UiState) {
        // Branch order matters: Success.Loading is matched before the general Success branch, and
        // when takes the first branch that matches.
        when (newState) {
            is UiState.Idle -> {
                binding.stateView.visibility = View.GONE
                binding.progressBar.visibility = View.VISIBLE
                binding.swipeRefreshLayout.isRefreshing = false
                binding.recyclerView.visibility = View.GONE
                binding.noInternetView.visibility = View.GONE
                binding.listViewModel.rootLayout.visibility = View.GONE
            }
            is UiState.Success.Loading -> {
                binding.stateView.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
                binding.swipeRefreshLayout.isRefreshing = false
                binding.progressBar.visibility = View.GONE
                binding.noInternetView.visibility = View.GONE
                binding.listViewModel.rootLayout.visibility = View.GONE
            }
            is UiState.Success -> {
                binding.stateView.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                binding.swipeRefreshLayout.isRefreshing = false
                // The FAQ header is decided in a coroutine, so it may appear after the other views
                // have already switched. The key checked is the one hideFaqHeader sets to false.
                getLifecycleHelper().launch {
                    if (shouldShowStickyFaqTile("show_p2p_sticky_faq_header_my_contests")) {
                        binding.listViewModel.rootLayout.visibility = View.VISIBLE
                        binding.listViewModel.faqCrossIv.visibility = View.VISIBLE
                    } else
                        binding.listViewModel.rootLayout.visibility = View.GONE
                }
                binding.progressBar.visibility = View.GONE
                binding.noInternetView.visibility = View.GONE
            }
            is UiState.Failure.Unknown -> {
                binding.stateView.visibility = View.GONE
                binding.noInternetView.setMode(NoInternetConnectionView.ERROR_SERVER)
                binding.noInternetView.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
                binding.swipeRefreshLayout.isRefreshing = false
                binding.listViewModel.rootLayout.visibility = View.GONE
            }
            is UiState.Failure.NetworkError -> {
                binding.stateView.visibility = View.GONE
                binding.noInternetView.setMode(NoInternetConnectionView.NO_INTERNET_CONNECTION)
                binding.noInternetView.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
                binding.swipeRefreshLayout.isRefreshing = false
                binding.listViewModel.rootLayout.visibility = View.GONE
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the observeForever call in initViews.
        viewModel.contestsLiveData.removeObserver(contestsObserver)
    }

    private fun hideFaqHeader() {
        Analytics.ContestEvents.trackMyContestsFaqDismissed()
        // Writes false under the same key that applyUiState checks before showing the header.
        AppPreferences.putBoolean("show_p2p_sticky_faq_header_my_contests", false)
        // Hidden right away, so the header disappears before any new state arrives.
        binding.listViewModel.rootLayout.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Every use goes through the lazy value, so setup, data updates and click wiring all share one
     * adapter.
     */
    private val adapterInstance: MyContestsListViewAdapter
        get() = adapterLazy.value

}
