/*
 * Shows the live-games landing tab: it asks LiveGamesViewModel for the game list and the user's
 * stats, renders the list through LiveGamesAdapter, and switches the screen between loading,
 * content, server-error and no-internet states. Taps on adapter items, header reminder buttons and
 * toolbar icons all come back to this fragment. Guests get the social login sheet, while signed-in
 * users are sent to games, web pages, deep links or GameLandingNavigator screens. Games launched
 * here use request code 101, and that result drives a post-game step: a reminder sheet, a feedback
 * dialog or a rating prompt.
 */
package com.privetec.android.speakerswire.games.livegames.landing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.logger.core.FileNames
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.analytics3.addTag
import com.privetec.android.speakerswire.chrometabs.CustomTabsHelper
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.databinding.HomeBaseBinding
import com.privetec.android.speakerswire.deeplink.SWDeepLinkManager
import com.privetec.android.speakerswire.feedback.FeedbackDialogFragment
import com.privetec.android.speakerswire.games.common.RemindOptionsDialog
import com.privetec.android.speakerswire.games.common.support.createGameIntent
import com.privetec.android.speakerswire.games.common.support.getFaqUrl
import com.privetec.android.speakerswire.games.common.support.getHowToPlayUrl
import com.privetec.android.speakerswire.games.reminder.models.GameUiModel
import com.privetec.android.speakerswire.games.liveGameDashboard.countdown.openCashOutOrLogin
import com.privetec.android.speakerswire.games.livegames.landing.models.GameTypeProp
import com.privetec.android.speakerswire.games.livegames.landing.models.ItemData
import com.privetec.android.speakerswire.games.livegames.landing.models.LiveGameItemData
import com.privetec.android.speakerswire.games.livegames.landing.models.LiveGamesDataModel
import com.privetec.android.speakerswire.games.livegames.landing.models.PostGameOption
import com.privetec.android.speakerswire.games.livegames.landing.models.UserGameProp
import com.privetec.android.speakerswire.games.livegames.landing.models.UserStatsDataModel
import com.privetec.android.speakerswire.games.livegames.landing.ui.GameTypeHeaderViewHolder
import com.privetec.android.speakerswire.games.livegames.landing.ui.ReminderDialog
import com.privetec.android.speakerswire.games.livegames.landing.view.ItemClickListener
import com.privetec.android.speakerswire.games.livegames.landing.view.LiveGamesAdapter
import com.privetec.android.speakerswire.models.game.TriviaGameTypeDetails
import com.privetec.android.speakerswire.models.state.UiState
import com.privetec.android.speakerswire.models.trivia.GameInfoModel
import com.privetec.android.speakerswire.ui.base.BaseFragment
import com.privetec.android.speakerswire.ui.signals.viewmodel.SignalViewModel
import com.privetec.android.speakerswire.util.AppRater
import com.privetec.android.speakerswire.util.formatTime12h
import com.privetec.android.speakerswire.util.Logger
import com.privetec.android.speakerswire.util.Utility
import com.privetec.android.speakerswire.util.firstNonNull
import com.privetec.android.speakerswire.util.isActivityInvalid
import com.privetec.android.speakerswire.util.toLongOrZero
import com.privetec.android.speakerswire.views.Listener
import com.privetec.android.speakerswire.views.NoInternetConnectionView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements four listener interfaces so the adapter, its game-type header holders, the reminder
 * options sheet and the no-internet view can all call back into this one fragment.
 */
internal class LiveGamesFragment : BaseFragment(), RemindOptionsDialog.RemindOptionListener, GameTypeHeaderViewHolder.GameTypeListener, ItemClickListener, Listener {

    /**
     * Assigned in onCreateView, so every view access below assumes the view has been inflated.
     */
    private lateinit var binding: HomeBaseBinding
    /**
     * Scoped to this fragment through ViewModelProviders.of(this) and assigned at the start of
     * initViews, before any observer or refresh touches it.
     */
    private lateinit var viewModel: LiveGamesViewModel
    override fun getScreenName(): String = "Games"
    /**
     * Scoped to the activity, so other fragments of the same activity get the same instance. It is
     * created on first access without locking and is handed to connectSignals each time valid game
     * data arrives.
     */
    val swooSharedVM: SignalViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(requireActivity()).get(SignalViewModel::class.java) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<HomeBaseBinding>(inflater, R.layout.fragment_live_games_tab, container, false).apply { binding = this }.root

    override fun initViews() {
        viewModel = ViewModelProviders.of(this).get(LiveGamesViewModel::class.java)
        // Only data whose hasValidData returns true reaches the adapter. Null or invalid data
        // switches the screen to the server-error state instead.
        viewModel.liveGames.observe(this, Observer { data ->
            if (data?.hasValidData() == true) {
                // The cast assumes recyclerView already holds the LiveGamesAdapter installed
                // further down in initViews.
                val adapter = binding.recyclerView.adapter as LiveGamesAdapter
                adapter.setDataModel(data)
                viewModel.connectSignals(lifecycle, data, swooSharedVM)
                onStateChanged(UiState.Success.Empty)
            } else {
                onStateChanged(UiState.Failure.Unknown)
            }
        })

        // Null stats are ignored, so the lives badge keeps whatever it showed last.
        viewModel.userStats.observe(this, Observer { data ->
            if (data != null) {
                bindUserStats(data)
            }
        })

        binding.noInternetView.setOnRetryListener(this)
        binding.noInternetView.hideCloseButton()

        binding.autoTimeText.setOnClickListener {
            openDateSettings()
        }

        binding.livesView.setOnClickListener {
            openReferralOrLogin()
        }

        binding.swipeRefresh.setOnRefreshListener {
            refreshAll()
        }

        // Both fetches report back only through the liveGames and userStats observers registered
        // above.
        refreshAll()

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@LiveGamesFragment.context)
            // Starts with an empty LiveGamesDataModel, which the liveGames observer replaces
            // through setDataModel.
            adapter = LiveGamesAdapter(dataModel = LiveGamesDataModel(), clickListener = this@LiveGamesFragment, headerListener = this@LiveGamesFragment)
        }

        binding.profileIcon.setOnClickListener {
            activity?.openProfileOrLogin()
        }

        binding.balanceIcon.setOnClickListener {
            activity?.openWallet()
        }
    }

    /**
     * Guests see the login sheet and nothing is tracked. Signed-in users are tracked and then sent
     * to the referral screen.
     */
    private fun openReferralOrLogin() {
        if(UserManager.getInstance().isGuest()) {
            showLoginPrompt()
        } else {
            Analytics.LiveGamesEvents.trackMyLivesClicked()
            GameLandingNavigator.openReferral(requireActivity())
        }
    }

    /**
     * The cast assumes the adapter only hands over LiveGameItemData; any other ItemData subtype
     * would throw here. The login gate runs first, so no analytics event fires for a tap a guest
     * is blocked from.
     */
    override fun onItemClick(itemData: ItemData) {

        val item = itemData as LiveGameItemData

        if (requiresLogin(item)) return

        when(item) {
            is LiveGameItemData.BannerItem -> {
                val banner = item.banner
                Analytics.GamesEvents.trackBannerClick(banner.bannerId)
                // An actionType of "webview", in any letter case, opens actionUrl in a web view
                // with an empty title. Otherwise a non-blank URL is parsed as a deep link. A blank
                // URL, or a URL that fails to parse into a bundle, does nothing.
                if (banner.actionType.equals("webview", ignoreCase = true)) {
                    CustomTabsHelper.Opener.openUrlInWebView(requireActivity(), banner.actionUrl, "")
                } else if (banner.actionUrl.isNullOrBlank().not()){
                    val deepLinkBundle = SWDeepLinkManager.parseDeepLink(banner.actionUrl, "URBAN_AIRSHIP")
                    if (deepLinkBundle != null) {
                        SWDeepLinkManager.routeDeepLink(requireContext(), deepLinkBundle)
                    }
                }
            }

            is LiveGameItemData.UserGamePropTileItem -> {
                when(item.prop.type) {
                    UserGameProp.SwooChallenges -> {
                        Analytics.LiveGamesEvents.trackSwooChallengesClicked()
                        GameLandingNavigator.openSwooChallenge(requireActivity())
                    }

                    UserGameProp.ReferAndEarn -> {
                        Analytics.LiveGamesEvents.trackReferAndEarnClicked()
                        GameLandingNavigator.openReferral(requireActivity())
                    }
                }
            }

            is LiveGameItemData.LiveGameCardItem -> {
                val gameId = item.card.gameId
                // findGameInfo may return null, and openGame then returns without doing anything.
                val gameModel = viewModel.findGameInfo(gameId)
                Analytics.LiveGamesEvents.trackLiveGameCardClicked(gameId, item.card.gameType)
                openGame(gameModel)
            }

            is LiveGameItemData.LiveGameMiniTileItem -> {
                val gameId = item.game.gameId
                val gameModel = viewModel.findGameInfo(gameId)
                Analytics.LiveGamesEvents.trackLiveGameMiniTileClicked(gameId, item.game.gameType)
                openGame(gameModel)
            }

            is LiveGameItemData.ScheduledGameMiniTileItem -> {
                val game = item.game
                Analytics.LiveGamesEvents.trackScheduledGameMiniTileClicked(game.gameId, game.gameType)
                // Scheduled games don't go through openGame; handleScheduledGame picks between a
                // dashboard and an info sheet.
                handleScheduledGame(game)
            }

            is LiveGameItemData.GamePropMiniTileItem -> {
                val prop = item.prop
                val type = prop.gameType
                when(prop.type) {
                    GameTypeProp.HowToPlay -> {
                        Analytics.LiveGamesEvents.trackDemoClicked(type)
                        showHowToPlay(type)
                    }

                    GameTypeProp.Help -> {
                        Analytics.LiveGamesEvents.trackHelpClicked(type)
                        // onActivityResult reacts only to request codes 101 and 103, so the result
                        // from this custom tab (105) is ignored.
                        Utility.openCustomTab(this,
                            getFaqUrl(type, requireContext()),
                            getString(R.string.faq_help),
                            105)
                    }

                    GameTypeProp.Leaderboard -> {
                        Analytics.LiveGamesEvents.trackLeaderboardClicked(type)
                        GameLandingNavigator.openLeaderBoard(requireActivity(), type)
                    }
                }
            }
            else -> {}
        }
    }

    private fun showHowToPlay(type: String){
        Utility.openCustomTab(this,
            getHowToPlayUrl(type, requireContext()),
            getString(R.string.how_to_play_help),
            106)

    }

    /**
     * Code 101 with RESULT_OK starts the post-game flow using the game activity's extras. Code 103
     * refetches stats whatever the result code is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            handlePostGameOp(data?.extras)
        }
        else if (requestCode == 103) {
            viewModel.fetchUserStats()
        }
    }

    /**
     * Unlike onRemindAll, this has no guest check. A tag is added only for ringer entries whose
     * displayTime text equals gameTime exactly, so both must use the same time format. For
     * example, if two entries exist and only one matches gameTime, exactly one tag is added.
     */
    override fun onRemindAt(gameType: String, gameTime: String) {
        // Unconfined runs on the calling thread until fetchReminderTags suspends. Everything after
        // that runs on whichever thread resumed it.
        getLifecycleHelper().launch(Dispatchers.Unconfined) {
            // A null result or a null ringerDetail list means no tags are added.
            val details = viewModel.fetchReminderTags(gameType)
            details?.ringerDetail?.run {
                forEach {
                    if (it.displayTime == gameTime) {
                        addTag(it.uaTag)
                    }
                }
            }
        }
    }

    /**
     * After the guest check, every ringer entry's uaTag is added, with no time filter.
     */
    override fun onRemindAll(gameType: String) {
        if(UserManager.getInstance().isGuest()) {
            showLoginPrompt()
        } else {
            getLifecycleHelper().launch(Dispatchers.Unconfined) {
                val details = viewModel.fetchReminderTags(gameType)
                details?.ringerDetail?.run {
                    forEach {
                        addTag(it.uaTag)
                    }
                }
            }
        }
    }

    /**
     * The guest check comes first, so guests don't produce a remind-me analytics event. The
     * detached and invalid-activity guard keeps the dialog from being shown against a dead
     * fragment manager.
     */
    override fun onGameTypeSelected(gameType: String) {
        if(UserManager.getInstance().isGuest()) {
            showLoginPrompt()
        } else {
            Analytics.LiveGamesEvents.trackRemindMeClicked(gameType)
            if (isDetached || isActivityInvalid(activity)) return
            activity?.run {
                ReminderDialog.newInstance(gameType).show(requireFragmentManager(), ReminderDialog::class.java.name)
            }
        }
    }

    override fun onRetry() {
        refreshAll()
    }

    /**
     * The two loads are independent, and each one checks connectivity on its own.
     */
    private fun refreshAll() {
        refreshLiveGames()
        reloadBalances()
    }

    /**
     * When offline, the screen shows the no-internet view and nothing is fetched. When online, the
     * spinner shows until the liveGames observer reports success or failure.
     */
    private fun refreshLiveGames() {
        if (!Utility.isOnline) {
            onStateChanged(UiState.Failure.NetworkError)
            return
        }
        onStateChanged(UiState.Idle)
        viewModel.fetchGames()
    }

    private fun reloadBalances() {
        // When offline, this returns silently and leaves the last balance on screen.
        if (!Utility.isOnline) return
        viewModel.fetchUserStats()
    }

    /**
     * Every branch sets all five views, so the result never depends on the previous state.
     * Success.Empty is the "content shown" state here, and any other UiState leaves the views
     * unchanged.
     */
    private fun onStateChanged(state: UiState) {
        when {
            state is UiState.Idle -> {
                binding.apply {
                    dataLoading.visibility = View.VISIBLE
                    // The pull-to-refresh indicator is cleared because the full-screen dataLoading
                    // spinner replaces it during a load.
                    swipeRefresh.isRefreshing = false
                    appBar.visibility = View.VISIBLE
                    recyclerView.visibility = View.GONE
                    noInternetView.visibility = View.GONE
                }
            }

            state is UiState.Success.Empty -> {
                binding.apply {
                    recyclerView.visibility = View.VISIBLE
                    swipeRefresh.isRefreshing = false
                    appBar.visibility = View.VISIBLE
                    dataLoading.visibility = View.GONE
                    noInternetView.visibility = View.GONE
                }
            }

            state is UiState.Failure.Unknown -> {
                binding.apply {
                    // mode 1: server error
                    noInternetView.setMode(NoInternetConnectionView.ERROR_SERVER)
                    noInternetView.visibility = View.VISIBLE
                    appBar.visibility = View.GONE
                    dataLoading.visibility = View.GONE
                    recyclerView.visibility = View.GONE
                    swipeRefresh.isRefreshing = false
                }
            }

            state is UiState.Failure.NetworkError -> {
                binding.apply {
                    // mode 0: no internet
                    noInternetView.setMode(NoInternetConnectionView.NO_INTERNET_CONNECTION)
                    noInternetView.visibility = View.VISIBLE
                    appBar.visibility = View.GONE
                    dataLoading.visibility = View.GONE
                    recyclerView.visibility = View.GONE
                    swipeRefresh.isRefreshing = false
                }
            }
        }
    }

    /**
     * A non-null lives value is shown as its text, for example 3 becomes "3". When lives is null,
     * run is skipped and the elvis branch shows "-".
     */
    private fun bindUserStats(data: UserStatsDataModel) {
        data.lives?.run {
            binding.livesView.setBalance(toString())
        } ?: binding.livesView.setBalance("-")
    }

    private fun openDateSettings() {
        Analytics.GamesEvents.trackTimeSyncClicked()
        val settingsIntent = Intent(Settings.ACTION_DATE_SETTINGS)
        // Checking resolveActivity first avoids an ActivityNotFoundException on devices that have
        // no date-settings screen.
        if (settingsIntent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(settingsIntent)
        }
    }

    /**
     * Returns true only for a guest, after the login sheet has been shown. Both guarded branches
     * behave the same, and banners, along with any other item type, never require login.
     */
    private fun requiresLogin(item: LiveGameItemData): Boolean {
        return when (item) {
            is LiveGameItemData.UserGamePropTileItem,
            is LiveGameItemData.LiveGameCardItem,
            is LiveGameItemData.LiveGameMiniTileItem,
            is LiveGameItemData.ScheduledGameMiniTileItem -> {
                if(UserManager.getInstance().isGuest()) {
                    showLoginPrompt()
                    true
                } else {
                    false
                }
            }

            is LiveGameItemData.GamePropMiniTileItem -> {
                if(UserManager.getInstance().isGuest()) {
                    showLoginPrompt()
                    true
                } else {
                    false
                }
            }

            else -> false
        }
    }

    /**
     * Both guards run before the coroutine starts. getPostGameOption reads the returned extras,
     * and its result chooses which dialog, if any, follows the game.
     */
    private fun handlePostGameOp(extras: Bundle?) {
        if (isDetached) return

        context ?: return
        getLifecycleHelper().launch {
            val postGameOption = withContext(Dispatchers.Unconfined) {
                viewModel.getPostGameOption(extras)
            }

            when(postGameOption) {
                is PostGameOption.RingerOptIn -> showEntryDialog(postGameOption.gameType, postGameOption.gameTime)
                is PostGameOption.Feedback -> {
                    // This guard is checked again after the suspension, because the fragment may
                    // have been detached while getPostGameOption ran.
                    if (isDetached || isActivityInvalid(activity)) return@launch
                    activity?.let {
                        val fragment = FeedbackDialogFragment.newInstance(postGameOption.args)
                        fragment.show(it.supportFragmentManager, fragment.javaClass.simpleName)
                    }
                }

                is PostGameOption.RateUs -> AppRater.showRateDialog(requireActivity())
                else -> {}
            }
        }
    }

    /**
     * gameTime arrives as a Long and is turned into 12-hour text with formatTime12h before the
     * dialog receives it. This fragment is the dialog's RemindOptionListener, so its choice comes
     * back through onRemindAt or onRemindAll.
     */
    private fun showEntryDialog(gameType: String, gameTime: Long) {
        val dialog = RemindOptionsDialog(requireContext(), gameType, formatTime12h(gameTime), this)
        // Open the sheet fully expanded
        dialog.setOnShowListener { innerDialog ->
            val sheetDialog = innerDialog as BottomSheetDialog
            // The cast assumes RemindOptionsDialog is a BottomSheetDialog. The !! throws if the
            // material bottom-sheet container view isn't found.
            val bottomSheetInternal = sheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!

            // Expanded with a peekHeight of 0 and hideable set, the sheet opens at full height and
            // a downward drag dismisses it instead of stopping at a collapsed peek.
            BottomSheetBehavior.from(bottomSheetInternal).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                peekHeight = 0
                isHideable = true
            }
        }

        dialog.show()
    }

    /**
     * Declared as a FragmentActivity extension so openAboutMe receives the activity.
     * showLoginPrompt still uses this fragment's own fragment manager.
     */
    private fun FragmentActivity.openProfileOrLogin() {
        if (UserManager.getInstance().isGuest()) {
            showLoginPrompt()
            return
        }
        Analytics.LiveGamesEvents.trackMyProfileClicked()
        GameLandingNavigator.openAboutMe(this)
    }

    /**
     * There is no guest check here. The currency code from the view model is passed to
     * openCashOutOrLogin.
     */
    private fun FragmentActivity.openWallet() {
        Analytics.LiveGamesEvents.trackMyWalletClicked()
        openCashOutOrLogin(this, viewModel.getCurrencyCode())
    }

    /**
     * A SwooperStar game with a non-null gameId opens its dashboard. Every other case, including a
     * null model, goes to showGameInfoSheet, which does nothing when the model is null.
     */
    private fun handleScheduledGame(liveGameItem: GameUiModel) {
        val gameInfoModel: GameInfoModel<Parcelable>? = viewModel.findGameInfo(liveGameItem.gameId)
        if(gameInfoModel?.gameType?.gameTypeId == "SwooperStar" && gameInfoModel.gameId != null){
            activity?.let {
                GameLandingNavigator.openSwooperStarDashboard(it, gameInfoModel.gameId!!)
            }
        }else{
            showGameInfoSheet(gameInfoModel)
        }
    }

    /**
     * A null model or a missing gameTypeId returns immediately. In an active state, a guest or an
     * expired game also returns silently. A non-active state, including a null state (which
     * becomes ""), shows the info sheet. Any exception, including the Trivia cast in
     * startGameActivity, is logged and swallowed.
     */
    private fun openGame(gameInfoModel: GameInfoModel<Parcelable>?) {
        try {
            if (gameInfoModel == null) return
            val gameType = gameInfoModel.gameType?.gameTypeId ?: return
            if (isActiveStatus(gameInfoModel.gameState.orEmpty())) {
                if (UserManager.getInstance().isGuest() || isGameExpired(gameInfoModel))
                    return

                val activityIntent = createGameIntent(gameType,requireContext())
                startGameActivity(gameType, activityIntent, gameInfoModel)
            } else {
                showGameInfoSheet(gameInfoModel)
            }
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    private fun showGameInfoSheet(gameInfoModel: GameInfoModel<Parcelable>?){
        // The class name serves as the fragment tag for the tutorial sheet.
        val tag = TutorialBottomSheet::class.java.name
        gameInfoModel?.run {
            TutorialBottomSheet.newInstance(gameType?.gameTypeId, startTime).show(requireFragmentManager(), tag)
        }
    }

    private fun showLoginPrompt() {
        SocialLoginBottomSheet.create().show(requireFragmentManager(), SocialLoginBottomSheet::class.java.name)
    }

    /**
     * -1 is passed to firstNonNull as the fallback lives count. The launch is skipped for a Trivia
     * game with zero questions, or for a null or empty gameId.
     */
    private fun startGameActivity(gameType: String, activityIntent: Intent, gameInfoModel: GameInfoModel<Parcelable>?) {
        if (UserManager.getInstance().isGuest())
            return

        val lives = viewModel.getLives().firstNonNull(-1)
        val isTriviaGame = gameType == "Trivia"
        if (isTriviaGame) {
            // The cast throws ClassCastException when the details are not TriviaGameTypeDetails,
            // and openGame's catch then logs it.
            val triviaGameTypeDetails = gameInfoModel?.gameTypeDetails as TriviaGameTypeDetails

            if(triviaGameTypeDetails.numberOfQuestions == 0){
                return
            }
        }
        if (TextUtils.isEmpty(gameInfoModel?.gameId)) {
            return
        }
        activityIntent.apply {
            putExtra("LIVES_COUNT", lives)
            putExtra("game_status", gameInfoModel?.gameState.orEmpty())
            putExtra("user_role", resolveUserRole(gameInfoModel?.gameState))
            putExtra("GAME_INFO_MODEL", gameInfoModel)
            putExtra("GAME_TYPE", gameType)

            // Only a source id of 2 adds the video and audio stream extras, each chosen by the
            // game's defaultFormat, with "rtmp" used when that format is absent.
            val sourceType : Int? =  gameInfoModel?.gameDetails?.source?.id
            if (sourceType == 2){
                putExtra("ANTMEDIA_STREAM_ID", gameInfoModel?.gameDetails?.getVideoUrls()?.getStream(gameInfoModel.gameDetails?.defaultFormat.firstNonNull("rtmp")))
                putExtra("AUDIO_STREAM_ID", gameInfoModel?.gameDetails?.getAudioUrls()?.getStream(gameInfoModel.gameDetails?.defaultFormat.firstNonNull("rtmp")))
            }

            FileNames.d(this@LiveGamesFragment.javaClass.getSimpleName()," starting activity with flags "+ flags)
            // With CLEAR_TOP and SINGLE_TOP, an existing game activity in the task is brought
            // forward, the activities above it are cleared, and it receives the new intent instead
            // of a second copy being created.
            flags= Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            // startActivityForResult needs the fragment attached. The result returns to
            // onActivityResult with code 101.
            if (isAdded) {
                startActivityForResult(this@apply, 101)
            }
        }
    }

    /**
     * Returns true only when the start time is non-null, maxViewersCount converts to a non-zero
     * number, and the start time is greater than that number. For example, a start time of 500
     * with a count of 300 gives true, while a missing or zero count always gives false.
     */
    private fun isGameExpired(gameInfo: GameInfoModel<Parcelable>?): Boolean {
        val maxViewCount = gameInfo?.gameDetails?.maxViewersCount.toLongOrZero()
        val gameStartTime = viewModel.getGameStartTime(gameInfo?.gameId)
        return if (gameStartTime != null && maxViewCount != 0L && gameStartTime > maxViewCount)
            true
        else
            false
    }

    /**
     * These five state strings are the ones that let openGame launch the game activity; any other
     * value leads to the info sheet.
     */
    private fun isActiveStatus(status: String): Boolean =
            (status == "BROADCAST_STARTED"
                    || status == "GAME_STARTED"
                    || status == "CLAIM_CARD"
                    || status == "PAUSED"
                    || status == "RESUME")


    /**
     * The role is "PLAYER" whatever gameState is, so the user_role extra is always that constant.
     */
    private fun resolveUserRole(gameState: String?): String {
        return "PLAYER"
    }

    companion object {
        /**
         * Creates the fragment with no arguments, because it loads everything itself in initViews.
         */
        internal fun newInstance() = LiveGamesFragment()
    }
}
