/*
 * Shows a two-tab contest pager with a toolbar of icons and two balance views. initViews builds
 * the tabs from tabNames through createContestTab, selects the tab named in the arguments, and
 * wires the TabLayout and tab analytics; it reads binding, so onCreateView must have run first.
 * Balances come from the wallet LiveData: refreshBalance asks the activity-scoped view model to
 * fetch, and balanceObserver, registered with observeForever and removed in onDetach, shows what
 * the wallet list parses to. The daily-reward, profile and purchase clicks show the social login
 * sheet to guest users instead of acting.
 */
package com.privetec.android.speakerswire.games.p2p

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.config.FirebaseConfigManager
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.databinding.MainAppBarBaseBinding
import com.privetec.android.speakerswire.games.liveGameDashboard.contests.ContestsFragment
import com.privetec.android.speakerswire.games.liveGameDashboard.contests.MyContestsFragment
import com.privetec.android.speakerswire.games.liveGameDashboard.countdown.openCashOutOrLogin
import com.privetec.android.speakerswire.games.liveGameDashboard.countdown.parseVirtualBalance
import com.privetec.android.speakerswire.games.livegames.landing.GameLandingNavigator
import com.privetec.android.speakerswire.games.livegames.landing.SocialLoginBottomSheet
import com.privetec.android.speakerswire.games.p2p.model2.VirtualBalanceUiModel
import com.privetec.android.speakerswire.models.UnitValue
import com.privetec.android.speakerswire.ui.base.BaseFragment
import com.privetec.android.speakerswire.util.formatNumber
import com.privetec.android.speakerswire.util.isProdEnvironment
import com.privetec.android.speakerswire.util.runIfLoggedIn
import com.privetec.android.speakerswire.util.showToast

class P2PGamesFragment : BaseFragment() {
    /**
     * Reported as the screen name by getScreenName and passed on when opening the marketplace.
     */
    private val tag = P2PGamesFragment::class.java.simpleName

    private lateinit var binding: MainAppBarBaseBinding
    private lateinit var viewModel: P2PGamesFragmentVM

    private val currencyDao = SpeakerswireApplication.instance.appDatabase.walletDao()

    /**
     * Read once per fragment instance, on first access in initViews, so a config change after that
     * does not show or hide the reward icon until the fragment is recreated.
     */
    private val isDailyRewardEnabled by lazy {
        FirebaseConfigManager.isP2pDailyRewardsEnabled()
    }

    /**
     * Lazy so that observeForever in initViews and removeObserver in onDetach both act on the same
     * LiveData instance; removeObserver only removes from the LiveData it is called on.
     */
    private val currencies by lazy {
        currencyDao.observeWallets()
    }

    override fun getScreenName() = tag

    companion object ContestFragmentFactory {
        /**
         * defaultPos must equal one of the tabNames entries, such as "MyContest", for
         * setupViewPager to select that tab; contestType is stored only when non-null and is later
         * handed to the all-contests tab.
         */
        fun newInstance(defaultPos: String, contestType: String?) = P2PGamesFragment().apply {
            val bundle = Bundle()
            bundle.putString("contestTab", defaultPos)
            contestType?.let {
                bundle.putString("contestType", contestType)
            }
            arguments = bundle
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Needed because the observer was added with observeForever, which is not tied to a
        // lifecycle and keeps delivering updates, and keeps this fragment reachable, until
        // removed.
        currencies.removeObserver(balanceObserver)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false because the container attaches the returned root
        // itself; binding must be set here before initViews reads it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_p2p_games_tab, container, false)

        return binding.root
    }

    /**
     * Only "AllContests" gets the contests list; every other name, including "MyContest", falls
     * through to the user's own contests.
     */
    private fun createContestTab(tabName: String): TabFragment {
        val contestType = arguments?.getString("contestType")

        return when (tabName) {
            "AllContests" -> TabFragment(ContestsFragment.newInstance(contestType), getString(R.string.all_contests))
            else -> TabFragment(MyContestsFragment.newInstance(), getString(R.string.my_contests))
        }
    }

    private fun setupViewPager(pager: ViewPager) {
        // Uses childFragmentManager so the tab fragments are owned by this fragment rather than by
        // the activity.
        val tabsAdapter = ContestPagerAdapter(childFragmentManager)
        tabNames.forEach { tabName ->
            val tab = createContestTab(tabName)
            tabsAdapter.addTab(
                    fragment = tab.fragment,
                    title = tab.title
            )
        }
        // All tabs are added before the adapter is assigned, so the pager sees the full count from
        // the start.
        pager.adapter = tabsAdapter
        // Relies on the arguments set by newInstance; a fragment created without them throws here.
        val contestTab = arguments!!.getString("contestTab")
        // indexOf matches the argument against tabNames, so "AllContests" selects page 0 and
        // "MyContest" page 1; any other string gives -1.
        pager.currentItem = tabNames.indexOf(contestTab)

        // The page listener is added only after currentItem is set, so this explicit call records
        // the opening tab; page 1 maps to MyContestsTab, as in ContestTabChangeListener.
        Analytics.ContestEvents.trackOpen(if (pager.currentItem == 1) "MyContestsTab" else "AllContestsTab")
        pager.addOnPageChangeListener(ContestTabChangeListener())
    }

    override fun initViews() {
        setupViewPager(binding.viewPager)
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // Scoped to the activity, so the same view model instance is shared with anything else on
        // that activity that asks for it.
        viewModel = ViewModelProviders.of(requireActivity()).get(P2PGamesFragmentVM::class.java)
        // Fetch first, then observe: the balance shown comes from the wallet LiveData, not from
        // any result of the fetch.
        refreshBalance()
        currencies.observeForever(balanceObserver)
        setClickListeners()

        if (isDailyRewardEnabled) {
            binding.secondIcon.visibility = View.VISIBLE
        } else {
            binding.secondIcon.visibility = View.GONE
        }
    }

    fun refreshBalance() {
        // Does nothing for users runIfLoggedIn turns away; viewModel must already be set, so
        // outside callers must wait until initViews has run.
        runIfLoggedIn { viewModel.getUserBalance() }
    }

    /**
     * Lists that parseVirtualBalance turns into null are ignored, leaving the last shown balances
     * in place.
     */
    private val balanceObserver = Observer<List<UnitValue>> { list ->
        val model = list.parseVirtualBalance()

        if (model != null) {
            showBalance(model)
        }
    }

    private fun showBalance(model: VirtualBalanceUiModel) {
        // Gems go to the second view and coins to the first. Both views' click handlers go through
        // openMarketplaceOrLogin, so swapping them changes only the analytics event.
        binding.secondBalanceView.setBalance(formatNumber(model.gems))
        binding.balanceView.setBalance(formatNumber(model.coins))
    }

    /**
     * Order sets page positions: index 0 is the all-contests tab and index 1 the user's contests,
     * which both analytics mappings rely on.
     */
    private val tabNames = arrayOf(
            "AllContests",
            "MyContest"
    )

    class ContestTabChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        // Any page other than 1 is reported as the all-contests tab.
        override fun onPageSelected(position: Int) {
            val msg = when (position) {
                1 -> "MyContestsTab"
                else -> "AllContestsTab"
            }
            Analytics.ContestEvents.trackOpen(msg)
        }

    }

    /**
     * Holds fragments and titles in two parallel lists that addTab keeps the same length, so one
     * position indexes both.
     */
    class ContestPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        private val fragments = ArrayList<Fragment>()
        private val titles = ArrayList<String>()

        override fun getCount() = fragments.size

        fun addTab(fragment: Fragment, title: String) {
            fragments.add(fragment)
            titles.add(title)
        }

        override fun getItem(position: Int) = fragments[position]
        override fun getPageTitle(position: Int) = titles[position]
    }

    private fun setClickListeners() {
        // Guests get the login sheet; only signed-in users open the reward scratch and fire the
        // click event.
        binding.secondIcon.setOnClickListener {
            activity?.apply {
                if (UserManager.getInstance().isGuest()) SocialLoginBottomSheet.create().show(supportFragmentManager, SocialLoginBottomSheet::class.java.name)
                else {
                    GameLandingNavigator.openRewardScratch(this)
                    Analytics.ContestEvents.trackDailyRewardClicked()
                }
            }

        }

        // Unlike the reward icon, this and the profile icon send their click event whether or not
        // the user is a guest.
        binding.firstIcon.setOnClickListener {
            activity?.apply {
                openWallet(this)
                Analytics.ContestEvents.trackMyWalletClicked()
            }
        }

        binding.thirdIcon.setOnClickListener {
            activity?.apply {
                openProfileOrLogin(this)
                Analytics.ContestEvents.trackMyProfileClicked()
            }
        }

        binding.balanceView.setOnClickListener {
            activity?.apply {
                startCoinsPurchase(this)
                Analytics.ContestEvents.trackCoinsClicked()
            }

        }

        binding.secondBalanceView.setOnClickListener {
            activity?.apply {
                startGemsPurchase(this)
                Analytics.ContestEvents.trackGemsClicked()
            }

        }

    }

    private fun startGemsPurchase(activity: FragmentActivity) {
        openMarketplaceOrLogin(activity)
    }

    private fun startCoinsPurchase(activity: FragmentActivity) {
        openMarketplaceOrLogin(activity)
    }

    /**
     * Three outcomes: guests get the login sheet, signed-in users in production open the
     * marketplace, and in other environments only a toast is shown.
     */
    private fun openMarketplaceOrLogin(activity: FragmentActivity) {
        if (UserManager.getInstance().isGuest()) {
            SocialLoginBottomSheet.create()
                    .show(activity.supportFragmentManager, SocialLoginBottomSheet::class.java.name)
        } else
            if (isProdEnvironment())
                GameLandingNavigator.openMarketplace(requireActivity(), getScreenName(), 0.0)
            else {
                val message = getString(R.string.not_stand_alone_cannot_purchase)
                context?.showToast(message)
            }
    }

    private fun openWallet(activity: FragmentActivity) {
        openCashOutOrLogin(activity, "")
    }

    private fun openProfileOrLogin(activity: FragmentActivity) {
        if (UserManager.getInstance().isGuest()) {
            showLoginDialog()
        } else {
            GameLandingNavigator.openAboutMe(activity)
        }
    }

    /**
     * Shown on this fragment's own fragment manager, whereas the other login-sheet calls use the
     * activity's supportFragmentManager.
     */
    private fun showLoginDialog() =
            SocialLoginBottomSheet.create().show(requireFragmentManager(), SocialLoginBottomSheet::class.java.name)

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
