package com.privetec.android.speakerswire.games.candyrush.activity

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.airbnb.lottie.LottieAnimationView
import com.applog.logger.LogContext
import com.applog.logger.Logger
import com.google.android.exoplayer2.ui.PlayerView
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.ViewIdsHolder.ViewIds
import com.privetec.android.speakerswire.analytics.events.AnalyticsManager
import com.privetec.android.speakerswire.analytics.CandyRushEvents
import com.privetec.android.speakerswire.databinding.CandyRushBaseBinding2
import com.privetec.android.speakerswire.games.bingo.playCandyMix
import com.privetec.android.speakerswire.games.bingo.playGameEnded
import com.privetec.android.speakerswire.games.bingo.playLifeUsed
import com.privetec.android.speakerswire.games.candyrush.CandyRushController
import com.privetec.android.speakerswire.games.candyrush.CountdownThread
import com.privetec.android.speakerswire.games.candyrush.GameCallback
import com.privetec.android.speakerswire.games.candyrush.ProgressListener
import com.privetec.android.speakerswire.games.candyrush.dialog.CrownDialogFragment
import com.privetec.android.speakerswire.games.candyrush.viewmodels.CandyRushViewModel
import com.privetec.android.speakerswire.games.common.navigation.scheduleAfter
import com.privetec.android.speakerswire.games.common.navigation.trackGamePlayedOnce
import com.privetec.android.speakerswire.games.trivia.signalling.SignalManager
import com.privetec.android.speakerswire.games.trivia.signalling.SignalReceiver
import com.privetec.android.speakerswire.games.winners.board.WinnerBoardFragment
import com.privetec.android.speakerswire.config.SessionManager
import com.privetec.android.speakerswire.managers.UserManager
import com.privetec.android.speakerswire.models.bingo.CrownSignal
import com.privetec.android.speakerswire.models.game.SignalWrapper
import com.privetec.android.speakerswire.models.trivia.StreamUrl
import com.privetec.android.speakerswire.ui.broadcasts.gamebase.BroadcastGameActivity
import com.privetec.android.speakerswire.util.buildGameIntent
import com.privetec.android.speakerswire.util.hideLottie
import com.privetec.android.speakerswire.util.isActivityGone
import com.privetec.android.speakerswire.util.observeNotNull
import com.privetec.android.speakerswire.util.or
import com.privetec.android.speakerswire.util.orFalse
import com.privetec.android.speakerswire.util.playLottie
import com.privetec.android.speakerswire.util.toDoubleOrZero
import com.privetec.android.speakerswire.util.toIntOrZero
import com.privetec.android.speakerswire.util.vibrateCompat
import com.privetec.android.speakerswire.views.SwooMinibarView
import com.robinhood.ticker.TickerView
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

class CandyRushActivity: BroadcastGameActivity(), View.OnClickListener, GameCallback, ProgressListener, SignalReceiver {
    override fun getLayoutId() = R.layout.activity_candy_rush
    override val screenName: String = "CandyRushGame"

    private val candyRushVM by lazy {
        ViewModelProviders.of(this).get(CandyRushViewModel::class.java)
    }

    private val userId: String by lazy {
        UserManager.getInstance().userId2.toString()
    }

    private var gameRunner: CountdownThread? = null
    private lateinit var binding: CandyRushBaseBinding2

    private var mainHandler: Handler? = null
    private var crownDialog: CrownDialogFragment?=null

    override fun onBindingReady(viewDataBinding: ViewDataBinding) {
        binding = viewDataBinding as CandyRushBaseBinding2
    }

    private val lifeObserver = Observer<Int> {
        showLife()
    }

    override fun initViews() {
        initPlayer(binding.videoView)
        initSignalling()
        CandyRushController.instance.bindData(candyRushVM,this)
        initCoinIcon()
        initClickListeners()
        initResumeIfNeeded()
        bindAll()
        checkLives()
        initMinibar()

        // The included ad layouts must be present. Each !! throws if a binding is null.
        loadAds("CandyRush",candyRushVM.gameData.gameCode,candyRushVM.gameData.gameCategory,binding.adLayoutTop?.adView!!,binding.adLayoutBottom?.adView!!,
                binding.adLayoutTop?.adLayout!!,binding.adLayoutBottom?.adLayout!!,binding.adLayoutTop?.transparentView!!,binding.adLayoutBottom?.transparentView!!)
    }

    private fun initPlayer(playerView: PlayerView) {
        setPlayerView(playerView)
        // gameData is read right after this, by onNext and below, so the intent is handed to the
        // view model first.
        candyRushVM.setIntent(this.intent)
        onNext()

        // This must exist before signals arrive. initSignalling runs after initPlayer, and every
        // post through mainHandler is dropped while it is null.
        mainHandler = Handler(Looper.getMainLooper())
        val info = "******* Starting activity for ${candyRushVM.gameData.gameId} activity hashcode ${hashCode()} flags ${intent.flags}"
        Logger.log(info)

        val timerAnimationView = findViewById<LottieAnimationView>(ViewIds.lottie_timer)
        // Scales the timer animation to the round length. A roundTime of 30 gives speed 2.0, 60
        // gives 1.0 and 120 gives 0.5.
        timerAnimationView.speed = 60.0f / candyRushVM.gameData.roundTime
        binding.setModel(candyRushVM.gameData)
        joinGame(candyRushVM.gameData.gameId,"CandyRush")
    }

    override fun onSleepEndMessage(time: Long) {
        scheduleAfter(time) { onGameStateChanged("CandyRush",candyRushVM.gameData.gameCode,candyRushVM.gameData.gameCategory) }
    }

    private fun initSignalling() {
        // signal types: game state, crown and count
        setSignalManager(SignalManager.create(this.lifecycle,candyRushVM.gameData.gameId,
                listOf(5, 6, 2),"CandyRush",this.sharedViewModel,this))
    }

    private fun initCoinIcon(){
        val crownIcon = findViewById<ImageView>(ViewIds.crown_iv)
        if (!SessionManager.isLoggedIn()){
            crownIcon.visibility = View.GONE
        }else{
            crownIcon.isActivated=true
        }
    }

    override fun onSignalReceived(gameId: String, signalWrapper: SignalWrapper) {
        val data = signalWrapper.data
        when (signalWrapper.signalDataType) {
            // Game state changes go through mainHandler so the view model and controller are
            // touched on the main thread. After onDestroy the handler is null and late signals are
            // dropped.
            5 -> {
                mainHandler?.post{
                    candyRushVM.setGameState(data.gameState)
                    CandyRushController.instance.onSignal(data)
                }
            }
            6 ->{
                // Throws ClassCastException if a type 6 signal carries anything other than a
                // CrownSignal.
                data as CrownSignal
                candyRushVM.setScoreboardVisible(data.data)
            }
            else -> {
            }
        }
    }

    override fun onCountReceived(gameId: String, data: Long) {
        mainHandler?.post{
            // LiveData.setValue must run on the main thread, so the count is posted rather than
            // set from the signal thread.
            candyRushVM.gameData.count.value = data
        }
    }

    private fun clearWebView() {
        val webView = findViewById<WebView>(ViewIds.game_webview)
        CandyRushController.instance.setupWebView(webView)
    }

    private fun initClickListeners() {
        findViewById<ImageView>(ViewIds.cross).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.claim_bg).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.life).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.crown_iv).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.watch_earn_img).setOnClickListener(this)

        binding.space.setOnClickListener {
            binding.videoQualitySelectionView.hide()
            binding.space.visibility = View.GONE
        }
    }

    private fun initResumeIfNeeded() {
        // Only an already started game needs its round, points and lives restored on entry.
        if (candyRushVM.gameStartedLiveData.value.orFalse()) {
            candyRushVM.fetchRoundDetails()
            candyRushVM.fetchPoints()
            candyRushVM.fetchLivesConsumed()
        }
    }


    private fun showLife(){
        if (candyRushVM.isBonusAvailable()){
            binding.life.visibility = View.VISIBLE
            binding.life.isActivated = true
        }
    }
    private fun checkLives() {
        // A null lives value becomes -1. Any negative count means lives are not known yet, so the
        // check waits on the webview instead of showing the button.
        val count = candyRushVM.gameData.lives.value.or(-1)
        if (count<0) {
            checkWebViewReady(candyRushVM.gameData.lives,"CandyRush")
        } else {
            showLife()
        }
    }

    private fun initMinibar() {
        findViewById<SwooMinibarView>(ViewIds.swoo_minibar_view).setLabel(getString(R.string.generic_error))
        findViewById<SwooMinibarView>(ViewIds.swoo_minibar_view).setAction(getString(R.string.retry)) {
            findViewById<SwooMinibarView>(ViewIds.swoo_minibar_view).isVisible = false
            CandyRushController.instance.clearWebStorage()
            clearWebView()

            // The current round is refetched only when its flag is not already true. Null counts
            // as not fetched.
            if (!candyRushVM.roundStateLiveData.value?.first.orFalse()){
                candyRushVM.fetchCurrentRound()
            }
            CandyRushEvents.trackRetriedWebview(candyRushVM.gameData.gameId,userId)
        }
    }

    private fun bindAll() {
        bindWebAppUrl()
        bindLoadAck()
        bindLoading()
        bindGameInfo()
        bindRounds()
        bindPoints()
        bindLives()
        bindLIfeUsage()
        bindRound()
        bindCandies()
    }


    override fun onTimeRemaining(time: Int) {
        Logger.log(screenName, "pre start round")
        mainHandler?.post {
            // A stats dialog still open when the next round begins is dismissed. Deactivating the
            // crown makes onCrownClicked ignore taps until game over activates it again.
            if (isCrownDialogAdded()){
                dismissCrownDialogIfShown()
            }

            findViewById<ImageView>(ViewIds.crown_iv).isActivated = false
        }

        mainHandler?.post {
            findViewById<LottieAnimationView>(ViewIds.lottie_waiting).cancelAnimation()
            candyRushVM.setBoardEnabled(false)
        }

        // Runs on the calling thread, while the two UI steps above are posted and may run after
        // it.
        candyRushVM.onRoundStart(time,findViewById(ViewIds.challenge_iv))

    }


    override fun onSleepBegin(id: Int) {
        Logger.log(screenName, "running sequence $id")
        CandyRushEvents.trackPlayBoard(candyRushVM.gameData.gameId, userId, candyRushVM.roundNumberLiveData.value.toIntOrZero().toString())
        candyRushVM.startRound(id)

        mainHandler?.post {
            findViewById<LottieAnimationView>(ViewIds.lottie_timer).playAnimation()
            binding.life.isActivated = false
        }

        // Focus is requested 500 ms after the round starts rather than at once.
        mainHandler?.postDelayed({
            findViewById<WebView>(ViewIds.game_webview).requestFocus()
        }, 500)

        vibrator?.vibrateCompat(200L)
        // id is zero-based, so sequence 0 is tracked as level 1.
        CandyRushEvents.trackStartedPlayingWithLevel(candyRushVM.gameData.gameId, id + 1)
    }

    override fun onSleepEnd(id: Int) {
        mainHandler?.post {
            candyRushVM.resetRound()
        }
    }

    override fun onFinished() {
        Logger.log(screenName, "sequence over")
        mainHandler?.post {
            binding.life.visibility = View.GONE
        }
    }
    override fun onClick(view: View) {
        val id = view.id
        if (id == findViewById<ImageView>(ViewIds.cross).id) {
            CandyRushEvents.trackAreYouSureShown(screenName,candyRushVM.gameData.gameId)
            showQuitDialog()
        } else if (id == findViewById<ImageView>(ViewIds.claim_bg).id) {
            onClaimClicked()
        } else if (id == findViewById<ImageView>(ViewIds.life).id) {
            onLifeClicked()
        } else if (id == findViewById<ImageView>(ViewIds.crown_iv).id) {
            (onCrownClicked())
        } else if (id == findViewById<ImageView>(ViewIds.watch_earn_img).id) {
            // The watch-and-earn button hides itself after one tap before the stream is prepared.
            findViewById<ImageView>(ViewIds.watch_earn_img).visibility = View.GONE
            prepareStream("CandyRush")
        }
    }

    private fun sendPointsToStatsUi() {
        Logger.log(screenName, "sending current points to stats UI ${candyRushVM.pointsLiveData.value.toDoubleOrZero()}")

        // The stats dialog opens 500 ms after game over.
        mainHandler?.postDelayed({
            showCrownDialogIfNeeded()
        },500)

        // Dismisses the stats dialog halfway through the next round unless this was the last one.
        // A roundDurationSeconds of 20 gives 10000 ms, and 15 gives 7500.
        mainHandler?.postDelayed({
            if (!candyRushVM.isLastRound()) {
                dismissCrownDialogIfShown()
            }
        },(candyRushVM.gameData.roundDurationSeconds*1000/2).toLong())
    }

    private fun showCrownDialogIfNeeded() {
        if (!isActivityGone(this) && !isCrownDialogAdded()){
            Logger.log(screenName, "current points on bottom bar ${binding.bottomBar?.findViewById<TickerView>(ViewIds.points_tv)?.text}")
            if (!isActive){
                return
            }
            // A dialog already attached under this tag is reused, so a second copy is never shown
            // on top.
            crownDialog = supportFragmentManager.findFragmentByTag("crown_dialog_tag") as CrownDialogFragment?
            if (isActive &&
                    crownDialog == null) {
                crownDialog = CrownDialogFragment.newInstance("CandyRush")
                        crownDialog?.show(supportFragmentManager, "crown_dialog_tag")
            }
            // Tracked whenever the dialog is newly shown or found by tag. A missing round number
            // or missing points are reported as "0".
            CandyRushEvents.trackStatsBoardShown(candyRushVM.gameData.gameId,candyRushVM.roundNumberLiveData.value.toIntOrZero().toString(),candyRushVM.pointsLiveData.value?.roundToInt().toIntOrZero().toString(),CandyRushController.instance.findBucketIndex(candyRushVM.pointsLiveData.value.toDoubleOrZero(),candyRushVM.gameData.scoreBuckets.orEmpty()).toString())
        }
    }

    private fun onClaimClicked() {
        candyRushVM.fetchRoundDetails()
    }

    private fun onLifeClicked() {
        CandyRushEvents.trackLifeButtonClicked(candyRushVM.gameData.gameId,candyRushVM.roundNumberLiveData.value.toIntOrZero())
        val lifeCount = candyRushVM.gameData.lives.value.or(-1)
        // Needs both an activated button and at least one life. Null lives read as -1 and do
        // nothing.
        if (binding.life.isActivated && lifeCount>0) {
            playLottie(binding.candyHeartAnimation,R.raw.lottie_candy_heart,true)
            binding.life.visibility = View.GONE
            // The observer is removed before the decrement. Otherwise the decrement would call
            // showLife and bring back the button that was just hidden.
            candyRushVM.gameData.lives.removeObserver(lifeObserver)
            candyRushVM.gameData.lives.value = lifeCount - 1
            playLifeUsed(binding.placeHolderLottie)
            candyRushVM.setRoundActive(true)
            CandyRushEvents.trackLifeActivated(candyRushVM.gameData.gameId,candyRushVM.roundNumberLiveData.value.toIntOrZero())
        }
    }
    private fun onCrownClicked(){
        val crownIcon = findViewById<ImageView>(ViewIds.crown_iv)
        if (!crownIcon.isActivated){
            return
        }
        CandyRushEvents.trackCrownClicked(candyRushVM.gameData.gameId)

        showCrownDialogIfNeeded()
    }
    private fun bindLoading() {
        candyRushVM.roundReadyLiveData.observe(this, Observer {
            if(candyRushVM.isClaimCardState(it)) {
                binding.unpackCandies.playCandyMix()
            }
            checkWebViewReadyState()
        })
    }

    private fun bindWebAppUrl() {
        candyRushVM.webAppUrlLiveData.observe(this, Observer {
            Logger.log(screenName, "web app url $it")

            // Only a true value resets the webview. Null and false leave it alone.
            if (it.orFalse()) {
                clearWebView()
            }

        })
    }

    private fun bindLoadAck(){
        candyRushVM.loadAckLiveData.observeNotNull(this) {
            CandyRushEvents.trackWebviewLoaded(candyRushVM.gameData.gameId,userId,it.ver)
            checkWebViewReadyState()
            if (!it.status){
                // A failed ack shows the retry bar and is tracked as a webview failure.
                onMessage("webview_config",it.reason)
            }
        }
    }

    private fun bindRounds(){
        candyRushVM.roundStateLiveData.observeNotNull(this) {
            CandyRushController.instance.updateRoundState(it.second)
        }
    }

    private fun bindLives() {
        candyRushVM.livesLiveData.observe(this, Observer {
            showLife()
        })
    }

    private fun bindLIfeUsage(){
        candyRushVM.gameData.lives.observe(this,lifeObserver)
    }

    private fun bindPoints() {
        // The ticker animates between these characters, and only digits are listed.
        binding.bottomBar?.findViewById<TickerView>(ViewIds.points_tv)?.setCharacterLists("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")
        candyRushVM.pointsLiveData.observeNotNull(this) { points ->
            val bottomBar = binding.bottomBar
            if (bottomBar != null) {
                bottomBar.findViewById<TickerView>(ViewIds.points_tv).text = String.format(getString(R.string.points),points.toInt())
                if (!bottomBar.findViewById<LottieAnimationView>(ViewIds.star_lottie_anim).isAnimating) {
                    val progress = bottomBar.findViewById<LottieAnimationView>(ViewIds.star_lottie_anim).progress
                    // only restart the star when it is not already at its end
                    if (progress !in 0.99f..1f) {
                        // The star animates only up to the progress for the current points within
                        // the score buckets.
                        bottomBar.findViewById<LottieAnimationView>(ViewIds.star_lottie_anim).maxProgress = CandyRushController.instance.calculateProgress(points,candyRushVM.gameData.scoreBuckets)
                        bottomBar.findViewById<LottieAnimationView>(ViewIds.star_lottie_anim).resumeAnimation()
                    }
                }
            }
        }
    }

    private fun bindRound() {
        candyRushVM.roundNumberLiveData.observe(this, Observer {
            val bottomBar = binding.bottomBar
            if (bottomBar != null) {
                bottomBar.findViewById<TextView>(ViewIds.round_tv).text = String.format(getString(R.string.round),it)
                findViewById<AppCompatTextView>(ViewIds.round_long_tv).text = String.format(getString(R.string.round_display),it)
                candyRushVM.setClaimEnabled(true)
                // Claim stays enabled for 2550 ms after each round change. The activity check
                // keeps the delayed call from touching a finished screen.
                findViewById<AppCompatTextView>(ViewIds.round_long_tv).postDelayed({
                    if(!isActivityGone(this@CandyRushActivity)) candyRushVM.setClaimEnabled(false)
                }, 2550)

                findViewById<LottieAnimationView>(ViewIds.lottie_level).playAnimation()
            }
        })
    }

    private fun bindGameInfo(){
        candyRushVM.gameStartedLiveData.observe(this, Observer {
            // A game start with no round details triggers a fetch. The round-details observer then
            // reruns the readiness check.
            if (!candyRushVM.roundReadyLiveData.value.orFalse()){
                candyRushVM.fetchRoundDetails()
            } else{
                checkWebViewReadyState()
            }
        })
    }

    private fun bindCandies() {
        // Game over reactivates the life and crown buttons, which round start had deactivated, and
        // then shows the stats dialog.
        candyRushVM.gameOverLiveData.observeNotNull(this) {
            binding.life.isActivated = true
            findViewById<ImageView>(ViewIds.crown_iv).isActivated = true
            hideLottie(binding.candyHeartAnimation)
            sendPointsToStatsUi()
        }
    }

    /**
     * The runner starts only when all four inputs are in: the webview load ack with status true,
     * round details ready, game started, and the current-round flag. Several observers call this,
     * so they can arrive in any order and the last one to arrive starts the round. A null at any
     * step counts as not ready.
     */
    private fun checkWebViewReadyState() {
        Logger.log(screenName, "is webview ready ? ${candyRushVM.loadAckLiveData.value?.status.orFalse()} rounds fetch api ? ${candyRushVM.roundReadyLiveData.value.orFalse()} game started ? ${candyRushVM.gameStartedLiveData.value.orFalse()} current round api ? ${candyRushVM.roundStateLiveData.value?.first}")
        if (!candyRushVM.loadAckLiveData.value?.status.orFalse()) {
            return
        }
        if (!candyRushVM.roundReadyLiveData.value.orFalse()) {
            return
        }
        if (!candyRushVM.gameStartedLiveData.value.orFalse()){
            return
        }
        if (!candyRushVM.roundStateLiveData.value?.first.orFalse()){
            return
        }

        // Only one runner thread at a time. Repeated calls from the observers, or from onResume,
        // while a runner is alive do nothing.
        if (gameRunner != null && gameRunner?.isAlive.orFalse()) {
            Logger.log(screenName, "not creating new runner state ${gameRunner?.state}")
            return
        }

        // Game state 2 only shows the waiting animation and enables the board. Any other state
        // starts the runner.
        if (candyRushVM.getGameState() == 2){
            waitInitialSequence()
        }else {
            startRunner()
        }
    }

    private fun waitInitialSequence(){
        Logger.log(screenName, "waiting initially sequence ")
        hideLottie(binding.unpackCandies)
        candyRushVM.setBoardEnabled(true)
        findViewById<LottieAnimationView>(ViewIds.lottie_waiting).playAnimation()
    }

    private fun startRunner() {
        updateConnectionMode("CLOSE",candyRushVM.gameData.gameCategory,candyRushVM.gameData.gameCode)
        Logger.log(screenName, "creating new thread ${gameRunner?.state} hashcode of activity ${hashCode()}")
        // The runner gets the activity through a WeakReference, so the thread does not hold the
        // activity strongly after it is destroyed.
        gameRunner = CandyRushController.instance.buildRequest(WeakReference<ProgressListener>(this))
        gameRunner?.start()
        hideLottie(binding.unpackCandies)
        trackGamePlayedOnce(candyRushVM.gameData.gameId)
    }

    override fun onQuitPrompt() {
        AnalyticsManager.getInstance().screenEvents().logScreen(screenName)
    }

    override fun onQuitConfirmed() {
        CandyRushEvents.trackAreYouSureShownClick(screenName,candyRushVM.gameData.gameId,"Yes")
        Logger.log(screenName, "getting out of game")
        leaveGame(candyRushVM.gameData.gameId,candyRushVM.gameData.gameType)
        val returnIntent = Intent()
        returnIntent.putExtra("GAME_TYPE", candyRushVM.gameData.gameType)
        returnIntent.putExtra("IS_USER_WINNER", isUserWinner())
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun onQuitCancelled() {
        CandyRushEvents.trackAreYouSureShownClick(screenName,candyRushVM.gameData.gameId,"No")
    }

    override fun onSessionClosed() {
        AnalyticsManager.getInstance().ScreenEvents().logScreen(screenName)
    }

    override fun onResume() {
        super.onResume()
        exoPlayer?.volume = 1.0f
        // While a runner is alive the round, points and lives are not refetched, so in-progress
        // state is not overwritten.
        if(gameRunner != null && gameRunner?.isAlive.orFalse()){
            Logger.log(screenName, "not making round and points runner state ${gameRunner?.state}")
            return
        }
        candyRushVM.fetchCurrentRound()
        candyRushVM.fetchPoints()
        candyRushVM.fetchLivesConsumed()
        updateConnectionMode("CLOSE",candyRushVM.gameData.gameCategory,candyRushVM.gameData.gameCode)
    }

    override fun onPause() {
        super.onPause()
        exoPlayer?.volume = 0.0f
    }

    fun onNext() {
        Logger.setContext(LogContext(candyRushVM.gameData.gameId,candyRushVM.gameData.gameType,candyRushVM.gameData.startTime))
        Logger.log(screenName, "logging started")
    }

    fun onPause2Intent(): Intent {
        return buildGameIntent(candyRushVM.gameData.url,candyRushVM.gameData.gameId,"CandyRush",isUserWinner(),candyRushVM.gameData.startTime)
    }

    /**
     * Cancels the runner, detaches the controller and drops every pending post. Nulling the
     * handler turns later signal and callback posts into no-ops.
     */
    override fun onDestroy() {
        super.onDestroy()
        Logger.log(screenName, "destroying activity")
        gameRunner?.cancel()
        sharedViewModel.clearGame(candyRushVM.gameData.gameId)
        CandyRushController.instance.clearCallback()
        mainHandler?.removeCallbacksAndMessages(null)
        mainHandler = null
    }

    override fun onStart2() {
        binding.commonWidget.gameEndAnimation.playLoadingAnimation(candyRushVM.gameData.gameCode,candyRushVM.gameData.gameCategory)
        // The runner is released before the isActive check, so it is freed even when the winner
        // board is not shown.
        candyRushVM.releaseRunner(gameRunner)
        if (!isActive) {
            return
        }

        if (isCrownDialogAdded()){
            dismissCrownDialogIfShown()
        }
        supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_up, R.anim.slide_down).
                replace(R.id.winner_container,
                        WinnerBoardFragment.newInstance(candyRushVM.gameData.gameId,candyRushVM.gameData.gameType,this),
                        WinnerBoardFragment::class.java.simpleName).addToBackStack(WinnerBoardFragment::class.java.simpleName).commit()
    }

    override fun onReset() {
        openIntent(onPause2Intent())
    }

    override fun onPause3() {
        loadTopBannerAd(binding.adLayoutTop?.adView!!,binding.adLayoutBottom?.adLayout!!,binding.adLayoutTop?.adLayout!!,"CandyRush",candyRushVM.gameData.gameCategory,binding.adLayoutTop?.transparentView!!)
    }

    override fun onResume3() {
        binding.commonWidget.gameEndAnimation.playLoadingAnimation(candyRushVM.gameData.gameCode,candyRushVM.gameData.gameCategory)
        if (binding.lottieWaiting.isAnimating) {
            binding.lottieWaiting.cancelAnimation()
        }
        playGameEnded(binding.placeHolderLottie)
        candyRushVM.releaseRunner(gameRunner)
        // The score is submitted only when it beats the high score.
        if (candyRushVM.hasBeatHighScore())
            candyRushVM.submitScore()
    }

    override fun onMessage(webviewError: String, message: String) {
        findViewById<SwooMinibarView>(ViewIds.swoo_minibar_view).isVisible = true
        CandyRushEvents.trackWebviewFailed(candyRushVM.gameData.gameId,webviewError,message,userId)
    }

    override fun onStatusChanged(payload: String) {
        mainHandler?.post{
            Logger.log(this::class.java.simpleName,"posting event $payload ${Thread.currentThread().name}")
            // WebView calls must run on the UI thread, so the event is posted through mainHandler.
            findViewById<WebView>(ViewIds.game_webview).evaluateJavascript("javascript: postEvent($payload)",null)
        }
    }

    override fun onReady() {
        if (candyRushVM.gameData.gameCode == "BROADCAST_STARTED") {
            this.resumeAdsAndSignals()
        }
    }

    override fun onConnectionLost() {
        onVideoError(binding.root)
    }

    override fun onCompleted() {
        startPlayback(binding.videoView,binding.root)
    }

    override fun onReferEarnClicked() {
        hideQualitySwitch(binding.videoQualitySelectionView)
    }

    override fun onPlaybackStarted() {
        disableQualitySwitch(binding.videoQualitySelectionView)
    }

    override fun onConnectionModeChanged(connectionMode: String) {
        // Quality selection is offered only in "CLOSE" mode. startRunner and onResume switch to
        // it.
        setQualitySwitchVisible(binding.videoQualitySelectionView,connectionMode == "CLOSE")
    }

    override fun playStreams(urls: List<StreamUrl>, url: StreamUrl) {
        setupQualitySelection(binding.root,binding.videoView,binding.videoQualitySelectionView,urls,url,screenName)
    }

    override fun onSessionOpened() {
        binding.space.isVisible = true
    }

    private fun isCrownDialogAdded(): Boolean {
        // A null dialog counts as not added.
        return crownDialog != null && crownDialog?.isAdded.orFalse()
    }

    private fun dismissCrownDialogIfShown(){
        // Dismissal happens only while the activity is active, and otherwise the dialog stays.
        if (isCrownDialogAdded() && isActive){
            crownDialog?.dismiss()
        }
    }
}
