/*
 * Hosts the app's bottom-navigation home screen, where three tab positions (0 live games, 1
 * videos, 2 P2P games) each show a fragment in one container. onCreate loads the app config and
 * refreshes the feed inside a coroutine, and only then wires the toolbar and navigation listeners
 * and opens the tab named by the TAB_TO_BE_LAUNCHED extra or the remote-config default. Tab
 * changes flow through selectBottomTab or onNavigationItemSelected into selectTab, which resets
 * the toolbar and swaps fragments that are reused by tag. The companion builds the intents whose
 * extras handleLaunchTab and showTabFragment read, and activity results and logins reach the P2P
 * fragment through its tag.
 */
package com.privetec.android.speakerswire.ui.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.analytics.Analytics.GamesEvents
import com.privetec.android.speakerswire.analytics.Analytics.LiveGamesEvents
import com.privetec.android.speakerswire.analytics.Analytics.VideosTabEvents
import com.privetec.android.speakerswire.config.FirebaseConfigManager
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.databinding.ActivityHomeBinding
import com.privetec.android.speakerswire.games.livegames.landing.LiveGamesFragment
import com.privetec.android.speakerswire.games.p2p.P2PGamesFragment
import com.privetec.android.speakerswire.models.UserModel
import com.privetec.android.speakerswire.ui.base.BaseActivity
import com.privetec.android.speakerswire.ui.home.videofeed.FeedViewModelFactory
import com.privetec.android.speakerswire.ui.home.videofeed.FeedViewModel
import com.privetec.android.speakerswire.ui.profile.SettingsActivity
import com.privetec.android.speakerswire.util.AppPreferences
import com.privetec.android.speakerswire.util.Logger
import com.privetec.android.speakerswire.util.NotificationUtil
import com.privetec.android.speakerswire.util.firstNonNull
import com.privetec.android.speakerswire.util.setStatusBarColor
import com.privetec.android.speakerswire.viewmodel.AppConfigViewModel
import kotlinx.android.synthetic.main.activity_home.*
import kotlinx.coroutines.launch

class HomeActivity : BaseActivity(), BottomNavigationView.OnNavigationItemSelectedListener {
    override fun getScreenName(): String = ""
    private lateinit var binding: ActivityHomeBinding
    /**
     * Read lazily once per activity instance, so a remote-config change after the first read does
     * not affect this instance.
     */
    private val defaultTabPosition by lazy { FirebaseConfigManager.getHomeDefaultTab() }

    override fun onCreate(savedInstanceState: Bundle?) {
        setStatusBarColor(R.drawable.background_tab_swooperstar)
        super.onCreate(savedInstanceState)
        // The ACTIVE_BROADCAST preference is cleared both here and in every onResume.
        AppPreferences.remove("ACTIVE_BROADCAST")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        // hookHomeActivity runs only after the config call (when awaited) and the feed refresh
        // call return, so no tab is shown and no listener is set until then.
        getLifecycleHelper().launch {
            // Wait for the app config only when no country code is stored yet, otherwise refresh it in the background
            val appConfigViewModel = ViewModelProviders.of(this@HomeActivity).get(AppConfigViewModel::class.java)
            if (TextUtils.isEmpty(AppPreferences.getString("COUNTRY_CODE"))) {
                appConfigViewModel.invokeAPI()
            } else {
                launch { appConfigViewModel.invokeAPI() }
            }
            // The same factory yields the same FeedViewModel that onDestroy later reloads.
            ViewModelProviders.of(this@HomeActivity, FeedViewModelFactory).get(FeedViewModel::class.java).refresh()
            hookHomeActivity()
        }
    }

    private fun hookHomeActivity() {
        // Any exception is logged and the remaining setup steps are skipped, which can leave the
        // navigation listener unset.
        try {
            setSupportActionBar(binding.toolbar)
            binding.toolbar.setNavigationOnClickListener(null)
            binding.toolbar.setOnMenuItemClickListener(this)
            handleLaunchTab()
            bottom_navigation.setOnNavigationItemSelectedListener(this)
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    @SuppressLint("SwitchIntDef")
    private fun selectTab(tabPosition: Int) {
        // Positions other than 0, 1 and 2 do nothing. With autoplay enabled, position 1 starts
        // VideoPlayActivity instead of swapping fragments, so the container keeps the previous
        // tab's fragment.
        when (tabPosition) {
            0 -> {
                prepareToolbar(0)
                showTabFragment(0)
                LiveGamesEvents.trackOpen()
            }
            1 -> {
                prepareToolbar(1)
                if (FirebaseConfigManager.isSwooperstarAutoplayEnabled()) {
                    VideoPlayActivity.start(this, 0)
                } else {
                    showTabFragment(1)
                }
                VideosTabEvents.trackOpen()
            }
            2 -> {
                prepareToolbar(2)
                showTabFragment(2)
            }
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Menu order and position order differ: P2P maps to 2 and videos to 1. Returning true lets
        // the bottom bar mark the item as selected.
        return when (item.itemId) {
            R.id.navigation_live_games -> {
                selectTab(0)
                true
            }
            R.id.navigation_p2p -> {
                selectTab(2)
                true
            }
            R.id.navigation_videos -> {
                selectTab(1)
                true
            }
            else -> false
        }
    }

    private fun showTabFragment(tabId: Int) {
        // Each tab has its own tag, so an existing fragment is found and reused rather than
        // recreated.
        var tag = "TAG_HOME_FRAGMENT_CONTAINER"
        val tabFragment = when (tabId) {
            0 -> {
                GamesEvents.trackGamesOpen("v2")
                tag = "TAG_LIVE_GAMES_TAB_FRAGMENT_CONTAINER"
                supportFragmentManager.findFragmentByTag("TAG_LIVE_GAMES_TAB_FRAGMENT_CONTAINER") ?: LiveGamesFragment.newInstance()
            }
            1 -> {
                tag = "TAG_VIDEOS_TAB_FRAGMENT_CONTAINER"
                supportFragmentManager.findFragmentByTag("TAG_VIDEOS_TAB_FRAGMENT_CONTAINER") ?: VideoListFragment.newInstance()
            }
            2 -> {
                tag = "TAG_P2P_GAMES_TAB_FRAGMENT_CONTAINER"
                // The contest extras are used only when no P2P fragment exists yet, so an existing
                // P2P fragment keeps the tab and type it was created with, even after onNewIntent.
                val tab = intent.extras?.getString("contestTab") firstNonNull "AllContests"
                val type = intent.extras?.getString("contestType")
                supportFragmentManager.findFragmentByTag("TAG_P2P_GAMES_TAB_FRAGMENT_CONTAINER") ?: P2PGamesFragment.newInstance(tab, type)
            }
            else -> supportFragmentManager.findFragmentByTag("TAG_HOME_FRAGMENT_CONTAINER") ?: VideoListFragment.newInstance()
        }
        // Reselecting the tab that is already shown does nothing because its fragment is already
        // added. commitAllowingStateLoss permits the swap after state is saved without throwing,
        // at the cost of losing it on restore.
        if (!isFinishing && !isDestroyed && !tabFragment.isAdded) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fade_in_small, R.anim.fade_out_small)
                .replace(R.id.main_container, tabFragment, tag)
                .commitAllowingStateLoss()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without this, handleLaunchTab would read the extras of the intent that first created the
        // activity.
        setIntent(intent)
        handleLaunchTab()
    }

    private fun handleLaunchTab() {
        if (intent != null) {
            // A missing TAB_TO_BE_LAUNCHED falls back to the remote-config default tab.
            selectBottomTab(intent.getIntExtra("TAB_TO_BE_LAUNCHED", defaultTab()))
        }
    }

    private fun selectBottomTab(position: Int) {
        // The listener is detached while selectedItemId changes so onNavigationItemSelected does
        // not also run; selectTab is then called exactly once. For example, position 2 selects
        // navigation_p2p and then calls selectTab(2).
        binding.bottomNavigation.setOnNavigationItemSelectedListener(null)
        binding.bottomNavigation.selectedItemId = tabIdForPosition(position)
        binding.bottomNavigation.setOnNavigationItemSelectedListener(this)
        selectTab(position)
    }

    override fun onResume() {
        // Exceptions from super.onResume, the token refresh or the preference removal are caught
        // and ignored.
        try {
            super.onResume()
            NotificationUtil.refreshFcmTokenIfNeeded()
            AppPreferences.remove("ACTIVE_BROADCAST")
        } catch (ex: Exception) {
        }
    }

    override fun onDestroy() {
        // The feed ViewModel is reloaded before super.onDestroy runs.
        val viewModel = ViewModelProviders.of(this, FeedViewModelFactory).get(FeedViewModel::class.java)
        viewModel.reload()
        super.onDestroy()
    }

    private fun prepareToolbar(tabId: Int) {
        // Menu, title, navigation icon and click listeners are reset on every tab change. Every
        // branch then calls hideToolbar, so the result does not depend on tabId.
        binding.toolbar.menu.clear()
        invalidateOptionsMenu()
        supportActionBar?.setTitle("")
        binding.toolbar.navigationIcon = null
        supportActionBar?.setHomeAsUpIndicator(R.color.transparent)

        binding.toolbar.setNavigationOnClickListener(null)
        binding.toolbar.setOnClickListener(null)
        binding.toolbarHeading.visibility = View.GONE
        when (tabId) {
            0 -> hideToolbar()
            1 -> hideToolbar()
            2 -> hideToolbar()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // System UI is hidden again each time the window regains focus, unless the activity is in
        // immersive mode.
        if (hasFocus && !isImmersive()) {
            hideSystemUi()
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // The profile sheet opens only if a ProfileFragment is registered under that tag. Settings
        // is tracked separately for guests and logged-in users before opening. The method always
        // returns false.
        when (item.itemId) {
            R.id.more -> {
                Analytics.swAnalytics.screenEvents.trackMoreOptions("Profile")
                showFragmentByTag("TAG_PROFILE_FRAGMENT_CONTAINER")
            }
            R.id.settings -> {
                val session = UserManager.getInstance()
                if (session.isGuest()) {
                    Analytics.swAnalytics.screenEvents.trackSettings("ProfileLogin")
                } else {
                    Analytics.swAnalytics.screenEvents.trackSettings("Profile")
                }
                startActivity(Intent(this, SettingsActivity::class.java))
            }
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are acted on only when RESULT_OK: request 101 returns to the default tab, and
        // 14000 refreshes the P2P balance.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                101 -> selectBottomTab(defaultTab())
                14000 -> notifyP2pFragment()
            }
        }
    }

    private fun notifyP2pFragment() {
        (supportFragmentManager.findFragmentByTag("TAG_P2P_GAMES_TAB_FRAGMENT_CONTAINER") as? P2PGamesFragment)?.refreshBalance()
    }

    private fun showFragmentByTag(fragmentTag: String) {
        (supportFragmentManager.findFragmentByTag(fragmentTag) as? ProfileFragment)?.showMoreSheet()
    }

    override fun onUserLoggedIn(user: UserModel, loginType: String) {
        super.onUserLoggedIn(user, loginType)
        // A new notification id is generated on every login. Registration opens only when a guest
        // or profile fragment is present, and the P2P balance is refreshed in all cases.
        NotificationUtil.instance.generateNotificationId()
        if (supportFragmentManager.findFragmentByTag("TAG_GUEST_FRAGMENT_CONTAINER") is GuestFragment || supportFragmentManager.findFragmentByTag("TAG_PROFILE_FRAGMENT_CONTAINER") is ProfileFragment) {
            openRegistration(user)
        }
        notifyP2pFragment()
    }

    private fun defaultTab() = defaultTabPosition

    /**
     * Unknown positions map to navigation_p2p. For example, 5 highlights P2P in the bar, but
     * selectTab(5) changes nothing, so the old content remains.
     */
    fun tabIdForPosition(position: Int) = when (position) {
        0 -> R.id.navigation_live_games
        1 -> R.id.navigation_videos
        2 -> R.id.navigation_p2p
        else -> R.id.navigation_p2p
    }

    /**
     * Intent builders whose extra keys must match those read by handleLaunchTab and
     * showTabFragment. A null tab leaves TAB_TO_BE_LAUNCHED out, so the remote-config default tab
     * opens.
     */
    public companion object ContractExtension {
        fun startHome(context: Context) {
            context.startActivity(Intent(context, HomeActivity::class.java))
        }

        fun startHome(context: Context, tabToOpenOnNext: Int?) {
            context.startActivity(createIntent(context, tabToOpenOnNext))
        }

        fun startHome(context: Context, tabToOpenOnNext: Int?, gameType: String) {
            context.startActivity(createIntent(context, tabToOpenOnNext, gameType))
        }

        fun createContestIntent(context: Context, tabToOpenOnNext: Int?, contestTab: String, gameType: String?): Intent {
            val intent = Intent(context, HomeActivity::class.java)
            // contestTab and contestType are added only when a tab is given, and contestType only
            // when it is non-null. With a null tab the intent carries no extras at all.
            tabToOpenOnNext?.let {
                intent.putExtra("TAB_TO_BE_LAUNCHED", tabToOpenOnNext)
                intent.putExtra("contestTab", contestTab)
                gameType?.let {
                    intent.putExtra("contestType", gameType)
                }
            }
            return intent
        }

        fun startWith(context: Context, intent: Intent) {
            context.startActivity(intent)
        }

        fun createIntent(context: Context, tabToOpenOnNext: Int?): Intent {
            val intent = Intent(context, HomeActivity::class.java)
            tabToOpenOnNext?.let {
                intent.putExtra("TAB_TO_BE_LAUNCHED", tabToOpenOnNext)
            }
            return intent
        }

        fun createIntent(context: Context, tabToOpenOnNext: Int?, gameType: String): Intent {
            val intent = Intent(context, HomeActivity::class.java)
            tabToOpenOnNext?.let {
                intent.putExtra("TAB_TO_BE_LAUNCHED", tabToOpenOnNext)
            }
            // GAME_TYPE_TO_LAUNCH is added even when tabToOpenOnNext is null.
            intent.putExtra("GAME_TYPE_TO_LAUNCH", gameType)
            return intent
        }
    }

}
