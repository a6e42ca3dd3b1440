/*
 * Shows contest groups, promotional banners, an FAQ entry and a refer-and-earn tile in one
 * RecyclerView, and sends each tap to the matching screen. initViews gets the view models,
 * observes GameListViewModel.resultData and starts the first load. Each result goes to the adapter
 * and then to updateUIState, which switches between the loader, the empty view, the error view,
 * the list and the sticky FAQ header. A contest type given to newInstance is used once, on the
 * first data result, to open that contest group directly. Opening a group stores its contests in
 * SignalViewModel and then launches GameTypeListActivity.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.contests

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
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.databinding.ListStateBaseBinding
import com.privetec.android.speakerswire.deeplink.SWDeepLinkManager
import com.privetec.android.speakerswire.games.liveGameDashboard.adapter.DashboardAdapter as ContestTypeListViewAdapter
import com.privetec.android.speakerswire.games.liveGameDashboard.activity.GameTypeListActivity
import com.privetec.android.speakerswire.games.liveGameDashboard.countdown.buildKnowMoreText
import com.privetec.android.speakerswire.games.liveGameDashboard.countdown.openContestFaq
import com.privetec.android.speakerswire.games.liveGameDashboard.countdown.getFaqVisibilityStatus as shouldShowStickyFaqTile
import com.privetec.android.speakerswire.games.liveGameDashboard.model.ContestsTabItem
import com.privetec.android.speakerswire.games.liveGameDashboard.uimodel.ContestUIModel
import com.privetec.android.speakerswire.games.liveGameDashboard.viewmodel.GameListViewModel
import com.privetec.android.speakerswire.games.livegames.landing.GameLandingNavigator
import com.privetec.android.speakerswire.games.livegames.landing.SocialLoginBottomSheet
import com.privetec.android.speakerswire.games.livegames.landing.models.ItemData
import com.privetec.android.speakerswire.games.livegames.landing.view.ItemClickListener
import com.privetec.android.speakerswire.games.p2p.P2PGamesFragmentVM
import com.privetec.android.speakerswire.models.state.UiState
import com.privetec.android.speakerswire.ui.base.BaseFragment
import com.privetec.android.speakerswire.ui.signals.viewmodel.SignalViewModel
import com.privetec.android.speakerswire.ui.signals.viewmodel.SignalViewModelFactory
import com.privetec.android.speakerswire.util.AppPreferences
import com.privetec.android.speakerswire.util.Utility
import com.privetec.android.speakerswire.views.Listener
import com.privetec.android.speakerswire.views.NoInternetConnectionView
import com.privetec.android.speakerswire.views.model.PromotionalBannerUiModel
import com.privetec.android.speakerswire.webview.WebViewActivity
import com.privetec.android.speakerswire.webview.WebViewFragment
import kotlinx.coroutines.launch

class ContestsFragment : BaseFragment(), ItemClickListener, Listener {

    private lateinit var binding: ListStateBaseBinding
    private lateinit var viewModel: GameListViewModel
    private lateinit var fragmentVm: P2PGamesFragmentVM
    /**
     * Set in initViews with this fragment as the scope, and filled by openGameTypeList just before
     * GameTypeListActivity is launched.
     */
    lateinit var sharedBroadcastVm: SignalViewModel
    /**
     * Returned by getScreenName.
     */
    private val tabName = "AllContests"

    companion object {
        /**
         * A null contestType leaves arguments unset, so the observer never auto-opens a contest
         * group.
         */
        fun newInstance(contestType: String?) = ContestsFragment().apply {
            contestType?.let {
                arguments = Bundle().apply { putString("contestType", it) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is lateinit, so no other method may run before this inflation.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contests, container, false)
        return binding.root
    }

    override fun initViews() {
        // The factory builds SignalViewModel, and ViewModelProviders.of(this) scopes it to this
        // fragment rather than to the activity.
        sharedBroadcastVm =
            ViewModelProviders.of(this, SignalViewModelFactory).get(SignalViewModel::class.java)
        viewModel = ViewModelProviders.of(this).get(GameListViewModel::class.java)
        // Scoped to the activity, so every fragment in the same activity gets this same instance.
        fragmentVm = ViewModelProviders.of(requireActivity()).get(P2PGamesFragmentVM::class.java)
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed. Both
        // observers cast the adapter to DashboardAdapter, so the adapter set below must stay of
        // that type.
        viewModel.resultData.observe(viewLifecycleOwner, Observer {
            // Only WithContestsData carries list data. Every other result only changes which views
            // are visible.
            if (it is GameListViewModel.WithContestsData) {
                (binding.recyclerView.adapter as ContestTypeListViewAdapter).setData(it.data)
                updateUIState(it)
                // Open the contest type passed in the arguments, if any
                arguments?.getString("contestType")?.let { contestType ->
                    openMatchingContest(contestType, it.data.data)
                    // Removing the key means later emissions, such as a swipe refresh, do not open
                    // the same group again. It is removed even when nothing matched.
                    arguments?.remove("contestType")
                }
            } else {
                updateUIState(it)
            }
        })
        // Retry calls onRetry, which reloads exactly as the first load does.
        binding.noInternetView.setOnRetryListener(this)
        binding.noInternetView.hideCloseButton()
        // Every state that updateUIState handles resets isRefreshing, so the spinner stops on any
        // result.
        binding.swipeRefresh.setOnRefreshListener { loadContests() }
        loadContests()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = ContestTypeListViewAdapter(requireContext(), this)
        setupFaqListeners()
        bindFaqText()
    }

    /**
     * Checks items in order and opens only the first ContestListItem whose first contest has a
     * contestType equal to the argument, ignoring case; for example "quiz" matches "QUIZ". Each
     * such item's contests list must be non-empty, because first() throws on an empty list.
     */
    private fun openMatchingContest(contestType: String, items: List<ContestsTabItem>) {
        for (item in items) {
            if (item is ContestsTabItem.ContestListItem) {
                if (contestType.equals(item.contests.first().contestType, ignoreCase = true)) {
                    openGameTypeList(item.contests)
                    break
                }
            }
        }
    }

    override fun getScreenName(): String = tabName

    /**
     * Tapping the header opens the FAQ with "TOP". The list's FaqItem opens it with "BOTTOM", so
     * the two entry points can be told apart.
     */
    private fun setupFaqListeners() {
        binding.contentLayout.rootLayout.setOnClickListener {
            openContestFaq(this, "TOP", "AllContestsTab")
        }
        binding.contentLayout.faqCrossIv.setOnClickListener {
            hideFaqHeader()
        }
    }

    private fun hideFaqHeader() {
        // This is the same key that updateUIState passes to shouldShowStickyFaqTile on every
        // Success.
        AppPreferences.putBoolean("show_p2p_sticky_faq_header_contests", false)
        binding.contentLayout.rootLayout.visibility = View.GONE
        Analytics.ContestEvents.trackFaqDismissed()
    }

    /**
     * The click is tracked before routing. "webview" banners open fullscreen or as a fragment,
     * depending on decorators, and any other decorator does nothing. Other banners with a
     * non-blank actionUrl go through the deep-link manager, and a blank URL does nothing.
     */
    private fun openBanner(promotionalBannerUiModel: PromotionalBannerUiModel) {
        Analytics.GamesEvents.trackBannerClick(promotionalBannerUiModel.bannerId)
        if (promotionalBannerUiModel.actionType.equals("webview", ignoreCase = true)) {
            if (promotionalBannerUiModel.decorators == "fullscreen") {
                WebViewActivity.start(this, promotionalBannerUiModel.actionUrl, promotionalBannerUiModel.apiUrl)
            } else if (promotionalBannerUiModel.decorators == "withtabnavigator") {
                // A fragment found by this tag is reused as it is, so it keeps the URLs it was
                // created with, not this banner's.
                var webViewFragment = requireActivity().supportFragmentManager.findFragmentByTag("TAG_WEBVIEW_CONTESTS_TAB_FRAGMENT_CONTAINER")
                if (webViewFragment == null) {
                    webViewFragment = WebViewFragment.newInstance(promotionalBannerUiModel.actionUrl, promotionalBannerUiModel.apiUrl)
                }
                // Stops a commit on a finishing or destroyed activity, and skips the replace when
                // the tagged fragment is already added.
                if (!requireActivity().isFinishing && !requireActivity().isDestroyed && !webViewFragment.isAdded) {
                    requireActivity().supportFragmentManager
                        .beginTransaction()
                        .setCustomAnimations(
                            R.anim.fade_in_small,
                            R.anim.fade_out_small
                        )
                        .replace(
                            R.id.main_container,
                            webViewFragment,
                            "TAG_WEBVIEW_CONTESTS_TAB_FRAGMENT_CONTAINER"
                        )
                        .commit()
                }
            }
        } else if (promotionalBannerUiModel.actionUrl.isNotBlank()) {
            // parseDeepLink can return null, and then nothing is routed.
            val deepLinkData = SWDeepLinkManager.parseDeepLink(promotionalBannerUiModel.actionUrl, "URBAN_AIRSHIP")
            deepLinkData?.let { SWDeepLinkManager.routeDeepLink(requireContext(), it) }
        }
    }

    override fun onItemClick(itemData: ItemData) {
        // The cast throws ClassCastException if the adapter ever passes an ItemData that is not a
        // ContestsTabItem.
        val contestItemData = itemData as ContestsTabItem
        when (contestItemData) {
            is ContestsTabItem.BannerItem -> openBanner(contestItemData.banner)
            is ContestsTabItem.ContestListItem -> openGameTypeList(contestItemData.contests)
            is ContestsTabItem.FaqItem -> openContestFaq(this, "BOTTOM", "AllContestsTab")
            is ContestsTabItem.ReferEarnItem -> {
                val activity = requireActivity()
                // Guests see the social login sheet instead of the referral screen. The referral
                // analytics event fires only for users who are not guests.
                if (UserManager.getInstance().isGuest()) {
                    val loginBottomSheet = SocialLoginBottomSheet.create()
                    loginBottomSheet.show(activity.supportFragmentManager, SocialLoginBottomSheet::class.java.name)
                } else {
                    GameLandingNavigator.openReferral(requireActivity())
                    Analytics.ContestEvents.trackReferralBannerClicked()
                }
            }
        }
    }

    override fun onRetry() {
        loadContests()
    }

    /**
     * When online, the loader is shown, items are requested, and the result comes back later
     * through resultData. When offline, no request is made and the no-internet view is shown.
     */
    private fun loadContests() {
        if (Utility.isOnline) {
            updateUIState(UiState.Idle)
            viewModel.getGameTypeListItems()
            // Observed with the fragment as owner rather than viewLifecycleOwner, and registered
            // again on every call, including refresh and retry.
            viewModel.getReferEarnBannerImageUrl().observe(this, Observer {
                (binding.recyclerView.adapter as ContestTypeListViewAdapter).setStatus(it)
            })
        } else {
            updateUIState(UiState.Failure.NetworkError)
        }
    }

    private fun openGameTypeList(gameTypeList: ArrayList<ContestUIModel>?) {
        // A null or empty list is ignored, so no activity starts without contests.
        if (gameTypeList != null && gameTypeList.size > 0) {
            // The contests must be stored before launch, because this list is passed to the new
            // activity only through the view model.
            sharedBroadcastVm.setContests(gameTypeList)
            GameTypeListActivity.launch(requireActivity())
        }
    }

    /**
     * Each branch sets every view's visibility, so no view keeps a state from an earlier branch.
     * Branches are tried top to bottom, so Success.Loading is matched before the general Success
     * branch. Unmatched states change nothing.
     */
    private fun updateUIState(uiState: UiState) {
        when (uiState) {
            is UiState.Idle -> {
                binding.noData.visibility = View.GONE
                binding.dataLoadingPb.visibility = View.VISIBLE
                binding.swipeRefresh.isRefreshing = false
                binding.recyclerView.visibility = View.GONE
                binding.noInternetView.visibility = View.GONE
                binding.contentLayout.rootLayout.visibility = View.GONE
            }
            is UiState.Success.Loading -> {
                // In this state the empty-data view is shown instead of the list.
                binding.noData.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
                binding.swipeRefresh.isRefreshing = false
                binding.dataLoadingPb.visibility = View.GONE
                binding.noInternetView.visibility = View.GONE
                binding.contentLayout.rootLayout.visibility = View.GONE
            }
            is UiState.Success -> {
                binding.noData.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                binding.swipeRefresh.isRefreshing = false
                // The FAQ header is decided in a coroutine, so it appears only after
                // shouldShowStickyFaqTile returns. The other views change at once.
                getLifecycleHelper().launch {
                    val showFaqTile = shouldShowStickyFaqTile("show_p2p_sticky_faq_header_contests")
                    if (showFaqTile) {
                        binding.contentLayout.rootLayout.visibility = View.VISIBLE
                        binding.contentLayout.faqCrossIv.visibility = View.VISIBLE
                    } else {
                        binding.contentLayout.rootLayout.visibility = View.GONE
                    }
                }
                binding.dataLoadingPb.visibility = View.GONE
                binding.noInternetView.visibility = View.GONE
            }
            is UiState.Failure.Unknown -> {
                binding.noData.visibility = View.GONE
                // Server errors and lost connections share one view and differ only in mode. Both
                // retry through onRetry.
                binding.noInternetView.setMode(NoInternetConnectionView.ERROR_SERVER)
                binding.noInternetView.visibility = View.VISIBLE
                binding.dataLoadingPb.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
                binding.swipeRefresh.isRefreshing = false
                binding.contentLayout.rootLayout.visibility = View.GONE
            }
            is UiState.Failure.NetworkError -> {
                binding.noData.visibility = View.GONE
                binding.noInternetView.setMode(NoInternetConnectionView.NO_INTERNET_CONNECTION)
                binding.noInternetView.visibility = View.VISIBLE
                binding.dataLoadingPb.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
                binding.swipeRefresh.isRefreshing = false
                binding.contentLayout.rootLayout.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    /**
     * Sets the FAQ header text once when the view is set up; updateUIState changes only its
     * visibility.
     */
    private fun bindFaqText() {
        val context = binding.root.context
        binding.contentLayout.faqTv.text = buildKnowMoreText(context)
    }
}
