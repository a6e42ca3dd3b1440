/*
 * Shows a game leaderboard screen by swapping fragments in one container according to the selected
 * tab and whether the user is a guest. Callers launch it through start or createIntent with a game
 * type extra; onCreate reads that into gameType, wires the three header views and shows the board
 * for tabType. Tab clicks go through setTabSelection or refreshTab, and refreshTab shows a guest
 * login fragment instead of the friends board for guests. Contact sync, number verification and
 * login all end in refreshTab(1), and every analytics event is named from gameType.
 */
package com.privetec.android.speakerswire.games.common.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import b.a.b
import b.a.c
import b.a.d
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.contacts.ContactsSyncTask
import com.privetec.android.speakerswire.databinding.ActivityLeaderBoardNewBinding
import com.privetec.android.speakerswire.games.common.leaderboard.LeaderboardFragment
import com.privetec.android.speakerswire.games.common.leaderboard.LeaderboardGuestLoginFragment
import com.privetec.android.speakerswire.games.common.support.getCloseEventName
import com.privetec.android.speakerswire.games.common.support.getLeaderboardEventName
import com.privetec.android.speakerswire.games.common.support.trackLogin
import com.privetec.android.speakerswire.models.UserModel
import com.privetec.android.speakerswire.services.LocalContactFetchService
import com.privetec.android.speakerswire.ui.base.BaseActivity
import com.privetec.android.speakerswire.ui.home.HomeActivity
import com.privetec.android.speakerswire.ui.login.RegistrationActivity
import com.privetec.android.speakerswire.util.AppPreferences
import com.privetec.android.speakerswire.util.Logger
import com.privetec.android.speakerswire.util.Utility

class LeaderBoardActivity : BaseActivity() {
    private lateinit var binding: ActivityLeaderBoardNewBinding
    // 0 = all time, 1 = friends
    private var tabType = 0
    /**
     * Filled from the "GAME_TYPE" extra in onCreate and passed to every fragment and analytics
     * call, so it must be set before setupViews runs.
     */
    private var gameType = ""

    companion object {
        fun start(context: Context, gameType: String) {
            context.startActivity(createIntent(context, gameType))
        }

        /**
         * The "GAME_TYPE" key written here is the same key read back in onCreate and
         * getScreenName.
         */
        fun createIntent(context: Context, gameType: String): Intent {
            return Intent(context, LeaderBoardActivity::class.java).apply {
                putExtra("GAME_TYPE", gameType)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_leader_board_new)
        gameType = intent?.getStringExtra("GAME_TYPE").orEmpty()
        // An empty or missing extra triggers back navigation, but setupViews below still runs in
        // the same call.
        if (gameType.isEmpty()) onBackPressed()
        setupViews()
    }

    /**
     * The initial selection flags mirror tabType, which is 0 on first creation, so the all-time
     * board is shown first.
     */
    private fun setupViews() {
        binding.gamesLbTopLay!!.allTimeText.setOnClickListener(this)
        binding.gamesLbTopLay!!.friendsText.setOnClickListener(this)
        binding.gamesLbTopLay!!.closeButton.setOnClickListener(this)
        binding.gamesLbTopLay!!.allTimeText.isSelected = tabType == 0
        binding.gamesLbTopLay!!.friendsText.isSelected = tabType == 1

        showBoardFragment(tabType)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.all_time_tv -> {
                // Tapping the already-active tab returns early so the fragment is not replaced
                // again.
                if (tabType == 0)
                    return
                tabType = 0
                setTabSelection(tabType)
            }
            R.id.frineds_tv -> {
                if (tabType == 1)
                    return
                tabType = 1
                // Unlike the all-time tab, this goes through refreshTab, so a guest gets the login
                // fragment while tabType still becomes 1.
                refreshTab(tabType)
            }
            R.id.close_leader_board_iv -> {
                // The close event name depends on the tab active at close time.
                Analytics.GamesEvents.trackActionPrimary(getLeaderboardEventName(gameType), getCloseEventName(tabType))
                onBackPressed()
            }
            else -> {
                super.onClick(view)
            }
        }
    }

    private fun setTabSelection(tabType: Int) {
        if (tabType == 0) {
            binding.gamesLbTopLay!!.friendsText.isSelected = false
            binding.gamesLbTopLay!!.allTimeText.isSelected = true
        } else {
            binding.gamesLbTopLay!!.friendsText.isSelected = true
            binding.gamesLbTopLay!!.allTimeText.isSelected = false
        }
        // Storing the argument keeps the field in sync when callers such as refreshTab pass a
        // value other than the current tabType.
        this.tabType = tabType
        showBoardFragment(tabType)
    }

    fun clickOnSyncContact(view: View) {
        val userManager = UserManager.getInstance()
        // Guests get no action here; the chained calls only run for logged-in users.
        if (!userManager.isGuest()) {
            d.a().a(8000).a(c.READ_CONTACTS).a(false)
                .a(object : b {
                    override fun a(grantedList: ArrayList<c>, deniedList: ArrayList<c>, blockedList: ArrayList<c>, justBlockedList: ArrayList<c>) {
                        // The callback stops unless the granted list contains c.READ_CONTACTS; the
                        // other three lists are ignored.
                        if (grantedList.isEmpty() || !grantedList.contains(c.READ_CONTACTS)) {
                            return
                        }

                        // The one-off ContactsSyncTask thread only starts while
                        // "IS_CONTACT_UPDATED" is still false.
                        if (!AppPreferences.getBoolean("IS_CONTACT_UPDATED", false)) {
                            Thread(ContactsSyncTask(this@LeaderBoardActivity)).start()
                        }
                        // The service is only started when it is not already running, which avoids
                        // a second start on repeated taps.
                        if (!Utility.isServiceRunning(LocalContactFetchService::class.java, applicationContext)) {
                            Utility.startContactService(applicationContext)
                        }

                        AppPreferences.putBoolean("CONTACT_SYNC_STARTED", true)
                        Analytics.GamesEvents.trackSync(getLeaderboardEventName(gameType))
                        // Forces the friends tab so the board reloads after sync has begun.
                        refreshTab(1)
                    }
                })
                .a(this)
        }
    }

    fun clickOnVerifyContact(view: View) {
        val intent = Intent(this, RegistrationActivity::class.java)
        intent.putExtra("INTENT_FLOW_POS", 0)
        intent.putExtra("IS_FROM_GUEST", false)
        intent.putExtra("PHONE_LINK_TYPE", true)
        // Request code 110 must match the check in onActivityResult.
        startActivityForResult(intent, 110)
        Analytics.GamesEvents.trackVerifyNumberAttempt(getLeaderboardEventName(gameType))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the registration screen started with code 110 switches to
        // the friends tab; any exception there is logged rather than thrown.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            try {
                refreshTab(1)
                Analytics.GamesEvents.trackVerifyNumberSuccess(getLeaderboardEventName(gameType))
            } catch (e: Exception) {
                Logger.logError(e)
            }
        }
    }

    /**
     * Guests always land on the login fragment whatever tabType is passed; non-guests get the
     * normal board for that tab.
     */
    private fun refreshTab(tabType: Int) {
        if (UserManager.getInstance().isGuest())
            showFriendsTab()
        else
            setTabSelection(tabType)
    }

    private fun showFriendsTab() {
        binding.gamesLbTopLay!!.friendsText.isSelected = true
        binding.gamesLbTopLay!!.allTimeText.isSelected = false
        showFriendsFragment()
    }

    public override fun onUserLoggedIn(user: UserModel, loginType: String) {
        showFriendsTabAfterLogin()
        // Existing users have "SHARED_PREF_REGISTRATION_FLOW" set to 3; new users leave it
        // unchanged.
        if (user.existingUser) {
            AppPreferences.putInt("SHARED_PREF_REGISTRATION_FLOW", 3)
        }
        trackLogin(getLeaderboardEventName(gameType), loginType, "")
    }

    /**
     * The selection flags are set here, then refreshTab(1) chooses the login or board fragment
     * from the updated guest state.
     */
    private fun showFriendsTabAfterLogin() {
        binding.gamesLbTopLay!!.friendsText.isSelected = true
        binding.gamesLbTopLay!!.allTimeText.isSelected = false
        refreshTab(1)
    }

    private fun showBoardFragment(tabType: Int) {
        // Skips the transaction when isActive() reports false.
        if (!isActive()) return
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.leaderboard_container, LeaderboardFragment.newInstance(gameType, tabType), LeaderboardFragment::class.java.simpleName)
        // commitAllowingStateLoss lets the replace succeed even after onSaveInstanceState has run.
        transaction.commitAllowingStateLoss()
    }

    private fun showFriendsFragment() {
        if (!isActive()) return
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.leaderboard_container, LeaderboardGuestLoginFragment.newInstance(gameType), LeaderboardGuestLoginFragment::class.java.simpleName)
        transaction.commitAllowingStateLoss()
    }

    /**
     * setBlocked(true) here is paired with setBlocked(false) in onResume, bracketing the time the
     * state is saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        setBlocked(true)
    }

    override fun onResume() {
        super.onResume()
        hideSystemUi()
        setBlocked(false)
    }


    override fun onBackPressed() {
        // When this screen is the task root, HomeActivity is started so backing out does not leave
        // the app with nothing behind it.
        if (isTaskRoot) {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
        super.onBackPressed()
    }

    override fun getScreenName(): String {
        // Reads the extra again instead of using gameType, so it does not depend on onCreate
        // having run.
        return getLeaderboardEventName(intent?.getStringExtra("GAME_TYPE").orEmpty())
    }

}
