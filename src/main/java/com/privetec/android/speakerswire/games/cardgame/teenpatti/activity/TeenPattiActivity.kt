/*
 * Runs the card-game screen over the broadcast video. Signals and view-model LiveData drive
 * rounds, sub-rounds, bets, folds, lives and coin animations on the BoardView. A round goes
 * observeRound → startRound → startSubRound → betting (onBetStarted) → onBettingEnd →
 * SetHostCardsCoroutine, which starts another sub-round or calls endRound once every flip card is
 * shown. Board steps are queued on cardWorker in order, and those that touch views are re-posted
 * to cardWorkerHandler on the main looper. roundStateObserver is attached while a round runs and
 * detached while a life is in use or the round ends.
 */
package com.privetec.android.speakerswire.games.cardgame.teenpatti.activity

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.c.a.d
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.TrackerFacade
import com.privetec.android.speakerswire.analytics.Analytics.CandyRushEvents
import com.privetec.android.speakerswire.analytics.Analytics.TeenPattiEvents
import com.privetec.android.speakerswire.databinding.TeenPattiGameBinding
import com.privetec.android.speakerswire.games.candyrush.a.CandyRushStatsDialog
import com.privetec.android.speakerswire.games.cardgame.teenpatti.a.HelpBookDialogFragment
import com.privetec.android.speakerswire.games.cardgame.teenpatti.view.preloadCardImages
import com.privetec.android.speakerswire.games.cardgame.teenpatti.model.TeenPattiViewModel
import com.privetec.android.speakerswire.games.cardgame.teenpatti.views.BoardView
import com.privetec.android.speakerswire.games.cardgame.teenpatti.views.WinLoseView
import com.privetec.android.speakerswire.games.common.support.runThrottled
import com.privetec.android.speakerswire.games.trivia.b.TwoChoiceDialog
import com.privetec.android.speakerswire.games.trivia.signalling.SignalManager
import com.privetec.android.speakerswire.games.trivia.signalling.SignalReceiver
import com.privetec.android.speakerswire.games.trivia.utils.TimerSoundPlayer
import com.privetec.android.speakerswire.games.winners.board.WinnerBoardFragment
import com.privetec.android.speakerswire.models.bingo.CrownSignal
import com.privetec.android.speakerswire.models.game.Signal
import com.privetec.android.speakerswire.models.game.SignalWrapper
import com.privetec.android.speakerswire.models.trivia.StreamUrl
import com.privetec.android.speakerswire.ui.broadcasts.gamebase.BroadcastGameActivity
import com.privetec.android.speakerswire.util.buildGameIntent
import com.privetec.android.speakerswire.util.formatNumber
import com.privetec.android.speakerswire.util.hide
import com.privetec.android.speakerswire.util.observeNonNull
import com.privetec.android.speakerswire.util.firstNonNull
import com.privetec.android.speakerswire.util.orFalse
import com.privetec.android.speakerswire.util.playAnimation
import com.privetec.android.speakerswire.util.secondsToMillis
import com.privetec.android.speakerswire.util.show
import com.privetec.android.speakerswire.util.showToastRes
import com.privetec.android.speakerswire.util.vibrate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.HashMap
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.games.cardgame.teenpatti.view.CardWorkerThread
import com.privetec.android.speakerswire.models.teenpatti.HostCardDefinition
import kotlinx.coroutines.withContext

/**
 * Gives each activity its own CardWorkerThread through the lazy cardWorker. onDestroy shuts it
 * down.
 */
object RepositoryProvider {
    fun create(): CardWorkerThread {
        return CardWorkerThread()
    }
}

/**
 * Returns a Handler on the main looper, so runnables posted to it run on the UI thread. Board
 * updates queued on cardWorker come back to the UI thread through it.
 */
object MainHandlerProvider {
    fun createMainHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }
}


/**
 * Reveals the host cards for the sub-round that was just bet on and decides what follows.
 * onBettingEnd creates a fresh one each time and invokes it in a coroutine on the main dispatcher.
 */
class SetHostCardsCoroutine(private val activity: TeenPattiActivity) {

    /**
     * Returns early when the view model has no host card definition, and then nothing is
     * scheduled. Example with numberOfFlipCards 3: a list of 1 or 2 host cards schedules
     * startSubRound after subRoundfillerDuration ms; a list of 3 closes the fold dialog and
     * schedules endRound(isWinner) after the same delay. A null hostCards list schedules neither.
     */
    suspend fun invoke() {
        activity.logDebug("setHostCards")
        val hostCards = activity.teenPattiVm.getHostCardDefinition() ?: return
        activity.hostCardFlipping.rewind()
        activity.hostCardFlipping.play()
        // The flip goes through cardWorker and then the main handler, so it keeps its place among
        // the other queued board steps.
        activity.cardWorker.post(PostHostCardsTask(activity, hostCards))
        hostCards.hostCards?.let { hostCard ->
            Analytics.TeenPattiEvents.trackHostCardFlipped(activity.getParamsMap(), hostCard)
            // Any mismatch, including more cards than configured, takes the next-sub-round path.
            // Only an exact match ends the round.
            if (hostCard.size != activity.teenPattiVm.gameData.numberOfFlipCards) {
                activity.cardWorker.postDelayed(
                    DelayedUpdateRunnable(activity, hostCards),
                    activity.teenPattiVm.gameData.subRoundfillerDuration
                )
            } else {
                // All host cards are shown: close the fold dialog on the main thread before ending the round
                withContext(Dispatchers.Main) {
                    DismissDialogCoroutine(activity).invoke()
                }
                activity.cardWorker.postDelayed(
                    ApplyHostCardsRunnable(activity, hostCards),
                    activity.teenPattiVm.gameData.subRoundfillerDuration
                )
            }
        }
        // User cards are tracked apart from the host-card branch, so this runs even when hostCards
        // is null.
        hostCards.userCards?.let { Analytics.TeenPattiEvents.trackUserCardFlipped(activity.getParamsMap(), it) }
    }

    /**
     * Hands setFlipCards to the main handler. cardsBaseUrl is read when the task runs, not when it
     * is queued.
     */
    private class PostHostCardsTask(
        private val activity: TeenPattiActivity,
        private val hostCards: HostCardDefinition,
    ) : Runnable {
        override fun run() {
            activity.cardWorkerHandler.post {
                activity.binding.boardView.setFlipCards(
                    hostCards,
                    activity.teenPattiVm.gameData.cardsBaseUrl
                )
            }
        }
    }

    /**
     * Starts the next sub-round on the main looper once the filler delay has passed.
     */
    private class DelayedUpdateRunnable(
        private val activity: TeenPattiActivity,
        private val hostCards: HostCardDefinition
    ) : Runnable {
        override fun run() {
            activity.cardWorkerHandler.post {
                activity.startSubRound()
            }
        }
    }

    /**
     * Calls endRound straight from the worker task. endRound posts its own observer removal and
     * view work to the main handler.
     */
    private class ApplyHostCardsRunnable(
        private val activity: TeenPattiActivity,
        private val hostCards: HostCardDefinition
    ) : Runnable {
        override fun run() {
            activity.endRound(hostCards.isWinner)
        }
    }

    /**
     * Dismisses only when the dialog is attached, so a fold dialog that was never shown or is
     * already closed is left alone.
     */
    private class DismissDialogCoroutine(private val activity: TeenPattiActivity) {
        fun invoke() {
            if (activity.foldDialog.isAdded) {
                activity.foldDialog.dismiss()
            }
        }
    }
}


class TeenPattiActivity : BroadcastGameActivity(), View.OnClickListener, SignalReceiver {

    override fun getLayoutId() = R.layout.activity_teen_patti
    private val screenName = "CardGame"
    override fun getScreenName() = screenName

    /**
     * ViewModelProviders scopes the model to this activity, so game state survives configuration
     * changes. It is created on first access, which setGameProperties makes at the start of
     * initViews.
     */
    val teenPattiVm by lazy { ViewModelProviders.of(this).get(TeenPattiViewModel::class.java) }
    /**
     * One dialog instance serves the whole activity. onFold, onBetStarted, the fold listener and
     * the host-card path all check its isAdded state before they show or dismiss it.
     */
    val foldDialog by lazy {
        TwoChoiceDialog.newInstance(getString(R.string.fold_msg), getString(R.string.yes), getString(R.string.no), true)
    }

    /**
     * Both are created on first use. cardWorker orders the steps, and cardWorkerHandler puts view
     * work from those steps on the main thread.
     */
    val cardWorker by lazy { RepositoryProvider.create() }
    val cardWorkerHandler by lazy { MainHandlerProvider.createMainHandler() }

    /**
     * Each sound player below is built on its first use and bound to the activity lifecycle.
     */
    private val lifeUse by lazy {
        TimerSoundPlayer.create(this, lifecycle, R.raw.life_use)
    }

    private val btnClick by lazy {
        TimerSoundPlayer.create(this, lifecycle, R.raw.teenpatti_btn_click ) }

    val hostCardFlipping by lazy {
        TimerSoundPlayer.create(this, lifecycle, R.raw.teenpatti_host_card_flipping) }

    private val moneyEarned by lazy {
        TimerSoundPlayer.create(this, lifecycle, R.raw.teenpatti_money_earned ) }

    private val moneyLost by lazy {
        TimerSoundPlayer.create(this, lifecycle, R.raw.teenpatti_money_lost) }

    private val coinDistributionUserCardsFlip by lazy {
        TimerSoundPlayer.create(this, lifecycle, R.raw.teenpatti_coin_distribution_user_cards_flip) }

    private val playerWon by lazy {
        TimerSoundPlayer.create(this, lifecycle, R.raw.teenpatti_player_won)
    }

    private val playerLost by lazy {
        TimerSoundPlayer.create(this, lifecycle, R.raw.teenpatti_player_lost) }

    private val finalWin by lazy {
        TimerSoundPlayer.create(this, lifecycle, R.raw.teenpatti_final_win) }

    private val timerEnd by lazy {
        TimerSoundPlayer.create(this, lifecycle, R.raw.teenpatti_timer_end) }

    private val betPlacing by lazy {
        TimerSoundPlayer.create(this, lifecycle, R.raw.teenpatti_bet_placing) }

    /**
     * Calls handleRoundStateChanged on each userCoins change while it is attached. LiveData
     * ignores a second observe of the same observer with the same owner, so the repeated attaches
     * in startRound and resetLife do not stack.
     */
    private val roundStateObserver = Observer<Double> { handleRoundStateChanged() }

    lateinit var binding: TeenPattiGameBinding

    /**
     * Main-looper handler for incoming signals and viewer counts. It is null before
     * setGameProperties and after onDestroy, and then posts through handler?. are skipped.
     */
    private var handler: Handler? = null

    private var helpDialog: HelpBookDialogFragment? = null
    private var candyRushDialog: CandyRushStatsDialog? = null

    /**
     * The cast throws ClassCastException if the base class supplies another binding type. binding
     * stays uninitialised until this runs.
     */
    override fun onBindingReady(viewDataBinding: ViewDataBinding) {
        binding = viewDataBinding as TeenPattiGameBinding
    }

    fun logDebug(methodName: String, extraMessage: String = "") {
        com.c.a.a.b("TeenPatti-Activity: $methodName $extraMessage")
    }

    /**
     * setGameProperties must run first: it loads gameData from the intent and creates handler, and
     * the later steps read both. preloadCardImages and startGamePlay use cardsBaseUrl from that
     * data. loadAds unwraps both banner views with !!, so a layout without the top and bottom
     * banners throws NullPointerException here.
     */
    override fun initViews() {
        setGameProperties()
        logStart()
        subscribeSignals()
        observeCoins()
        bindBoardListeners()
        bindClickListeners()
        observeUiState()
        handleLife()
        setupMinibar()
        preloadCardImages(teenPattiVm.gameData.cardsBaseUrl)
        teenPattiVm.startGamePlay()
        TeenPattiEvents.trackEntered(getParamsMap())
        loadAds("CardsGame",
            teenPattiVm.gameData.gameStatus,
            teenPattiVm.gameData.streamContentType,
            binding.topBannerAd?.adView!!,
            binding.bottomBannerAd?.adView!!,
            binding.topBannerAd?.adContainer!!,
            binding.bottomBannerAd?.adContainer!!,
            binding.topBannerAd?.transparentView!!,
            binding.bottomBannerAd?.transparentView!!
        )
    }

    /**
     * Resumes ads and signals only when the stored status is "BROADCAST_STARTED". Any other status
     * leaves them as they are.
     */
    override fun onReady() {
        if (teenPattiVm.gameData.gameStatus == "BROADCAST_STARTED") {
            resumeAdsAndSignals()
        }
    }

    private fun bindBoardListeners() {
        binding.boardView.setBoardListener(object : BoardView.BoardListener {

            override fun canPlayBet(): Boolean {
                // A bet can be placed only while the current sub-round has none.
                return teenPattiVm.getCurrentBet() == null
            }

            // Each time the board asks to play, it gets the current round, the sub-round and the
            // bet limits for its wheel.
            override fun onPlay() {
                  binding.boardView.setWheel(teenPattiVm.roundNumber, teenPattiVm.subRoundNumber, teenPattiVm.getBetLimits())
            }

            override fun onBettingShown(visible: Boolean) {
                logDebug("onBoradVisiblity $visible")
            }

            // The click is tracked even when the activity is inactive. The dialog is shown only
            // when the activity is active and the dialog is not already attached, so repeated taps
            // cannot stack it.
            override fun onFold() {
                logDebug("onFold")
                TeenPattiEvents.trackFoldClick(getParamsMap())
                if (isActive()) {
                    if (foldDialog.isAdded) {
                        return
                    }
                    btnClick.play()
                    foldDialog.show(supportFragmentManager, foldDialog::class.java.simpleName)
                }
            }

            // On the last sub-round an open fold dialog is closed here. On earlier sub-rounds it
            // stays open. onBettingEnd runs getDelayAfterRoundEnd ms later, posted through
            // cardWorker and then the main handler.
            override fun onBetStarted(played: Boolean) {
                logDebug("onBettingTimeEnd")
                // validateBet runs before onSubRoundEnd.
                teenPattiVm.validateBet(played)
                teenPattiVm.onSubRoundEnd(played)
                if (teenPattiVm.isLastSubRound() && foldDialog.isAdded) {
                    foldDialog.dismiss()
                }
                binding.boardView.hideBettingBtn()
                cardWorker.postDelayed(Runnable {
                    cardWorkerHandler.post {
                        onBettingEnd()
                    }
                }, teenPattiVm.getDelayAfterRoundEnd())
            }

            override fun onBet(amount: Double, isDefault: Boolean) {
                logDebug("onAmountSelected $amount $isDefault")
                TeenPattiEvents.trackBetPlaced(getParamsMap(), amount)
                teenPattiVm.applyBet(amount, isDefault, false)
            }

            override fun onShowCards() {
                logDebug("getUserCards")
                btnClick.play()
                setUserCards()
            }
        })

        binding.winLoseView.setListener(object : WinLoseView.WinLoseListener {
            // On the final round the loading animation shows and no poll happens. Otherwise the
            // win animation shows only if the round is already finished, and pollIfNeeded runs
            // either way.
            override fun onFinished() {
                logDebug("winloseTv onDismiss")
                if (teenPattiVm.isFinalRound(teenPattiVm.roundNumber)) {
                    playLoadingAnimation(binding.player.animationView, teenPattiVm.gameData.gameStatus, teenPattiVm.gameData.streamContentType)
                } else {
                    if (teenPattiVm.isRoundFinished(teenPattiVm.roundNumber)) {
                        binding.winAnim.show()
                    }
                    teenPattiVm.pollIfNeeded()
                }
            }
        })

        foldDialog.setListener(object : TwoChoiceDialog.Listener {
            // Folding ends the round as a loss. The bet is validated as unplayed, with true as the
            // second flag, the view model folds, and endRound(false) runs 2000 ms later from a
            // cardWorker task.
            override fun onYes() {
                logDebug("foldDialog onAccept")
                TeenPattiEvents.trackRoundFolded(getParamsMap())
                binding.boardView.interruptAnimation()
                foldDialog.dismiss()
                teenPattiVm.validateBet(false, true)
                teenPattiVm.fold()
                cardWorker.postDelayed(Runnable {
                    endRound(false)
                }, 2000)
            }

            override fun onNo() {
                logDebug("foldDialog onReject")
                foldDialog.dismiss()
            }
        })
    }

    /**
     * Waits for getUserCards on the main dispatcher. A null result plays nothing and changes
     * nothing. Otherwise the sound plays at once, and the board update goes through cardWorker and
     * then the main handler.
     */
    private fun setUserCards() {
        logDebug("setUserCards")
        getLifecycleHelper().launch(Dispatchers.Main) {
            val cards = teenPattiVm.getUserCards()
            if (cards != null) {
                TeenPattiEvents.trackShowCardsClick(getParamsMap(), cards)
                coinDistributionUserCardsFlip.play()
                cardWorker.post(Runnable {
                    cardWorkerHandler.post {
                        binding.boardView.setUserCards(
                            cards,
                            teenPattiVm.gameData.cardsBaseUrl
                        )
                    }
                })
            }
        }
    }

    /**
     * Only a true betEnabled value starts play. False and repeats of false are ignored.
     */
    private fun observeCoins() {
        teenPattiVm.betEnabledLiveData.observeNonNull(this) {
            if (it) {
                startGamePlay()
            }
        }

        // The emote shows whenever userCoins is zero or below, for every source and state. Only
        // state 4 hides it again.
        teenPattiVm.roundResultLiveData.observeNonNull(this) {
            logDebug("coinsUpdated.observe $it")
            if (teenPattiVm.userCoins <= 0) {
                binding.emoteAnim.show()
            }
            // Only results with source 1 animate the board. States 1 to 4 each pick a sound and a
            // board call, and any other state does nothing.
            if (it.source == 1) {
                when(it.state) {
                    // Passes the new userCoins, the potAmount, this result's amount and the
                    // current sub-round to the board.
                    1 -> {
                        betPlacing.play()
                        binding.boardView.deductAmountFromUserAfterBet(
                                teenPattiVm.userCoins,
                                teenPattiVm.potAmount,
                                it.amount,
                                teenPattiVm.subRoundNumber)
                    }
                    2 -> {
                        moneyLost.play()
                        binding.boardView.deductAmountFromUserAfterLose(
                                teenPattiVm.userCoins,
                                teenPattiVm.potAmount
                        )
                    }
                    3 -> {
                        moneyEarned.play()
                        binding.boardView.addAmountToUserAfterWin(teenPattiVm.userCoins, teenPattiVm.potAmount, it.amount)
                    }
                    // addWinnings runs before userCoins is read, so distributeCoins gets the value
                    // after it. The life button is also reset here.
                    4 -> {
                        teenPattiVm.addWinnings()
                        binding.emoteAnim.hide()
                        resetLife()
                        coinDistributionUserCardsFlip.play()
                        binding.boardView.distributeCoins(teenPattiVm.userCoins)
                    }
                }
            }
        }
    }

    /**
     * Undoes useLife: it stops the loading animation, shows the pot image again and reattaches
     * roundStateObserver. Life is re-enabled only when no bet is placed, which matches the rule in
     * handleRoundStateChanged.
     */
    private fun resetLife() {
        binding.loadingAnim.cancelAnimation()
        binding.loadingAnim.visibility = View.INVISIBLE
        binding.potImage.visibility = View.VISIBLE
        teenPattiVm.userCoinsLiveData.observe(this, roundStateObserver)
        if (teenPattiVm.hasPlacedBet()) {
            teenPattiVm.disableLife()
        } else {
            teenPattiVm.enableLife()
        }
    }

    /**
     * Runs when betting becomes enabled. pollIfNeeded comes before the unconditional poll, and
     * then the board is set up with the sub-round duration, the flip-card count and the player
     * card count from gameData.
     */
    private fun startGamePlay() {
        logDebug("startGamePlay")
        teenPattiVm.pollIfNeeded()
        teenPattiVm.poll()
        binding.boardView.initRound(teenPattiVm.gameData.subRoundDuration, teenPattiVm.gameData.numberOfFlipCards, teenPattiVm.gameData.numberOfPlayer1Cards)
    }

    private fun endGame() {
        logDebug("endGame")
        binding.potImage.visibility = View.GONE
    }

    /**
     * roundStartTime is the time in ms since the round began, passed from observeRound. The
     * observer attached here is removed by endRound.
     */
    private fun startRound(roundNo: Int, roundStartTime: Long) {
        logDebug("startRound roundNo: $roundNo")
        teenPattiVm.userCoinsLiveData.observe(this, roundStateObserver)
        cardWorker.post(Runnable {
            cardWorkerHandler.post {
                binding.boardView.displayBoard(roundNo)
            }
        })


        TeenPattiEvents.trackStartedPlaying(getParamsMap())
        // The view model's startRound runs in the worker task itself, not through the main
        // handler. It is queued after displayBoard and before distributeCoins reads userCoins.
        cardWorker.post(Runnable {
            teenPattiVm.startRound(roundNo, roundStartTime)
        })

        TeenPattiEvents.trackPlayboardShown(getParamsMap())
        cardWorker.post(Runnable {
            cardWorkerHandler.post {
                binding.boardView.distributeCoins(teenPattiVm.userCoins)
            }
        })
        coinDistributionUserCardsFlip.play()
        TeenPattiEvents.trackCoinsDistributed(getParamsMap(), teenPattiVm.userCoins)

        // The sub-round starts after waitTimeBeforeRound − 3000 ms. Together with the 3000 ms wait in
        // observeRound, it starts waitTimeBeforeRound after the round was seen; e.g. a delay of 10000
        // gives 7000 ms here, 10000 ms in total.
        cardWorker.post(Runnable {
            cardWorkerHandler.post {
                binding.boardView.setProgress(teenPattiVm.getMaxSubRounds())
            }
        }).postDelayed(Runnable {
            startSubRound()
        }, teenPattiVm.gameData.waitTimeBeforeRound - 3 * 1000)
    }

    /**
     * Reached from startRound's delayed task for the first sub-round and from
     * DelayedUpdateRunnable for later ones. When vibrator is null, no vibration happens.
     */
    fun startSubRound() {
        logDebug("startSubRound")
        TeenPattiEvents.trackSubRoundStarted(getParamsMap())
        // Three tasks queued in order: the board enters the sub-round, then onSubRoundStart reads
        // whether the cards are still hidden, then the board starts the betting timer.
        cardWorker.post(Runnable {
            cardWorkerHandler.post {
                binding.boardView.onSubRoundStart()
            }

        })
            .post(Runnable {
                teenPattiVm.onSubRoundStart(binding.boardView.isUserCardHidden())
            })
            .post(Runnable {
                cardWorkerHandler.post {
                    binding.boardView.startBetting(teenPattiVm.haveEnoughCoins())
                }
            })
        vibrator?.vibrate(500L)

    }

    /**
     * Stops here when the round is already finished, so no host cards are revealed after that.
     * Otherwise it reveals them in a main-dispatcher coroutine from the lifecycle helper.
     */
    private fun onBettingEnd() {
        if (teenPattiVm.isRoundFinished(teenPattiVm.roundNumber)) {
            return
        }
        getLifecycleHelper().launch(Dispatchers.Main) {
            SetHostCardsCoroutine(this@TeenPattiActivity).invoke()
        }
    }

    /**
     * removeObserver is posted to the main handler because LiveData requires the main thread and
     * endRound is also called from cardWorker tasks. onRoundEnd, the board reset at 2000 ms and
     * the result display at 4000 ms are then queued on cardWorker.
     */
    fun endRound(roundState: Boolean) {
        logDebug("endRound roundState: $roundState")
        cardWorkerHandler.post {
            teenPattiVm.userCoinsLiveData.removeObserver(roundStateObserver)
        }
        cardWorker.post(Runnable {
            teenPattiVm.onRoundEnd(roundState)
        })
            .postDelayed(Runnable {
                cardWorkerHandler.post {
                    binding.boardView.reset()
                }
            }, 2000)
            .postDelayed(Runnable {
                cardWorkerHandler.post {
                    displayWinnerOrWonDialog(roundState)
                }
            }, 4000)
    }

    /**
     * True plays the win sound and false the loss sound. The amount comes from getAmountAtStake
     * for that outcome and is formatted before the win/lose view shows it.
     */
    private fun displayWinnerOrWonDialog(roundState: Boolean) {
        logDebug("displayWinnerOrWonDialog roundState: $roundState")
        (if (roundState) playerWon else playerLost).play()
        val amount = teenPattiVm.getAmountAtStake(roundState)
        binding.winLoseView.showPoints(formatNumber(amount), roundState)
        TeenPattiEvents.trackRoundStatsShown(getParamsMap(), roundState, amount)
    }

    /**
     * initFromIntent must come before every gameData or getGameId read. joinGame comes last, so it
     * uses the id loaded from the intent.
     */
    private fun setGameProperties() {
        logDebug("setGameProperties")
        playerView = binding.videoView
        teenPattiVm.initFromIntent(intent)
        binding.setGame(teenPattiVm.lifelines)
        handler = Handler(Looper.getMainLooper())
        com.c.a.a.d("******* Starting activity for ${teenPattiVm.getGameId()} activity hashcode ${hashCode()} flags ${intent.flags}")
        joinGame(teenPattiVm.getGameId(), "CardsGame")
    }


    private fun subscribeSignals() {
        logDebug("subscribeSignals")
        // Subscribes to signal types 8, 9 and 2; onSignalReceived acts only on 8 and 9.
        signalManager = SignalManager.create(
            lifecycle,
            teenPattiVm.getGameId(),
            listOf(8, 9, 2),
            "CardsGame",
            sharedBroadcastVm,
            this
        )
    }

    /**
     * Type 8 is posted to the main handler before handling, and it is dropped when handler is
     * null. Type 9 is cast to CrownSignal, the kind the buckets listeners send, and its buckets go
     * straight to the view model on the calling thread; other data there makes the cast throw
     * ClassCastException. Type 2 and any other type do nothing here.
     */
    override fun onSignalReceived(gameId: String, signalWrapper: SignalWrapper) {
        val signalData = signalWrapper.data
        logDebug("onValidatedSignalReceived signalData: $signalData")
        when (signalWrapper.signalDataType) {
            8 -> handler?.post {
                handleSignal(signalData)
            }

            9 -> {
                val crownSignal = signalData as CrownSignal
                teenPattiVm.postPotBuckets(crownSignal.data)
            }
        }
    }

    /**
     * Game states other than the three listed are ignored. BROADCAST_STARTED goes through
     * runThrottled with the signal's sendAt. ENDED finishes with the result intent.
     * DISPLAY_WINNERS shows the winner board.
     */
    private fun handleSignal(signal: Signal) {
        when (signal.gameState) {
            "BROADCAST_STARTED" -> {
                runThrottled(signal.sendAt) {
                    onGameStateChanged("CardsGame", teenPattiVm.gameData.gameStatus, teenPattiVm.gameData.streamContentType)
                }
            }
            "ENDED" -> finishRoundEnded()
            "DISPLAY_WINNERS" -> showWinners()
        }
    }

    /**
     * The viewer count is written on the main looper. After onDestroy it is dropped.
     */
    override fun onCountReceived(gameId: String, count: Long) {
        handler?.post {
            teenPattiVm.lifelines.viewers.value = count
        }
    }

    /**
     * Fetches lives only when lives.value.firstNonNull(-1) is negative. Life is enabled afterwards
     * in both cases.
     */
    private fun handleLife() {
        if (teenPattiVm.lifelines.lives.value.firstNonNull(-1) < 0) {
            logDebug("handleLife getUserData")
            fetchUserCard(teenPattiVm.lifelines.lives, "CardsGame")
        }
        teenPattiVm.enableLife()
    }

    private fun observeUiState() {
        observeRound()
        observeLifeState()
        observeLifeStatus()
    }

    private fun observeLifeStatus() {
        teenPattiVm.livesLiveData.observeNonNull(this) {
            when (it) {
                // Status 3 puts the life button back and reports the failure. Status 2 shows the
                // retry bar, whose action hides it and calls startGamePlay again.
                3 -> {
                    resetLife()
                    showToastRes(R.string.life_failed)
                }
                2 -> binding.minibar.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The retry action hides the bar first and then calls the view model's startGamePlay, not this
     * activity's.
     */
    private fun setupMinibar() {
        binding.minibar.setLabel(getString(R.string.generic_error))
        binding.minibar.setAction(
            getString(R.string.retry),
            View.OnClickListener {
                binding.minibar.visibility = View.GONE
                teenPattiVm.startGamePlay()
            })
    }

    /**
     * This only ever disables life. resetLife and handleLife are the ones that enable it.
     */
    private fun handleRoundStateChanged() {
        if (teenPattiVm.hasPlacedBet()) {
            teenPattiVm.disableLife()
        }
    }

    /**
     * The pot image's activated state follows lifeEnabled, with null counting as false. useLife
     * checks that state before it acts.
     */
    private fun observeLifeState() {
        teenPattiVm.lifeEnabledLiveData.observe(this, Observer {
            binding.potImage.isActivated = it.orFalse()
        })
    }

    /**
     * Only a round number above roundNumber is acted on, so repeated or older signals change only
     * the game state. For a joinable round the number shows, displayBoard runs at 2999 ms and
     * startRound at 3000 ms, so the board is shown just before the round starts;
     * timeSinceRoundStart is converted from seconds to ms. A round that is not joinable and not
     * the final one is skipped, with the turn animation showing.
     */
    private fun observeRound() {
        teenPattiVm.signalLiveData.observeNonNull(this) {
            val gameState = it.gameState
            if (gameState != null) {
                teenPattiVm.setGameState(gameState)
            }
            // a round number of -2 ends the game
            if (it.currentRound != -2) {
                if (it.currentRound > teenPattiVm.roundNumber) {
                    handleConnectionChange("CLOSE", teenPattiVm.gameData.streamContentType, teenPattiVm.gameData.gameStatus)
                    if (teenPattiVm.isJoinable(it)) {
                        logDebug("observeRound roundLiveData observeNonNull canUserJoinCurrentRound roundNo: ${it.currentRound}")
                        binding.turnAnim.hide()
                        binding.winAnim.hide()
                        binding.divider.visibility = View.GONE
                        binding.roundWithAnimView.showRoundNumber(it.currentRound)
                        cardWorker.postDelayed(Runnable {
                            cardWorkerHandler.post {
                                binding.boardView.displayBoard(it.currentRound)
                            }
                        }, 2999)
                        cardWorker.postDelayed(Runnable {
                            cardWorkerHandler.post {
                                startRound(it.currentRound, it.timeSinceRoundStart.secondsToMillis())
                            }
                        }, 3000)
                    } else if (!teenPattiVm.isFinalRound(it.currentRound)) {
                        logDebug("observeRound roundLiveData observeNonNull onRoundSkip roundNo: ${it.currentRound}")
                        binding.turnAnim.show()
                        binding.divider.visibility = View.VISIBLE
                        teenPattiVm.onRoundSkip()
                    }


                    // Round 1 loads the top banner whether or not the user could join it.
                    if (it.currentRound == 1) {
                        loadTopBannerAd(
                            binding.topBannerAd?.adView!!,
                            binding.bottomBannerAd?.adContainer!!,
                            binding.topBannerAd?.adContainer!!,
                            "CardsGame",
                            teenPattiVm.gameData.streamContentType,
                            binding.topBannerAd?.transparentView!!
                        )
                    }
                }
            } else {
                endGame()
            }
        }
    }

    /**
     * Tapping the spacer closes the quality selection and hides the spacer. onSessionOpened shows
     * it again.
     */
    private fun bindClickListeners() {
        binding.leftCardImage.setOnClickListener(this)
        binding.potImage.setOnClickListener(this)
        binding.rightCardImage.setOnClickListener(this)
        binding.chipImage.setOnClickListener(this)
        binding.infoImage.setOnClickListener(this)
        binding.spacer.setOnClickListener {
            binding.qualitySelection.hide()
            binding.spacer.visibility = View.GONE
        }
    }

    /**
     * Ids are compared at runtime against the bound views. Clicks from any other view fall
     * through.
     */
    override fun onClick(view: View) {
        when (view.id) {
            binding.leftCardImage.id -> showQuitDialog()
            binding.rightCardImage.id -> showCrownDialog()
            binding.potImage.id -> useLife()
            binding.chipImage.id -> showHelpDialog()
            binding.infoImage.id -> {
                binding.infoImage.visibility = View.GONE
                prepareStream("CardsGame")
            }
        }
    }

    /**
     * Looks up the tagged fragment first, so a dialog that is still attached is not shown again. A
     * new one is created only while the activity is active.
     */
    private fun showHelpDialog() {
        helpDialog = supportFragmentManager.findFragmentByTag("help_book_dialog_tag") as HelpBookDialogFragment?
        if (isActive() && helpDialog == null) {
            helpDialog =
                HelpBookDialogFragment.create()
            helpDialog?.show(supportFragmentManager, "help_book_dialog_tag")
        }
    }

    /**
     * Ignored unless the pot image is activated. The observer is detached, so coin changes during
     * the request cannot disable life. resetLife, reached from life status 3 or result state 4,
     * reattaches it.
     */
    private fun useLife() {
        if (!binding.potImage.isActivated) {
            return
        }

        teenPattiVm.userCoinsLiveData.removeObserver(roundStateObserver)
        binding.potImage.visibility = View.INVISIBLE
        binding.loadingAnim.visibility = View.VISIBLE
        binding.loadingAnim.playAnimation(
            R.raw.lottie_candy_heart,
            true
        )
        lifeUse.play()
        teenPattiVm.onLife()
    }

    /**
     * Same tag lookup as the help dialog, so only one stats dialog exists at a time.
     */
    private fun showCrownDialog() {
        candyRushDialog = supportFragmentManager.findFragmentByTag("crown_dialog_tag") as CandyRushStatsDialog?
        if (isActive() && candyRushDialog == null) {
            candyRushDialog =
                CandyRushStatsDialog.newInstance("CardsGame")
            candyRushDialog?.show(supportFragmentManager, "crown_dialog_tag")
        }
    }

    /**
     * Restores full volume after onPause muted it, and applies the "CLOSE" connection mode again.
     * A null player is skipped.
     */
    override fun onResume() {
        super.onResume()
        exoPlayer?.volume = 1f
        handleConnectionChange("CLOSE", teenPattiVm.gameData.streamContentType, teenPattiVm.gameData.gameStatus)
    }

    override fun onPause() {
        super.onPause()
        exoPlayer?.volume = 0f
    }

    /**
     * commitAllowingStateLoss does not throw when state is already saved, but the transaction may
     * then be lost if the activity is recreated. The board is added to the back stack, so Back
     * removes it.
     */
    private fun showWinners() {
        playLoadingAnimation(binding.player.animationView, teenPattiVm.gameData.gameStatus, teenPattiVm.gameData.streamContentType)
        teenPattiVm.addPointsScoredInfo()
        supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_up, R.anim.slide_down)
            .replace(R.id.winner_container, WinnerBoardFragment.newInstance(teenPattiVm.getGameId(), "CardsGame", this),
                WinnerBoardFragment::class.java.simpleName)
            .addToBackStack(WinnerBoardFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    private fun finishRoundEnded() {
        finishWithResult(getIntentForGame())
    }

    /**
     * The quality switch is shown only in "CLOSE" mode.
     */
    override fun onConnectionModeChanged(connectionMode: String) {
        setQualitySwitchVisible(binding.qualitySelection, connectionMode == "CLOSE")
    }

    override fun onConnectionLost() {
        onVideoError(binding.root)
    }

    override fun onConnectionAvailable() {
        resumeVideo(binding.videoView, binding.root)
    }

    override fun onReferEarnClicked() {
        hideQualitySwitch(binding.qualitySelection)
    }

    override fun onPlaybackStarted() {
        disableQualitySwitch(binding.qualitySelection)
    }

    override fun playStreams(urls: List<StreamUrl>, url: StreamUrl) {
        setupQualitySelection(binding.root, binding.videoView, binding.qualitySelection, urls, url, screenName)
    }

    override fun onNoStream() {
        showNoStreamView()
    }

    override fun onSessionOpened() {
        binding.spacer.visibility = View.VISIBLE
    }

    override fun onSessionClosed() {
        TrackerFacade.trackScreen(screenName)
    }

    /**
     * leaveGame runs before the result is set and the activity finishes.
     */
    override fun onQuitConfirmed() {
        CandyRushEvents.trackAreYouSureClick(
            screenName,
            teenPattiVm.getGameId(),
            "Yes"
        )
        logDebug(screenName, "getting out of game")
        leaveGame(teenPattiVm.getGameId(), "CardsGame")
        // GAME_TYPE is sent empty; IS_USER_WINNER carries the winner flag back to the caller.
        val data = Intent()
        data.putExtra("GAME_TYPE", "")
        data.putExtra("IS_USER_WINNER", playing)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * The base handling runs first. The final-win sound plays only for a winner.
     */
    override fun onSelectionChanged(isWinner: Boolean) {
        super.onSelectionChanged(isWinner)
        if (isWinner) {
            finalWin.play()
        }
    }

    override fun onQuitCancelled() {
        CandyRushEvents.trackAreYouSureClick(
            screenName,
            teenPattiVm.getGameId(),
            "No"
        )
    }

    override fun onQuitPrompt() {
        TeenPattiEvents.trackQuit(getParamsMap())
        CandyRushEvents.trackAreYouSureShown(screenName, teenPattiVm.getGameId())
    }

    fun getParamsMap(): HashMap<String, String> {
        return teenPattiVm.getAnalyticsParams()
    }

    /**
     * Used by finishRoundEnded when ENDED arrives. It carries the same empty game type as
     * onQuitConfirmed and playing as the winner flag.
     */
    fun getIntentForGame(): Intent {
        return buildGameIntent("",
        teenPattiVm.getGameId(),
        "CardsGame",
        playing,
        0L)
    }

    fun logStart() {
        com.c.a.a.a(d(teenPattiVm.gameData.gameId, "CardsGame", teenPattiVm.gameData.startTime))
        logDebug(screenName, "logging started")
    }

    /**
     * Drops the runnables queued on both main handlers so none of them touches views after
     * destroy. Then it calls cleanUpDb, shuts cardWorker down, and sets handler to null so later
     * signal callbacks skip their posts.
     */
    override fun onDestroy() {
        super.onDestroy()
        logDebug(screenName, "destroying activity")
        handler?.removeCallbacksAndMessages(null)
        cardWorkerHandler.removeCallbacksAndMessages(null)
        teenPattiVm.cleanUpDb()
        cardWorker.shutdown()
        handler = null
    }
}
