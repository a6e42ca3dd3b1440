/*
 * Shows a bottom-sheet list of contests taken from a shared SignalViewModel, and lets the user
 * register for one, open one, see its prize breakup or read how to play. onCreate inflates the
 * layout and gets the view model and the sheet behavior before initUI, which needs both, wires the
 * header, the list and the sheet callback. A wallet LiveData from the app database keeps
 * virtualBalance current for the activity's whole life. ContestCardHandler reads that balance when
 * a card's register action fires. Collapsing or hiding the sheet closes the screen, and a login
 * completed here finishes it with RESULT_OK.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.config.UserManager
import androidx.databinding.ViewDataBinding
import com.privetec.android.speakerswire.games.liveGameDashboard.adapter.GameTypeStatsAdapter as GameTypeListAdapter
import com.privetec.android.speakerswire.games.liveGameDashboard.contests.RewardBreakupSheet
import com.privetec.android.speakerswire.games.liveGameDashboard.countdown.hasEnoughBalance
import com.privetec.android.speakerswire.games.liveGameDashboard.countdown.openContest
import com.privetec.android.speakerswire.games.liveGameDashboard.countdown.parseVirtualBalance
import com.privetec.android.speakerswire.games.liveGameDashboard.dialog.GameRegisterDialog
import com.privetec.android.speakerswire.games.liveGameDashboard.dialog.NotSufficientCoinsDialog
import com.privetec.android.speakerswire.games.liveGameDashboard.uimodel.ContestUIModel
import com.privetec.android.speakerswire.games.livegames.landing.SocialLoginBottomSheet
import com.privetec.android.speakerswire.games.p2p.ContestRepository
import com.privetec.android.speakerswire.games.p2p.MarketplaceActivity
import com.privetec.android.speakerswire.games.p2p.model2.VirtualBalanceUiModel
import com.privetec.android.speakerswire.models.UnitValue
import com.privetec.android.speakerswire.models.UserModel
import com.privetec.android.speakerswire.ui.base.BaseActivity
import com.privetec.android.speakerswire.ui.signals.viewmodel.SignalViewModel
import com.privetec.android.speakerswire.ui.signals.viewmodel.SignalViewModelFactory
import com.privetec.android.speakerswire.util.Utility
import com.privetec.android.speakerswire.util.isProdEnvironment
import com.privetec.android.speakerswire.util.BitmapUtil.loadImage
import com.privetec.android.speakerswire.util.showToast
import com.privetec.android.speakerswire.views.RoundedTextView
import com.makeramen.roundedimageview.RoundedImageView

import kotlinx.coroutines.launch

class GameTypeListActivity : BaseActivity() {

    companion object {
        fun launch(context: Activity) {
            // Started for a result so the caller can tell a login made here (RESULT_OK from
            // onUserLoggedIn) from a plain close, which sets no result.
            context.startActivityForResult(
                Intent(context, GameTypeListActivity::class.java),
                // request code for the contest type list
                14000
            )
        }
    }

    private lateinit var binding: ViewDataBinding
    private lateinit var mBottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Stays null until the wallet observer parses a balance; an emission that parses to null keeps
     * the previous value.
     */
    var virtualBalance: VirtualBalanceUiModel? = null
    override fun getScreenName(): String
        = screenTag

    private val screenTag = "ContestTypeList"
    private val adapter by lazy { GameTypeListAdapter() }
    /**
     * Resolved when the activity is constructed, so SpeakerswireApplication.instance must already
     * be set by then.
     */
    private val walletDao = SpeakerswireApplication.instance.appDatabase.walletDao()
    /**
     * Registered with observeForever in initUI rather than with a lifecycle owner, so it keeps
     * receiving updates until onDestroy removes it.
     */
    private val walletObserver = object : Observer<List<UnitValue>> {
        override fun onChanged(t: List<UnitValue>?) {
            t.parseVirtualBalance()?.also {
                this@GameTypeListActivity.virtualBalance = it
            }
        }
    }
    lateinit var sharedBroadcastVm: SignalViewModel


    /**
     * Receives card callbacks from the adapter; being an inner class, it reaches the activity's
     * balance, fragment manager and dialogs directly.
     */
    inner class ContestCardHandler : GameTypeListAdapter.GameTypeStatsListener {
        override fun onRegister(context: Context, contest: ContestUIModel) {

            val userManager = UserManager.getInstance()
            // Guests are asked to log in and nothing else happens; onUserLoggedIn then finishes
            // this screen.
            if (userManager.isGuest) {
                // need to be logged in
                SocialLoginBottomSheet.create().show(
                    supportFragmentManager,
                    SocialLoginBottomSheet::class.java.name
                )
                return
            }

            // If no wallet balance has arrived yet, the tap does nothing: no dialog, toast or
            // analytics event.
            virtualBalance?.let {
                getLifecycleHelper().launch {
                    // Registered contests open straight away. Unregistered ones go through the
                    // balance check, which picks between the register dialog and the
                    // insufficient-balance path.
                    if (ContestRepository.instance.isRegistered(contest.contestId)) {
                        openContest(context, contest, getScreenName())
                    } else {
                        //not registered yet
                        if (hasEnoughBalance(contest, it)) {
                            // open dialog
                            showContestDetails(contest)
                            Analytics.ContestEvents.trackGameRegistrationClicked(
                                contest.contestType,
                                contest.contestId,
                                contest.entryFee.unitType,
                                contest.reward.unitType,
                                contest.statusText,
                                contest.entryFeeLabel
                            )
                        } else {
                            Analytics.ContestEvents.trackInsufficientBalanceShown(
                                contest.contestType,
                                contest.contestId,
                                contest.entryFee.unitType,
                                contest.reward.unitType,
                                contest.statusText,
                                contest.entryFeeLabel
                            )
                            // Only production offers the buy-coins dialog; other environments show
                            // a toast instead.
                            if (isProdEnvironment()) {
                                showInsufficientCoinsDialog(contest.contestType, contest.entryFee.unitType)
                            } else {
                                this@GameTypeListActivity.showToast(
                                    getString(R.string.not_stand_alone_insufficent_balance)
                                )
                            }
                        }
                    }
                }
            }
        }

        override fun onItemAction(context: Context, contest: ContestUIModel) {
            // Cards with null or empty per-head prize data ignore the action and send no analytics
            // event.
            if (!contest.prizePerHead.isNullOrEmpty()) {
                com.privetec.android.speakerswire.games.liveGameDashboard.contests.RewardBreakupSheet.newInstance(
                    contest.prizePerHead
                ).show(supportFragmentManager, RewardBreakupSheet::class.java.name)
                Analytics.ContestEvents.trackGamePrizeInfoClicked(
                    gameType = contest.contestType,
                    gameId = contest.contestId,
                    entryCoinType = contest.entryFee.unitType,
                    prizeCoinType = contest.reward.unitType,
                    gameState = contest.statusText,
                    regType = contest.entryFeeLabel
                )
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_game_type_list)
        // The contest list comes from this view model, not from the intent.
        sharedBroadcastVm = ViewModelProviders.of(this, SignalViewModelFactory).get(SignalViewModel::class.java)
        // The layout must contain a view with id bottomSheetLayout that has a BottomSheetBehavior,
        // or this call fails.
        mBottomSheetBehavior = BottomSheetBehavior.from(findViewById<View>(R.id.bottomSheetLayout))
        initUI()
    }

    /**
     * Calls the superclass back handling directly. No result is set, so the caller receives
     * RESULT_CANCELED.
     */
    fun closeScreen() {
        super.onBackPressed()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Re-hides the system bars whenever the window regains focus, for example after a dialog
        // or custom tab closes.
        if (hasFocus && !isImmersive()) {
            hideSystemUi()
        }
    }


    /**
     * Uses only the first contest's URL and type. An empty list leaves the demo button without a
     * click listener.
     */
    private fun setupHowToPlay(contests: ArrayList<ContestUIModel>) {
        if (contests.size > 0) {
            findViewById<RoundedTextView>(R.id.demo).setOnClickListener {
                Utility.openCustomTab(
                    this,
                    contests[0].howToPlayWebUrl,
                    getString(R.string.how_to_play_help)
                )
                Analytics.ContestEvents.trackGameDemoClicked(contests[0].contestType)
            }
        }
    }


    private fun initUI() {

        // The area above the sheet acts as a dismiss target.
        findViewById<View>(R.id.top_view).setOnClickListener { closeScreen() }

        walletDao.observeWallets().observeForever(walletObserver)
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@GameTypeListActivity)
            adapter = this@GameTypeListActivity.adapter
        }

        // The header shows the first contest's title and cover image. For example, with three
        // contests the listing event reports the first contest's type and a count of 3. An empty
        // list leaves the header unset and sends no event.
        val contests = sharedBroadcastVm.getContests()
        if (contests.size > 0) {
            val contestTypeTV = findViewById<TextView>(R.id.contestType)
            contestTypeTV.text = contests[0].title
            loadImage(findViewById<RoundedImageView>(R.id.imageView), contests[0].coverImageUrl)
            setupHowToPlay(contests)
            Analytics.ContestEvents.trackGameListingPageOpen(contests[0].contestType, contests.size)
        }

        // The sheet opens fully expanded before the callback below is registered.
        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        mBottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dragging the sheet down to collapsed or hidden closes the activity. top_view is
                // hidden so it takes no more taps while the screen finishes.
                if (newState == BottomSheetBehavior.STATE_HIDDEN || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    closeScreen()
                    findViewById<View>(R.id.top_view).visibility = View.GONE
                }
            }
        })


        // The listener is set before the items, so every card bound from this list has a handler.
        adapter.setListener(ContestCardHandler())
        adapter.setItems(sharedBroadcastVm.getContests())

    }


    /**
     * Buy dismisses the dialog and opens the marketplace, leaving this screen on the back stack
     * underneath.
     */
    fun showInsufficientCoinsDialog(contestType: String, currencyType: String) {
        NotSufficientCoinsDialog.create(contestType, currencyType).also { dialog ->
            dialog.setListener(object : NotSufficientCoinsDialog.DialogClickListener {
                override fun onBuyClicked(contestType: String, currencyType: String) {
                    dialog.dismiss()
                    startActivity(Intent(this@GameTypeListActivity, MarketplaceActivity::class.java))
                }
            })
            dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with onResume: setBlocked(true) covers the span from saving state until the
        // activity is resumed again.
        setBlocked(true)
    }

    override fun onResume() {
        super.onResume()
        setBlocked(false)
    }


    fun showContestDetails(contest: ContestUIModel) {

        // Skips the dialog when the activity is not active; this can happen because the call
        // arrives from a coroutine after the registration check.
        if (!isActive()) {
            return
        }

        GameRegisterDialog.newInstance(contest).also { registerDialog ->
            registerDialog.show(
                supportFragmentManager,
                registerDialog.javaClass.simpleName
            )
        }
    }


    override fun onUserLoggedIn(user: UserModel, loginType: String) {
        super.onUserLoggedIn(user, loginType)
        // Ends the screen with RESULT_OK, which the launcher gets through the request code used in
        // launch.
        setResult(Activity.RESULT_OK)
        finish()
    }


    override fun onDestroy() {
        super.onDestroy()
        // The shared contest list is emptied along with this screen, but kept across a
        // configuration change. initUI reads it only once, at creation.
        if (!isChangingConfigurations) {
            // The shared contest list is cleared only when the activity is really finishing,
            // because initUI reads it only once, at creation.
            sharedBroadcastVm.clearContests()
        }
        // Detaches the observer added in initUI; without this, observeForever would keep the
        // activity referenced.
        walletDao.observeWallets().removeObserver(walletObserver)
    }
}
