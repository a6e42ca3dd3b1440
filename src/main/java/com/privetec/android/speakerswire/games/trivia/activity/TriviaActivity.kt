/*
 * Runs the screen for a live trivia broadcast: initViews reads the game setup from intent extras
 * into TriviaViewModel, joins the game and creates a SignalManager. Signals arrive three ways:
 * pushed through onSignalReceived, polled through quesLiveData and handlePollingSignal, or parsed
 * from stream markers in onSignalStream. The view model hands them back as TriviaSignal messages
 * to ActivityHandler, which calls handleSignal. Whenever a signal is rejected or a question is
 * hidden, processNextSignal is called to move to the next one. QuestionView callbacks drive answer
 * submission, sounds, rewards and role feedback.
 */
package com.privetec.android.speakerswire.games.trivia.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.analytics.Analytics.TriviaEvents
import com.privetec.android.speakerswire.analytics2.AnalyticsLogger
import com.privetec.android.speakerswire.config.FirebaseConfigManager
import com.privetec.android.speakerswire.databinding.TriviaBindingBase
import com.privetec.android.speakerswire.games.common.SignalParser
import com.privetec.android.speakerswire.games.common.support.runThrottled
import com.privetec.android.speakerswire.games.common.support.trackGamePlayedOnce
import com.privetec.android.speakerswire.games.trivia.b.EliminatedDialog
import com.privetec.android.speakerswire.games.trivia.signalling.SignalManager
import com.privetec.android.speakerswire.games.trivia.signalling.SignalReceiver
import com.privetec.android.speakerswire.games.trivia.ui.GameLanguageListener
import com.privetec.android.speakerswire.games.trivia.ui.WinnerBoardFragment
import com.privetec.android.speakerswire.games.trivia.utils.SignalThread
import com.privetec.android.speakerswire.games.trivia.utils.TimerSoundPlayer
import com.privetec.android.speakerswire.games.trivia.utils.toRewardItem
import com.privetec.android.speakerswire.games.trivia.viewModel.TriviaVMFactory
import com.privetec.android.speakerswire.games.trivia.viewModel.TriviaViewModel
import com.privetec.android.speakerswire.games.trivia.views.QuestionView
import com.privetec.android.speakerswire.models.game.SignalWrapper
import com.privetec.android.speakerswire.models.game.TriviaGameTypeDetails
import com.privetec.android.speakerswire.models.trivia.Choice
import com.privetec.android.speakerswire.models.trivia.GameInfoModel
import com.privetec.android.speakerswire.models.trivia.GameLanguageModel
import com.privetec.android.speakerswire.models.trivia.StreamUrl
import com.privetec.android.speakerswire.models.trivia.TriviaSignal
import com.privetec.android.speakerswire.models.trivia.TriviaSignalV2
import com.privetec.android.speakerswire.ui.broadcasts.gamebase.BroadcastGameActivity
import com.privetec.android.speakerswire.util.formatUtc
import com.privetec.android.speakerswire.util.hide
import com.privetec.android.speakerswire.util.observeNonNull
import com.privetec.android.speakerswire.util.Logger
import com.privetec.android.speakerswire.util.buildGameIntent
import com.privetec.android.speakerswire.util.firstNonNull
import com.privetec.android.speakerswire.util.isActivityInvalid
import com.privetec.android.speakerswire.util.logMessage
import com.privetec.android.speakerswire.util.toIntOrZero
import com.privetec.android.speakerswire.util.runIfContains
import com.privetec.android.speakerswire.util.secondsToMillis
import com.privetec.android.speakerswire.util.playAnimation
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.Calendar

class TriviaActivity : BroadcastGameActivity(), SignalReceiver, GameLanguageListener {

    override fun getLayoutId() = R.layout.activity_trivia
    override fun getScreenName() = "TriviaQuiz"
    /**
     * Shared by the eliminated-dialog timer, the winners-board dismissal and the polling retry;
     * its queue is cleared in onDestroy so none of these fire after the screen is gone.
     */
    private val delayHandler = Handler()
    private val cleanupHandler = Handler()

    private val signalWorker by lazy {
        SignalThread()
    }
    /**
     * Both answer sounds are lazy, so each player is created on its first play and is tied to the
     * activity lifecycle.
     */
    private val wrongAnswerSound by lazy { TimerSoundPlayer.create(this, lifecycle, R.raw.trivia_wrong_answer) }
    private val rightAnswerSound by lazy { TimerSoundPlayer.create(this, lifecycle, R.raw.trivia_right_answer) }
    /**
     * ViewModelProviders returns the same TriviaViewModel for this activity across configuration
     * changes, so game state outlives a rotation.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this, TriviaVMFactory()).get(TriviaViewModel::class.java)
    }
    private val activityHandler = ActivityHandler(this)
    private lateinit var binding: TriviaBindingBase

    companion object {

        /**
         * Holds the activity only through a WeakReference, so a message delivered after the
         * activity has been collected is dropped when get() returns null.
         */
        class ActivityHandler(context: TriviaActivity) : Handler() {
            private val activityRef = WeakReference(context)

            // what == 0 hides the stats view, any other message carries a TriviaSignal
            override fun handleMessage(msg: Message?) {
                super.handleMessage(msg)
                activityRef.get()?.let {
                    if (msg != null) {
                        when (msg.what) {
                            0 -> it.hideStats()
                            else -> it.handleSignal(msg.obj as TriviaSignal)
                        }
                    }
                }
            }
        }
    }

    /**
     * This must run before initViews, because every view access below goes through the lateinit
     * binding and throws if it is still unset.
     */
    override fun onBindingReady(viewDataBinding: ViewDataBinding) {
        this.binding = viewDataBinding as TriviaBindingBase
    }

    override fun onPlaybackStarted() {
        disableQualitySwitch(binding.videoQualitySelectionView)
    }

    override fun onConnectionModeChanged(connectionMode: String) {
        // The quality switch is shown only when the connection mode is exactly "CLOSE"; any other
        // mode hides it.
        setQualitySwitchVisible(binding.videoQualitySelectionView, connectionMode == "CLOSE")
    }

    override fun playStreams(urls: List<StreamUrl>, url: StreamUrl) {
        setupQualitySelection(binding.root, binding.playerView, binding.videoQualitySelectionView, urls, url, getScreenName())
    }

    override fun initViews() {
        playerView = binding.playerView
        // Each extra read here is required, and a missing one throws through !!. These properties
        // must be set before startLogging, setupLayoutDirection and initGameSession, which read
        // gameId, gameType, timestamp and languageCode.
        val gameInfoModel: GameInfoModel<TriviaGameTypeDetails> = this.intent.extras!!.getParcelable<GameInfoModel<TriviaGameTypeDetails>>("GAME_INFO_MODEL")!!
        // Lives, status, role and game type all have to be in the view model before
        // observeLiveData and handleResume read them further down.
        viewModel.gameStatus(this.intent.extras!!.getString("game_status")!!)
        viewModel.userRole(this.intent.extras!!.getString("user_role")!!)
        viewModel.setProperties(gameInfoModel)
        viewModel.gameType(this.intent.extras!!.getString("GAME_TYPE")!!)
        viewModel.lives(this.intent.extras!!.getInt("LIVES_COUNT"))
        startLogging()
        binding.questionView.setupLayoutDirection(viewModel.languageCode)
        initGameSession()
        binding.setViewModel(viewModel)
        setupClickListeners()
        if (viewModel.userRole == "WATCHER") {
            TriviaEvents.trackTriviaStartedWatching(createShareIntentParams())
        }
        AnalyticsLogger.logEvent("TriviaGameStarted", Bundle().apply {
            putString("GameState", viewModel.gameStatus)
            putString("UserType", viewModel.userRole)
        })
        setupLanguageSelection(viewModel.supportedLanguages)
        fetchUserCard(viewModel.game.lives, "Trivia")

        // FLAG_SECURE stops screenshots and screen recording for the whole game unless the trivia
        // cheat flag is on; it is cleared again only after the last question is hidden.
        if (!FirebaseConfigManager.isTriviaCheatEnabled()) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        observeLiveData()
        handleResume()
        // The activated state of the life icon records whether the player will spend a life. Taps
        // toggle it, onHideStats passes it to handleAnswerStates, and it gates the heart
        // animation.
        binding.lifeIcon.isActivated = viewModel.isLifeBeUsable()
        // Both top and bottom banner bindings must be present, because each one is unwrapped with
        // !! and a missing one throws.
        this.loadAds("Trivia", viewModel.game.state, viewModel.game.mode, binding.topBannerAd?.adView!!, binding.bottomBannerAd?.adView!!, binding.topBannerAd?.adContainer!!, binding.bottomBannerAd?.adContainer!!, binding.topBannerAd?.transparentView!!, binding.bottomBannerAd?.transparentView!!)
    }

    public override fun onReady() {
        // Ads and signals resume here only while the game state is "BROADCAST_STARTED"; in any
        // other state onReady does nothing.
        if (viewModel.game.state == "BROADCAST_STARTED") {
            resumeAdsAndSignals()
        }
    }

    private fun setupLanguageSelection(supportedLanguages: ArrayList<GameLanguageModel>?) {
        // Entries with a null code or name are dropped before counting. For example, three
        // languages where one has a null name leave two, so the selector is shown; a single usable
        // language hides it.
        val languages = supportedLanguages?.filter { it.code != null && it.name != null } ?: emptyList()
        binding.videoQualitySelectionView.popupVisibilityListener = this
        if (languages.size > 1) {
            binding.languageSelectionView.popupVisibilityListener = this
            binding.languageSelectionView.supportedLanguages = ArrayList(languages)
            binding.languageSelectionView.populate()
            binding.languageSelectionView.callback = this
            binding.languageSelectionView.visibility = View.VISIBLE
        } else {
            binding.languageSelectionView.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Playback is muted on pause and restored here instead of being stopped. Each resume also
        // requests a config fetch, and onConfigFetch emitting true is what restarts polling.
        exoPlayer?.volume = 1.0f
        viewModel.fetchAppConfig()
        TriviaEvents.trackTriviaOnResume(viewModel.lastReceivedQuestionFromQuestionSignal, viewModel.userRole, viewModel.gameId)
        this.handleConnectionChange("CLOSE", viewModel.game.mode, viewModel.gameStatus)
    }

    override fun onConnectionAvailable() {
        resumeVideo(binding.playerView, binding.root)
    }

    override fun onReferEarnClicked() {
        hideQualitySwitch(binding.videoQualitySelectionView)
    }

    override fun onPause() {
        super.onPause()
        exoPlayer?.volume = 0f
        // Polling stops while the screen is paused; the observer in observeLiveData starts it
        // again after the next config fetch.
        viewModel.cancelPolling()
        TriviaEvents.trackTriviaOnPause(viewModel.lastReceivedQuestionFromQuestionSignal, viewModel.userRole, viewModel.gameId)
    }

    override fun onConnectionLost() {
        onVideoError(binding.root)
    }

    override fun onNoStream() = showNoStreamView()

    private fun showInGameReward(rewardSequenceNo: Int, amount: Long) {
        viewModel.inGameRewards.firstOrNull { it.sequenceNumber == rewardSequenceNo }?.let {
            // Matching is case-insensitive. A "Pot" subtype is shown only when amount is at least
            // 1, and a Life-type Pot is never shown. For example, Cash/Pot with amount 5 is shown,
            // Cash/Pot with amount 0 is not, and Life/Pot is hidden at any amount.
            if ((!it.subtype.equals("Pot", true) || amount >= 1) && (!it.type.equals("Life", true) || !it.subtype.equals("Pot", true))) {
                binding.inGameRewardView.setUiModel(toRewardItem(it, amount, viewModel.currencyCode))
                binding.inGameRewardView.show()
            }
        }
    }

    /**
     * The reward view is hidden through the lifecycle helper, and processNextSignal is called
     * right away so the queued signals keep moving after each question closes.
     */
    private fun hideQuestionView() {
        getLifecycleHelper().launch {
            binding.inGameRewardView.hide()
        }
        viewModel.processNextSignal(activityHandler)
    }

    fun handleResume() {
        // The life icon is visible only while the view model says a life can still be used.
        binding.lifeIcon.visibility = if (viewModel.isLifeBeUsable()) View.VISIBLE else View.GONE
    }

    private fun setupClickListeners() {
        // A single timer player is created per call and reused for every question shown through
        // this listener.
        val timerSound = TimerSoundPlayer.create(this, lifecycle, R.raw.timer)
        binding.questionView.setQuestionViewListener(object : QuestionView.QuestionViewListener {
            override fun onViewStateChanged(viewState: String) {
                viewModel.setUIState(viewState)
                // The new state is stored in the view model before anything else. "DISPLAY_STATS"
                // and "DISPLAY_QUESTION" need nothing more, while every other state hides the
                // question view and advances the signal queue.
                when (viewState) {
                    "DISPLAY_STATS", "DISPLAY_QUESTION" -> {
                    }
                    "HIDE_QUESTION" -> {
                        hideQuestionView()
                        if (viewModel.isLastQuestion() && !FirebaseConfigManager.isTriviaCheatEnabled()) {
                            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                        }
                    }
                    else -> {
                        hideQuestionView()
                        if (viewModel.isLastQuestion()) {
                            // The loading animation plays only after the last question is hidden,
                            // filling the gap until the winners signal arrives.
                            playLoadingAnimation(binding.commonWidgets.animationView, viewModel.gameStatus, viewModel.game.mode)
                        }
                    }
                }
            }

            override fun onQuestionShown(questionNo: Int) {
                handleResume()
                if (!viewModel.isTimerSoundOff) {
                    timerSound.play()
                }
                TriviaEvents.trackTriviaQuestionShown(questionNo, viewModel.userRole, viewModel.languageCode, viewModel.gameId)
            }

            override fun onAnswerState(event: Int, data: Int, amount: Long) {
                // Event 2 plays the right-answer sound and looks up the in-game reward by the
                // sequence number passed in data; event 3 plays only the wrong-answer sound.
                when (event) {
                    2 -> {
                        rightAnswerSound.play()
                        showInGameReward(data, amount)
                    }
                    3 -> {
                        wrongAnswerSound.play()
                    }
                }
                // The heart animation plays for every event except 2, including 3 and any others,
                // and only while the life icon is activated.
                if (2 != event && binding.lifeIcon.isActivated) {
                    binding.triviaHeartAnimation.playAnimation(R.raw.lottie_candy_heart, true)
                }
            }

            override fun onUnselectableClick() {
                // A tap on a choice that cannot be selected replays the feedback for the current
                // role, such as the spectating or eliminated animation.
                handleUserState(viewModel.userRole)
            }

            override fun onHideStats(questionNumber: Int) {
                viewModel.handleAnswerStates(questionNumber, binding.lifeIcon.isActivated)
            }

            override fun onAnswer(questionId: String, questionNumber: Int, choice: Choice?) {
                // A null choice is submitted with a null choiceId and an empty prefix.
                viewModel.submitAnswer(questionId, questionNumber, choice?.choiceId, choice?.prefix
                        ?: "")
            }
        })

        binding.crossIcon.setOnClickListener {
            showQuitDialog()
        }

        // spaceView is made visible by onSessionOpened and works as a tap-away layer that closes
        // both popups and then hides itself.
        binding.spaceView.setOnClickListener {
            binding.videoQualitySelectionView.hide()
            binding.languageSelectionView.hide()
            binding.spaceView.visibility = View.GONE
        }

        binding.lifeIcon.setOnClickListener {
            binding.lifeIcon.isActivated = !binding.lifeIcon.isActivated
        }

        binding.watchEarnIcon.setOnClickListener {
            // The button hides itself before the stream is prepared, so a second tap cannot start
            // it again.
            binding.watchEarnIcon.visibility = View.GONE
            prepareStream("Trivia")
        }
    }

    private fun initGameSession() {
        // Joining the game and tracking entry come before the signal manager is created, so
        // signals can only arrive after the join call.
        joinGame(viewModel.gameId, viewModel.gameType)
        TriviaEvents.trackTriviaEntered(createShareIntentParams())
        startSignalManager()
    }

    private fun startSignalManager() {
        // The manager is registered for signal data types 1 and 2, but onSignalReceived only acts
        // on type 1.
        signalManager = SignalManager.create(lifecycle, viewModel.gameId, listOf(1, 2), "Trivia", sharedBroadcastVm, this)
    }

    override fun onSignalReceived(gameId: String, signalWrapper: SignalWrapper) {
        // The callback only posts a Runnable to signalWorker; the view model gets activityHandler
        // so it can send results back to the main looper.
        signalWorker.post(Runnable {
            if (signalWrapper.signalDataType == 1) {
                viewModel.onTriviaMessageSignalReceived(signalWrapper, activityHandler)
            }
        })
    }

    override fun onCountReceived(gameId: String, count: Long) {
        // The viewer count is pushed into the view model through the lifecycle helper.
        getLifecycleHelper().launch {
            viewModel.viewers(count)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // All three handler queues are emptied so no queued dismissal, retry or signal message
        // touches views after destruction, and then the worker and polling are stopped.
        cleanupHandler.removeCallbacksAndMessages(null)
        delayHandler.removeCallbacksAndMessages(null)
        activityHandler.removeCallbacksAndMessages(null)
        signalWorker.shutdown()
        viewModel.cancelPolling()
    }

    override fun onQuitPrompt() {
        TriviaEvents.trackCross(viewModel.gameId)
    }

    override fun onQuitConfirmed() {
        TriviaEvents.trackConfirmClose(viewModel.gameId)
        // The caller gets the game type and whether the user won in the result intent before the
        // activity finishes.
        leaveGame(viewModel.gameId, viewModel.gameType)
        val intent = Intent()
        intent.putExtra("GAME_TYPE", viewModel.gameType)
        intent.putExtra("IS_USER_WINNER", isUserWinner())
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onQuitCancelled() {
        TriviaEvents.trackCancelClose(viewModel.gameId)
    }

    private fun logUserEliminated() {
        AnalyticsLogger.logEvent("UserEliminated", Bundle().apply {
            // The question number comes from lastReceivedQuestionAsPerAnySignal, which covers
            // signal kinds other than question signals.
            putInt("QuestionNo", viewModel.lastReceivedQuestionAsPerAnySignal)
            putString("UserType", viewModel.userRole)
        })
    }

    private fun playLifeConsumedAnimation() {
        // The animation is not restarted while it is already running, but the analytics event is
        // logged on every call.
        if (!binding.lifeConsumedAnimation.isAnimating) {
            binding.lifeConsumedAnimation.playAnimation()
        }
        AnalyticsLogger.logEvent("TrivaLifeConsumed", Bundle())
    }

    private fun showEliminatedDialog() {
        // Any exception while building or showing the dialog is logged and swallowed, so an
        // elimination never crashes the game screen.
        try {
            val eliminatedDialog = EliminatedDialog.newInstance(viewModel.noOfQuestions)
            eliminatedDialog.setDismissListener(object : EliminatedDialog.Listener {
                override fun onConfirm() {
                    // The button does nothing once the activity is invalid, so it never dismisses
                    // a dialog on a dead host.
                    if (isActivityInvalid(this@TriviaActivity)) {
                        return
                    }
                    eliminatedDialog.dismiss()
                }
            })
            // The dialog is added and the elimination events are tracked only while the activity
            // is active; otherwise the dialog is built but never shown.
            if (isActive()) {
                supportFragmentManager
                        .beginTransaction()
                        .add(eliminatedDialog, eliminatedDialog.javaClass.simpleName)
                        .commit()
                AnalyticsLogger.logEvent("TriviaEliminated", Bundle())
                TriviaEvents.trackTriviaStartedWatching(createShareIntentParams())
                TriviaEvents.trackTriviaPlayerEliminated(viewModel.gameId)
                showDismissTimer(eliminatedDialog)
            }
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    private fun showDismissTimer(dialog: DialogFragment) {
        // The auto-dismiss fires after popupDialogDuration and checks isActive again at that
        // moment, because the activity may have stopped in the meantime.
        if (!dialog.isDetached) {
            delayHandler.postDelayed({
                if (isActive()) {
                    dialog.dismiss()
                }
            }, viewModel.popupDialogDuration)
        }
    }

    private fun handleSignal(signal: TriviaSignal) {
        val questionSignal = signal.data
        val gameState = signal.gameState
        // When the signal has no data or no question number, questionNo is -1. It is used only for
        // logging and the question-1 ad check.
        val questionNo = questionSignal?.questionNumber.firstNonNull(-1)
        if (questionNo == 1) {
            // The top banner ad is reloaded only when question 1 arrives.
            loadTopBannerAd(binding.topBannerAd?.adView!!, binding.bottomBannerAd?.adContainer!!, binding.topBannerAd?.adContainer!!, "Trivia", viewModel.game.mode, binding.topBannerAd?.transparentView!!)
        }
        when (gameState) {
            "DISPLAY_WINNERS" -> {
                getLifecycleHelper().launch {
                    playLoadingAnimation(binding.commonWidgets.animationView, viewModel.gameStatus, viewModel.game.mode)
                    showWinnersFragment()
                    // The winners board is popped after the signal's displayDuration seconds, or
                    // after 30 when it is null, run through secondsToMillis.
                    delayHandler.postDelayed({ dismissWinnersFragment() }, (signal.displayDuration ?: 30L).secondsToMillis())
                }
            }
            "ENDED" -> {
                finishWithResult(createShareIntent())
            }
            "DISPLAY_STATS" -> {
                // A rejected stats signal still calls processNextSignal, otherwise the queue would
                // stall on it.
                val shouldReject = viewModel.handleStatSignal(signal)
                logMessage("stats received, checking if we should show it and userrole is ${viewModel.userRole} and question no is $questionNo")
                if (shouldReject) {
                    logMessage("stats rejected, not shown and userrole is ${viewModel.userRole} and question no is $questionNo")
                    viewModel.processNextSignal(activityHandler)
                } else {
                    // This uses toIntOrZero, so a missing question number becomes 0 here while the
                    // log lines show -1.
                    val questionNumber = signal.data?.questionNumber.toIntOrZero()
                    getLifecycleHelper().launch {
                        // The question view is reset only for a question the view model has not
                        // handled yet, so stats for an unseen question draw on a clean view.
                        if (!viewModel.didHandleQuestion(questionNumber)) {
                            binding.questionView.resetQuestion()
                        }
                        binding.questionView.showGameData(signal, viewModel.answerSubmissionState(questionNumber))
                        logMessage("stats received, showed it and userrole is ${viewModel.userRole} and question no is $questionNo")
                        // The answer state is read from the view only after showGameData has run
                        // with the submission state, so the result saved matches what was drawn.
                        viewModel.addAnswerResult(questionNumber, binding.questionView.answerState)
                    }
                }
            }
            "BROADCAST_STARTED",
            "DISPLAY_BROADCAST_STARTED" -> {
                // Both broadcast-start states go through runThrottled with the signal's sendAt
                // before the game-state change is applied.
                runThrottled(signal.sendAt) {
                    onGameStateChanged("Trivia", viewModel.game.state, viewModel.game.mode)
                }
            }
            "DISPLAY_QUESTION" -> {
                val shouldReject = viewModel.handleQuestionSignal(signal)
                logMessage("question received, checking if we should show it and userrole is ${viewModel.userRole} and question no is $questionNo")
                if (shouldReject) {
                    logMessage("question rejected, not shown and userrole is ${viewModel.userRole} and question no is $questionNo")
                    viewModel.processNextSignal(activityHandler)
                } else {
                    // Polling starts before the question is drawn. The status is set to
                    // "GAME_STARTED" before handleConnectionChange, so that call sees the new
                    // status.
                    viewModel.poll()
                    getLifecycleHelper().launch {
                        binding.questionView.showQuestion(signal, viewModel.userRole, viewModel.rewardText(signal)).applyDefaultViewState()
                        viewModel.gameStatus("GAME_STARTED")
                        handleConnectionChange("CLOSE", viewModel.game.mode, viewModel.gameStatus)
                        logMessage("question received, showed it and userrole is ${viewModel.userRole} and question no is $questionNo")
                        vibrator?.vibrate(500L)
                    }
                    // "Started playing" and the once-per-game tracking run only on question 1, and
                    // only for a PLAYER.
                    if (viewModel.lastReceivedQuestionFromQuestionSignal == 1 && viewModel.userRole == "PLAYER") {
                        TriviaEvents.trackTriviaStartedPlaying(createShareIntentParams())
                        trackGamePlayedOnce(viewModel.gameId)
                    }
                }
            }
        }
    }

    private fun observeLiveData() {
        viewModel.userRoleLiveData.observeNonNull(this, { userRoleSelection ->
            handleUserState(userRoleSelection.role)
        })

        // Every poll result, including null, goes to handlePollingSignal, so an empty poll still
        // schedules a retry.
        viewModel.quesLiveData.observe(this, Observer {
            handlePollingSignal(it)
        })

        viewModel.onConfigFetch.observeNonNull(this, {
            if (it) {
                viewModel.startPolling()
            }
        })

        viewModel.answerSubmissonErrorCode.observeNonNull(this, {
            // Only error code 20211 is handled: the time-up animation plays and the stored answer
            // for that question is cleared. Any other code is ignored here.
            if (it.errorCode == 20211) {
                binding.timeUpAnimation.playAnimation()
                viewModel.clearAnswer(it.questionNo)
            }
        })
    }

    private fun handlePollingSignal(it: TriviaSignalV2?) {
        // A null or blank-id result retries after pollFreqPostQ1 and checks the connection. The
        // log names the next expected question, so with question 3 last received it reports 4.
        if (it == null || it.signalId.isBlank()) {
            logMessage("did not received signal from polling for ${viewModel.lastReceivedQuestionFromQuestionSignal + 1} and userrole is ${viewModel.userRole}")
            delayHandler.postDelayed({
                viewModel.startPolling()
            }, viewModel.pollFreqPostQ1)
            checkInternet()
        } else {
            logMessage("received signal from polling ${it.data?.questionNumber.firstNonNull(-1)} and userrole is ${viewModel.userRole}")
            sendSignal(it, "POLLING")
            // A good poll result goes through the same SignalManager path as pushed signals,
            // tagged "POLLING", and then the manager's other sources are started.
            signalManager?.startSources()
        }
    }

    private fun sendSignal(it: TriviaSignalV2, source: String) {
        signalManager?.handleSignal(viewModel.gameId, source, 1, it)
    }

    override fun onSignalStream(signalStream: String) {
        // Marker parsing runs only when runIfContains on gameType matches "MARKER". Only results
        // that parse to TriviaSignalV2 are forwarded, tagged "MARKER".
        viewModel.gameType.runIfContains("MARKER") {
            logMessage("handleMarkerSignal $signalStream")
            val signal = SignalParser.parseSignal(1, signalStream)
            if (signal is TriviaSignalV2) {
                sendSignal(signal, "MARKER")
            }
        }
    }

    private fun handleUserState(userRole: String) {
        // The question view's visibility decides whether an elimination shows the full dialog or
        // only the overlay animation, so an open question is not covered.
        val isQuestionVisible = binding.questionView.isShowing()
        when (userRole) {
            "WATCHER_WHO_WAS_ELIMINATED" -> {
                if (!isQuestionVisible) {
                    showEliminatedDialog()
                    logUserEliminated()
                } else if (!binding.eliminatedAnimation.isAnimating) {
                    binding.eliminatedAnimation.playAnimation()
                }
            }
            "WATCHER" -> {
                if (!binding.spectatingAnimation.isAnimating) {
                    binding.spectatingAnimation.playAnimation()
                }
            }
            "PLAYER_WITH_LIFELINE_USED" -> {
                // Using the lifeline turns the life icon off, so no heart animation plays on later
                // answer events.
                binding.lifeIcon.isActivated = false
                binding.triviaHeartAnimation.hide()
                playLifeConsumedAnimation()
            }
        }
    }

    fun hideStats() {
        // The stats are hidden for the question number from the latest stat signal, not from the
        // latest question signal.
        binding.questionView.hideStats(viewModel.lastReceivedQuestionFromStatSignal)
    }

    private fun showWinnersFragment() {
        if (!isActive()) {
            return
        }
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down)
        // The board replaces whatever is in helper_container and is put on the back stack, so
        // dismissWinnersFragment can remove it with popBackStack.
        fragmentTransaction.replace(R.id.helper_container, WinnerBoardFragment.newInstance(viewModel.gameId, this), WinnerBoardFragment::class.java.simpleName)
                .addToBackStack(WinnerBoardFragment::class.java.simpleName)
                .commit()
    }

    private fun dismissWinnersFragment() {
        if (!isActive()) {
            return
        }
        // The back stack is popped only if the board was actually added, but the winners screen is
        // tracked either way.
        val winnersFragment = supportFragmentManager.findFragmentByTag(WinnerBoardFragment::class.java.simpleName)
        if (winnersFragment != null) {
            if (isActive()) {
                supportFragmentManager.popBackStack()
            }
        }
        AnalyticsLogger.trackScreen("TriviaWinners")
    }

    fun createShareIntentParams(): HashMap<String, String> {
        val timestamp = Calendar.getInstance().time
        return hashMapOf<String, String>().apply {
            // The timestamp is the current time, formatted with formatUtc and given a literal "
            // UTC" suffix.
            put("Timestamp", timestamp.formatUtc() + " UTC")
            put(Analytics.gameIdKey, viewModel.gameId)
            put("User Type", viewModel.userRole)
            put("Lifelines_Available", viewModel.game.lives.value.toString())
        }
    }

    override fun onSessionClosed() {
        TriviaEvents.trackTriviaQuit(createShareIntentParams())
    }

    override fun onSessionOpened() {
        binding.spaceView.visibility = View.VISIBLE
    }

    override fun onLanguageSelected(language: GameLanguageModel) {
        viewModel.changeLanguage(language)
        // The language is changed in the view model first, and then the confirmation dialog for it
        // is built and shown.
        showLanguageDialog(language)
    }

    private fun showLanguageDialog(model: GameLanguageModel) {
        createLanguageDialog(model).show()
    }

    fun startLogging() {
        // Needs gameId, gameType and game.timestamp, so it must run after setProperties and
        // gameType in initViews.
        com.c.a.a.a(com.c.a.d(viewModel.gameId, viewModel.gameType, viewModel.game.timestamp))
        com.c.a.a.b(getScreenName(), "logging started")
    }

    fun createShareIntent(): Intent {
        // Used for the "ENDED" signal; the result carries the language, game id, the winner flag
        // and the game timestamp.
        return buildGameIntent(
                viewModel.languageCode,
                viewModel.gameId,
                "Trivia",
                isUserWinner(),
                viewModel.game.timestamp
        )
    }
}
