/*
 * Runs the screen for one live CandyRush game. It wires the video player, signalling, ads and a
 * shared controller to a view model, then reacts to that model's LiveData to load a web-based game
 * board and run its rounds. Play begins only when four conditions hold together: the web view load
 * is acknowledged, round details are ready, the game has started and the current round has been
 * fetched. checkWebViewReadyState checks these again whenever one of them changes, then either
 * waits for the opening sequence or starts a CountdownThread built by the controller. That thread,
 * signals and viewer counts all call back here, and UI work from them is posted through
 * mainHandler.
 */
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
import com.privetec.android.speakerswire.analytics.EventTracker
import com.privetec.android.speakerswire.analytics.Analytics.CandyRushEvents
import com.privetec.android.speakerswire.databinding.CandyRushBaseBinding2
import com.privetec.android.speakerswire.games.bingo.playCandyMix
import com.privetec.android.speakerswire.games.bingo.playGameEnded
import com.privetec.android.speakerswire.games.bingo.playLifeUsed
import com.privetec.android.speakerswire.games.candyrush.CandyRushController
import com.privetec.android.speakerswire.games.candyrush.CountdownThread
import com.privetec.android.speakerswire.games.candyrush.GameCallback
import com.privetec.android.speakerswire.games.candyrush.ProgressListener
import com.privetec.android.speakerswire.games.candyrush.a.CandyRushStatsDialog
import com.privetec.android.speakerswire.games.candyrush.viewmodels.CandyRushViewModel
import com.privetec.android.speakerswire.games.common.support.runThrottled
import com.privetec.android.speakerswire.games.common.support.trackGamePlayedOnce
import com.privetec.android.speakerswire.games.trivia.signalling.SignalManager
import com.privetec.android.speakerswire.games.trivia.signalling.SignalReceiver
import com.privetec.android.speakerswire.games.winners.board.WinnerBoardFragment
import com.privetec.android.speakerswire.config.SessionManager
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.models.bingo.CrownSignal
import com.privetec.android.speakerswire.models.game.SignalWrapper
import com.privetec.android.speakerswire.models.trivia.StreamUrl
import com.privetec.android.speakerswire.ui.broadcasts.gamebase.BroadcastGameActivity
import com.privetec.android.speakerswire.util.buildGameIntent
import com.privetec.android.speakerswire.util.hide
import com.privetec.android.speakerswire.util.isActivityInvalid
import com.privetec.android.speakerswire.util.observeNonNull
import com.privetec.android.speakerswire.util.firstNonNull
import com.privetec.android.speakerswire.util.orFalse
import com.privetec.android.speakerswire.util.playAnimation
import com.privetec.android.speakerswire.util.toDoubleOrZero
import com.privetec.android.speakerswire.util.toIntOrZero
import com.privetec.android.speakerswire.util.vibrate
import com.privetec.android.speakerswire.views.SwooMinibarView
import com.robinhood.ticker.TickerView
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

/**
 * Acts as the target for several roles at once: click handler for the header icons, GameCallback
 * for the controller, ProgressListener for the countdown thread and SignalReceiver for the signal
 * manager.
 */
class CandyRushActivity: BroadcastGameActivity(), View.OnClickListener, GameCallback, ProgressListener, SignalReceiver {
    override fun getLayoutId() = R.layout.activity_candy_rush
    private val screenName = "CandyRushGame"
    override fun getScreenName() = screenName

    /**
     * Scoped to this activity through ViewModelProviders, so every observer and callback here
     * reads the same gameData.
     */
    private val candyRushVM by lazy {
        ViewModelProviders.of(this).get(CandyRushViewModel::class.java)
    }

    /**
     * Read once on first use, so a later change in UserManager is not seen by the analytics events
     * that use it.
     */
    private val userId: String by lazy {
        UserManager.getInstance().userId.toString()
    }

    /**
     * The current countdown thread; checkWebViewReadyState and onResume both test its isAlive so
     * that no second runner is built and nothing is refetched in the middle of a run.
     */
    private var gameRunner: CountdownThread? = null
    private lateinit var binding: CandyRushBaseBinding2

    /**
     * Main-looper handler that moves callbacks from signals and the countdown thread onto the UI
     * thread; onDestroy sets it to null, after which every mainHandler?.post is skipped.
     */
    private var mainHandler: Handler? = null
    /**
     * The stats dialog; showCrownDialogIfNeeded first looks it up by tag so that a fragment the
     * fragment manager already holds is reused rather than shown twice.
     */
    private var crownDialog: CandyRushStatsDialog?=null

    override fun onBindingReady(viewDataBinding: ViewDataBinding) {
        // binding is lateinit, so any access to it before this assignment throws.
        binding = viewDataBinding as CandyRushBaseBinding2
    }

    /**
     * Kept as a field so that onLifeClicked can remove exactly this observer from gameData.lives
     * before it writes the new count.
     */
    private val lifeObserver = Observer<Int> {
        showLife()
    }

    /**
     * Order matters: initPlayer hands the intent to the view model, starts logging and creates
     * mainHandler before signalling or the controller can call back, and the resume fetches start
     * before bindAll registers the observers that consume their results.
     */
    override fun initViews() {
        initPlayer(binding.playerView)
        initSignalling()
        CandyRushController.instance.bind(candyRushVM,this)
        initCoinIcon()
        initClickListeners()
        initResumeIfNeeded()
        bindAll()
        checkLives()
        initMinibar()

        // The header and footer includes are nullable in the binding; the !! makes a layout
        // without them throw NullPointerException here.
        loadAds("CandyRush",candyRushVM.gameData.state,candyRushVM.gameData.mode,binding.footerInclude?.adView!!,binding.headerInclude?.adView!!,
                binding.footerInclude?.adContainer!!,binding.headerInclude?.adContainer!!,binding.footerInclude?.transparentView!!,binding.headerInclude?.transparentView!!)
    }

    private fun initPlayer(playerView: PlayerView) {
        this.playerView = playerView
        // gameData is read right after this, by startLogging and below, so the intent is handed to
        // the view model first.
        candyRushVM.setIntent(this.intent)
        startLogging()

        mainHandler = Handler(Looper.getMainLooper())
        Logger.log("******* Starting activity for ${candyRushVM.gameData.id} activity hashcode ${hashCode()} flags ${intent.flags}")

        val timerAnimationView = findViewById<LottieAnimationView>(R.id.lottie_timer)
        // Speed is 60 divided by the round time, so an animation that lasts 60 seconds at normal
        // speed ends with the round: with roundTime 30 the speed is 2.0 and it finishes in 30
        // seconds.
        timerAnimationView.speed = 60.0f / candyRushVM.gameData.roundTime
        binding.setModel(candyRushVM.gameData)
        joinGame(candyRushVM.gameData.id,"CandyRush")
    }

    override fun onTimeUpdate(time: Long) {
        // Each tick's time is passed to runThrottled together with the block that re-evaluates the
        // broadcast game state.
        runThrottled(time) { onGameStateChanged("CandyRush",candyRushVM.gameData.state,candyRushVM.gameData.mode) }
    }

    private fun initSignalling() {
        // signal types: game state, crown and count
        signalManager = SignalManager.create(this.lifecycle,candyRushVM.gameData.id,
                listOf(5, 6, 2),"CandyRush",this.sharedBroadcastVm,this)
    }

    private fun initCoinIcon(){
        val crownIcon = findViewById<ImageView>(R.id.crown_iv)
        // Logged-out users never see the crown; for logged-in users it starts activated, which
        // onCrownClicked requires before it opens the stats dialog.
        if (!SessionManager.getInstance().isLoggedIn()){
            crownIcon.visibility = View.GONE
        }else{
            crownIcon.isActivated=true
        }
    }

    /**
     * Game-state signals are posted so that the view model and controller see them on the main
     * thread in order with other UI work; crown bucket counts are set directly on the calling
     * thread, and any other type is ignored here.
     */
    override fun onSignalReceived(gameId: String, signalWrapper: SignalWrapper) {
        val data = signalWrapper.data
        when (signalWrapper.signalDataType) {
            5 -> {
                mainHandler?.post{
                    candyRushVM.setGameState(data.gameState)
                    CandyRushController.instance.onSignal(data)
                }
            }
            6 ->{
                // The smart cast assumes type 6 always carries a CrownSignal; any other payload
                // throws ClassCastException.
                data as CrownSignal
                candyRushVM.setBucketCounts(data.data)
            }
            else -> {
            }
        }
    }

    override fun onCountReceived(gameId: String, count: Long) {
        mainHandler?.post{
            // LiveData.setValue may only be called on the main thread, hence the post.
            candyRushVM.gameData.viewers.value = count
        }
    }

    private fun loadWebView() {
        val webView = findViewById<WebView>(R.id.game_webview)
        // Reached both when the web app URL arrives and from the minibar retry, so the controller
        // sets up the web view again on each retry.
        CandyRushController.instance.setupWebView(webView)
    }

    private fun initClickListeners() {
        findViewById<ImageView>(R.id.cross).setOnClickListener(this)
        findViewById<ImageView>(R.id.claim_bg).setOnClickListener(this)
        findViewById<ImageView>(R.id.life).setOnClickListener(this)
        findViewById<ImageView>(R.id.crown_iv).setOnClickListener(this)
        findViewById<ImageView>(R.id.watch_earn_img).setOnClickListener(this)

        // Tapping the overlay closes the quality picker and hides the overlay itself;
        // onSessionOpened is what shows it again.
        binding.overlayView.setOnClickListener {
            binding.qualitySelectionView.hide()
            binding.overlayView.visibility = View.GONE
        }
    }

    private fun initResumeIfNeeded() {
        // Only when the game is already started at creation are round details, points and consumed
        // lives fetched again, so a recreated screen catches up with a game in progress.
        if (candyRushVM.gameStartedLiveData.value.orFalse()) {
            candyRushVM.fetchRoundDetails()
            candyRushVM.fetchPoints()
            candyRushVM.fetchLivesConsumed()
        }
    }


    private fun showLife(){
        // Only shows and activates the bonus life button; hiding it is left to onLifeClicked and
        // onFinished.
        if (candyRushVM.isBonusAvailable()){
            binding.imageFive.visibility = View.VISIBLE
            binding.imageFive.isActivated = true
        }
    }
    private fun checkLives() {
        // A missing lives value becomes -1, so an unknown count makes fetchUserCard fill
        // gameData.lives, while 0 or more goes straight to showLife.
        val count = candyRushVM.gameData.lives.value.firstNonNull(-1)
        if (count<0) {
            fetchUserCard(candyRushVM.gameData.lives,"CandyRush")
        } else {
            showLife()
        }
    }

    private fun initMinibar() {
        findViewById<SwooMinibarView>(R.id.swoo_minibar_view).setLabel(getString(R.string.generic_error))
        // Retry hides the error bar and clears web storage before reloading the board, and fetches
        // the current round again only if the round state's first flag is not true.
        findViewById<SwooMinibarView>(R.id.swoo_minibar_view).setAction(getString(R.string.retry)) {
            findViewById<SwooMinibarView>(R.id.swoo_minibar_view).isVisible = false
            CandyRushController.instance.clearWebStorage()
            loadWebView()

            if (!candyRushVM.roundStateLiveData.value?.first.orFalse()){
                candyRushVM.fetchCurrentRound()
            }
            CandyRushEvents.trackRetriedWebview(candyRushVM.gameData.id,userId)
        }
    }

    private fun bindAll() {
        // Each bind method registers an observer with this activity as lifecycle owner, so none of
        // them fire after the activity is destroyed.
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


    /**
     * Runs before a round starts. onRoundStart is called directly rather than posted, so it does
     * not wait for the two posted blocks above.
     */
    override fun onTimeRemaining(time: Int) {
        Logger.log(screenName, "pre start round")
        mainHandler?.post {
            if (isCrownDialogAdded()){
                dismissCrownDialogIfShown()
            }

            // Deactivating the crown makes onCrownClicked ignore taps during the round;
            // bindCandies activates it again at game over.
            findViewById<ImageView>(R.id.crown_iv).isActivated = false
        }

        mainHandler?.post {
            findViewById<LottieAnimationView>(R.id.lottie_waiting).cancelAnimation()
            candyRushVM.setBoardEnabled(false)
        }

        candyRushVM.onRoundStart(time,findViewById(R.id.challenge_iv))

    }


    override fun onSleepBegin(id: Int) {
        Logger.log(screenName, "running sequence $id")
        // A null round number is reported as 0.
        CandyRushEvents.trackPlayBoardOpen(candyRushVM.gameData.id, userId, candyRushVM.roundNumberLiveData.value.toIntOrZero().toString())
        // The view model starts the round for this sequence id before the timer animation is
        // posted, so board state leads the UI.
        candyRushVM.startRound(id)

        mainHandler?.post {
            findViewById<LottieAnimationView>(R.id.lottie_timer).playAnimation()
            // Deactivating the bonus button here stops onLifeClicked from spending a life once the
            // sequence is running.
            binding.imageFive.isActivated = false
        }

        mainHandler?.postDelayed({
            findViewById<WebView>(R.id.game_webview).requestFocus()
        }, 500)

        vibrator?.vibrate(200L)
        // The event gets id + 1, so sequence 0 is reported as 1.
        CandyRushEvents.trackStartedPlaying(candyRushVM.gameData.id, id + 1)
    }

    override fun onSleepEnd(id: Int) {
        mainHandler?.post {
            // Posted so that the round reset happens on the main thread, after UI work already
            // queued for the round.
            candyRushVM.resetRound()
        }
    }

    override fun onFinished() {
        Logger.log(screenName, "sequence over")
        mainHandler?.post {
            binding.imageFive.visibility = View.GONE
        }
    }
    override fun onClick(view: View) {
        val id = view.id
        // Each branch compares the clicked id with the id of a view looked up again, which matches
        // comparing with its R.id constant.
        if (id == findViewById<ImageView>(R.id.cross).id) {
            CandyRushEvents.trackAreYouSureShown(screenName,candyRushVM.gameData.id)
            showQuitDialog()
        } else if (id == findViewById<ImageView>(R.id.claim_bg).id) {
            onClaimClicked()
        } else if (id == findViewById<ImageView>(R.id.life).id) {
            onLifeClicked()
        } else if (id == findViewById<ImageView>(R.id.crown_iv).id) {
            (onCrownClicked())
        } else if (id == findViewById<ImageView>(R.id.watch_earn_img).id) {
            findViewById<ImageView>(R.id.watch_earn_img).visibility = View.GONE
            // The watch-and-earn icon hides itself before the stream is prepared, so a second tap
            // cannot reach this branch.
            prepareStream("CandyRush")
        }
    }

    /**
     * Two timers start at game over: the dialog opens after 500 ms, and after half the round
     * length it is dismissed unless this was the last round. With roundTime 20 the dismissal runs
     * 20*1000/2 = 10000 ms later.
     */
    private fun sendPointsToStatsUi() {
        Logger.log(screenName, "sending current points to stats UI ${candyRushVM.pointsLiveData.value.toDoubleOrZero()}")

        mainHandler?.postDelayed({
            showCrownDialogIfNeeded()
        },500)

        mainHandler?.postDelayed({
            if (!candyRushVM.isLastRound()) {
                dismissCrownDialogIfShown()
            }
        },(candyRushVM.gameData.roundTime*1000/2).toLong())
    }

    private fun showCrownDialogIfNeeded() {
        // Nothing happens while the activity is invalid or a dialog is already added; isActive is
        // checked before the fragment manager is touched.
        if (!isActivityInvalid(this) && !isCrownDialogAdded()){
            Logger.log(screenName, "current points on bottom bar ${binding.divider?.findViewById<TickerView>(R.id.points_tv)?.text}")
            if (!isActive()){
                return
            }
            // Reusing a fragment already registered under the tag avoids showing a second copy,
            // for example after recreation.
            crownDialog = supportFragmentManager.findFragmentByTag("crown_dialog_tag") as CandyRushStatsDialog?
            if (isActive() &&
                    crownDialog == null) {
                crownDialog = CandyRushStatsDialog.newInstance("CandyRush")
                        crownDialog?.show(supportFragmentManager, "crown_dialog_tag")
            }
            // Points are rounded for the event and mapped by the controller to a score bucket
            // index; null points are reported as 0.
            CandyRushEvents.trackStatsBoardShown(candyRushVM.gameData.id,candyRushVM.roundNumberLiveData.value.toIntOrZero().toString(),candyRushVM.pointsLiveData.value?.roundToInt().toIntOrZero().toString(),CandyRushController.instance.findBucketIndex(candyRushVM.pointsLiveData.value.toDoubleOrZero(),candyRushVM.gameData.scoreBuckets.orEmpty()).toString())
        }
    }

    private fun onClaimClicked() {
        // Claiming only refetches round details; their arrival reaches roundReadyLiveData, whose
        // observer checks whether play can start.
        candyRushVM.fetchRoundDetails()
    }

    private fun onLifeClicked() {
        CandyRushEvents.trackLifeButtonClicked(candyRushVM.gameData.id,candyRushVM.roundNumberLiveData.value.toIntOrZero())
        val lifeCount = candyRushVM.gameData.lives.value.firstNonNull(-1)
        // A life is spent only when the bonus button is activated (set by showLife and at game
        // over, cleared when a sequence begins) and the known count is at least 1, which also
        // excludes the -1 used for an unknown count.
        if (binding.imageFive.isActivated && lifeCount>0) {
            binding.animationView.playAnimation(R.raw.lottie_candy_heart,true)
            binding.imageFive.visibility = View.GONE
            // Removing the observer first keeps the write below from calling showLife, which would
            // show the button that was just hidden.
            candyRushVM.gameData.lives.removeObserver(lifeObserver)
            candyRushVM.gameData.lives.value = lifeCount - 1
            binding.animationSix.playLifeUsed()
            // Marks the round active again now that a life has been spent on it.
            candyRushVM.setRoundActive(true)
            CandyRushEvents.trackLifeActivated(candyRushVM.gameData.id,candyRushVM.roundNumberLiveData.value.toIntOrZero())
        }
    }
    private fun onCrownClicked(){
        val crownIcon = findViewById<ImageView>(R.id.crown_iv)
        // The crown is deactivated while a round runs and activated at game over, so taps only
        // open the dialog between rounds or for logged-in users at start.
        if (!crownIcon.isActivated){
            return
        }
        CandyRushEvents.trackCrownClicked(candyRushVM.gameData.id)

        showCrownDialogIfNeeded()
    }
    private fun bindLoading() {
        candyRushVM.roundReadyLiveData.observe(this, Observer {
            // The candy mix animation plays only when the ready value is a claim-card state; the
            // readiness check runs either way.
            if(candyRushVM.isClaimCardState(it)) {
                binding.animationSeven.playCandyMix()
            }
            checkWebViewReadyState()
        })
    }

    private fun bindWebAppUrl() {
        candyRushVM.webAppUrlLiveData.observe(this, Observer {
            Logger.log(screenName, "web app url $it")

            // The URL value is read as a nullable flag: the board loads only when it is true, and
            // null counts as false.
            if (it.orFalse()) {
                loadWebView()
            }

        })
    }

    private fun bindLoadAck(){
        candyRushVM.loadAckLiveData.observeNonNull(this) {
            CandyRushEvents.trackWebviewLoaded(candyRushVM.gameData.id,userId,it.ver)
            checkWebViewReadyState()
            // A failed load ack goes to onMessage, which shows the retry bar; the readiness check
            // just above stops at its first test when status is false.
            if (!it.status){
                onMessage("webview_config",it.reason)
            }
        }
    }

    private fun bindRounds(){
        candyRushVM.roundStateLiveData.observeNonNull(this) {
            // Only the second part of the pair goes to the controller; the first part is the flag
            // checkWebViewReadyState and the retry action test.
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
        // Restricting the ticker to digits makes it roll only through 0 to 9 when the number
        // changes.
        binding.divider?.findViewById<TickerView>(R.id.points_tv)?.setCharacterLists("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")
        candyRushVM.pointsLiveData.observeNonNull(this) { points ->
            val bottomBar = binding.divider
            if (bottomBar != null) {
                // points.toInt() drops the fraction, so 12.9 is shown as 12.
                bottomBar.findViewById<TickerView>(R.id.points_tv).text = String.format(getString(R.string.points),points.toInt())
                if (!bottomBar.findViewById<LottieAnimationView>(R.id.star_lottie_anim).isAnimating) {
                    val progress = bottomBar.findViewById<LottieAnimationView>(R.id.star_lottie_anim).progress
                    // only restart the star when it is not already at its end
                    if (progress !in 0.99f..1f) {
                        // setMaxProgress caps playback at the fraction calculateProgress returns
                        // for these points and buckets, so resumeAnimation plays from the current
                        // frame up to that cap.
                        bottomBar.findViewById<LottieAnimationView>(R.id.star_lottie_anim).setMaxProgress(CandyRushController.instance.calculateProgress(points,candyRushVM.gameData.scoreBuckets))
                        bottomBar.findViewById<LottieAnimationView>(R.id.star_lottie_anim).resumeAnimation()
                    }
                }
            }
        }
    }

    private fun bindRound() {
        candyRushVM.roundNumberLiveData.observe(this, Observer {
            val bottomBar = binding.divider
            if (bottomBar != null) {
                bottomBar.findViewById<TextView>(R.id.round_tv).text = String.format(getString(R.string.round),it)
                findViewById<AppCompatTextView>(R.id.round_long_tv).text = String.format(getString(R.string.round_display),it)
                // Each new round number enables claiming for 2550 ms, then disables it unless the
                // activity is no longer valid.
                candyRushVM.setClaimEnabled(true)
                findViewById<AppCompatTextView>(R.id.round_long_tv).postDelayed({
                    if(!isActivityInvalid(this@CandyRushActivity)) candyRushVM.setClaimEnabled(false)
                }, 2550)

                findViewById<LottieAnimationView>(R.id.lottie_level).playAnimation()
            }
        })
    }

    private fun bindGameInfo(){
        candyRushVM.gameStartedLiveData.observe(this, Observer {
            // If round details are not ready yet they are fetched and their observer runs the
            // readiness check; otherwise the check runs now.
            if (!candyRushVM.roundReadyLiveData.value.orFalse()){
                candyRushVM.fetchRoundDetails()
            } else{
                checkWebViewReadyState()
            }
        })
    }

    private fun bindCandies() {
        candyRushVM.gameOverLiveData.observeNonNull(this) {
            // Game over re-enables both the bonus life button and the crown, which the running
            // sequence had deactivated.
            binding.imageFive.isActivated = true
            findViewById<ImageView>(R.id.crown_iv).isActivated = true
            binding.animationView.hide()
            sendPointsToStatsUi()
        }
    }

    private fun checkWebViewReadyState() {
        // Called from several observers, so the four conditions can arrive in any order; each call
        // returns until the last one is in. A null value counts as false throughout.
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

        // A runner that is still alive is left alone, so repeated checks during a round never
        // start a second thread.
        if (gameRunner != null && gameRunner?.isAlive.orFalse()) {
            Logger.log(screenName, "not creating new runner state ${gameRunner?.state}")
            return
        }

        // When getGameState() returns 2 the board is enabled and the waiting animation plays
        // instead of a runner starting; any other state starts the runner.
        if (candyRushVM.getGameState() == 2){
            waitInitialSequence()
        }else {
            startRunner()
        }
    }

    private fun waitInitialSequence(){
        Logger.log(screenName, "waiting initially sequence ")
        binding.animationSeven.hide()
        candyRushVM.setBoardEnabled(true)
        findViewById<LottieAnimationView>(R.id.lottie_waiting).playAnimation()
    }

    private fun startRunner() {
        handleConnectionChange("CLOSE",candyRushVM.gameData.mode,candyRushVM.gameData.state)
        Logger.log(screenName, "creating new thread ${gameRunner?.state} hashcode of activity ${hashCode()}")
        // The listener is wrapped in a WeakReference, so the thread's own reference does not keep
        // this activity from being collected.
        gameRunner = CandyRushController.instance.buildRequest(WeakReference<ProgressListener>(this))
        gameRunner?.start()
        binding.animationSeven.hide()
        // Recorded once the runner has started, so the play event is only sent when a round
        // sequence actually begins.
        trackGamePlayedOnce(candyRushVM.gameData.id)
    }

    override fun onQuitPrompt() {
        EventTracker.trackScreen(screenName)
    }

    override fun onQuitConfirmed() {
        CandyRushEvents.trackAreYouSureClick(screenName,candyRushVM.gameData.id,"Yes")
        Logger.log(screenName, "getting out of game")
        // The game is left before the result is set; the caller gets GAME_TYPE and IS_USER_WINNER
        // with RESULT_OK.
        leaveGame(candyRushVM.gameData.id,candyRushVM.gameData.gameType)
        val returnIntent = Intent()
        returnIntent.putExtra("GAME_TYPE", candyRushVM.gameData.gameType)
        returnIntent.putExtra("IS_USER_WINNER", isUserWinner())
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun onQuitCancelled() {
        CandyRushEvents.trackAreYouSureClick(screenName,candyRushVM.gameData.id,"No")
    }

    override fun onSessionClosed() {
        EventTracker.trackScreen(screenName)
    }

    override fun onResume() {
        super.onResume()
        // Volume is restored here and set to 0 in onPause, so the stream is silent while the
        // screen is in the background.
        exoPlayer?.volume = 1.0f
        if(gameRunner != null && gameRunner?.isAlive.orFalse()){
            Logger.log(screenName, "not making round and points runner state ${gameRunner?.state}")
            return
        }
        // With no live runner, round, points and consumed lives are fetched again to bring the
        // screen up to date after a pause.
        candyRushVM.fetchCurrentRound()
        candyRushVM.fetchPoints()
        candyRushVM.fetchLivesConsumed()
        handleConnectionChange("CLOSE",candyRushVM.gameData.mode,candyRushVM.gameData.state)
    }

    override fun onPause() {
        super.onPause()
        exoPlayer?.volume = 0.0f
    }

    fun startLogging() {
        // Reads gameData, so it needs the intent already set; later log lines carry this game's
        // id, type and timestamp.
        Logger.setContext(LogContext(candyRushVM.gameData.id,candyRushVM.gameData.gameType,candyRushVM.gameData.timestamp))
        Logger.log(screenName, "logging started")
    }

    fun buildShareIntent(): Intent {
        // Used by onReset as the result of the activity, carrying language, game id, winner flag
        // and timestamp.
        return buildGameIntent(candyRushVM.gameData.language,candyRushVM.gameData.id,"CandyRush",isUserWinner(),candyRushVM.gameData.timestamp)
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.log(screenName, "destroying activity")
        // Cancels the runner and clears the controller callback before
        // removeCallbacksAndMessages(null) drops every pending post, including the delayed dialog
        // timers.
        gameRunner?.cancel()
        sharedBroadcastVm.removeGame(candyRushVM.gameData.id)
        CandyRushController.instance.clearCallback()
        mainHandler?.removeCallbacksAndMessages(null)
        mainHandler = null
    }

    override fun onDisplayWinners() {
        playLoadingAnimation(binding.toolbarInclude.animationView,candyRushVM.gameData.state,candyRushVM.gameData.mode)
        // The runner is released through the view model before the isActive check, so it is
        // released even when the winners board is not shown.
        candyRushVM.releaseRunner(gameRunner)
        if (!isActive()) {
            return
        }

        if (isCrownDialogAdded()){
            dismissCrownDialogIfShown()
        }
        // The winners board slides into winner_container and goes on the back stack under its
        // class name, so back pops it.
        supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_up, R.anim.slide_down).
                replace(R.id.winner_container,
                        WinnerBoardFragment.newInstance(candyRushVM.gameData.id,candyRushVM.gameData.gameType,this),
                        WinnerBoardFragment::class.java.simpleName).addToBackStack(WinnerBoardFragment::class.java.simpleName).commit()
    }

    override fun onReset() {
        finishWithResult(buildShareIntent())
    }

    override fun onLoadBannerAd() {
        loadTopBannerAd(binding.footerInclude?.adView!!,binding.headerInclude?.adContainer!!,binding.footerInclude?.adContainer!!,"CandyRush",candyRushVM.gameData.mode,binding.footerInclude?.transparentView!!)
    }

    override fun onSequenceEnded() {
        playLoadingAnimation(binding.toolbarInclude.animationView,candyRushVM.gameData.state,candyRushVM.gameData.mode)
        if (findViewById<LottieAnimationView>(R.id.lottie_waiting).isAnimating) {
            findViewById<LottieAnimationView>(R.id.lottie_waiting).cancelAnimation()
        }
        binding.animationSix.playGameEnded()
        // The score is submitted only when the view model reports a new high score.
        candyRushVM.releaseRunner(gameRunner)
        if (candyRushVM.hasBeatHighScore())
            candyRushVM.submitScore()
    }

    override fun onMessage(webviewError: String, message: String) {
        // Showing the minibar exposes the retry action set up in initMinibar.
        findViewById<SwooMinibarView>(R.id.swoo_minibar_view).isVisible = true
        CandyRushEvents.trackWebviewFailed(candyRushVM.gameData.id,webviewError,message,userId)
    }

    override fun onStatusChanged(payload: String) {
        mainHandler?.post{
            Logger.log(this::class.java.simpleName,"posting event $payload ${Thread.currentThread().name}")
            // The payload is placed into the script as the argument to postEvent, so it must
            // already be valid script text; WebView calls belong on the UI thread, hence the post.
            findViewById<WebView>(R.id.game_webview).evaluateJavascript("javascript: postEvent($payload)",null)
        }
    }

    override fun onReady() {
        // Ads and signals resume only when the game state is exactly BROADCAST_STARTED.
        if (candyRushVM.gameData.state == "BROADCAST_STARTED") {
            this.resumeAdsAndSignals()
        }
    }

    override fun onNoStream() = showNoStreamView()

    override fun onConnectionLost() {
        onVideoError(binding.root)
    }

    override fun onConnectionAvailable() {
        resumeVideo(binding.playerView,binding.root)
    }

    override fun onReferEarnClicked() {
        hideQualitySwitch(binding.qualitySelectionView)
    }

    override fun onPlaybackStarted() {
        disableQualitySwitch(binding.qualitySelectionView)
    }

    override fun onConnectionModeChanged(connectionMode: String) {
        // The quality switch is visible only when the connection mode is exactly CLOSE, the same
        // mode startRunner and onResume pass to handleConnectionChange.
        setQualitySwitchVisible(binding.qualitySelectionView,connectionMode == "CLOSE")
    }

    override fun playStreams(urls: List<StreamUrl>, url: StreamUrl) {
        setupQualitySelection(binding.root,binding.playerView,binding.qualitySelectionView,urls,url,screenName)
    }

    override fun onSessionOpened() {
        binding.overlayView.isVisible = true
    }

    private fun isCrownDialogAdded(): Boolean {
        // True only when a dialog reference exists and the fragment is attached to this activity.
        return crownDialog != null && crownDialog?.isAdded.orFalse()
    }

    private fun dismissCrownDialogIfShown(){
        // Dismissing only while the dialog is added and the activity is active keeps dismiss away
        // from a detached fragment.
        if (isCrownDialogAdded() && isActive()){
            crownDialog?.dismiss()
        }
    }
}
