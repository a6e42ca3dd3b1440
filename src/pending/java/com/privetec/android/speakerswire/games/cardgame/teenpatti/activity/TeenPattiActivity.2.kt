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
import com.privetec.android.speakerswire.analytics.events.AnalyticsManager
import com.privetec.android.speakerswire.analytics.CandyRushEvents
import com.privetec.android.speakerswire.analytics.TeenPattiEvents
import com.privetec.android.speakerswire.databinding.TeenPattiGameBinding
import com.privetec.android.speakerswire.games.bingo.gone
import com.privetec.android.speakerswire.games.bingo.visible
import com.privetec.android.speakerswire.games.candyrush.dialogs.CandyRushDialog
import com.privetec.android.speakerswire.games.cardgame.teenpatti.dialogs.HelpDialog
import com.privetec.android.speakerswire.games.cardgame.teenpatti.utils.CardWorker
import com.privetec.android.speakerswire.games.cardgame.teenpatti.utils.preloadCards
import com.privetec.android.speakerswire.games.cardgame.teenpatti.model.TeenPattiViewModel
import com.privetec.android.speakerswire.games.cardgame.teenpatti.views.BoardView
import com.privetec.android.speakerswire.games.cardgame.teenpatti.views.WinLoseView
import com.privetec.android.speakerswire.games.common.utils.runIfContains
import com.privetec.android.speakerswire.games.trivia.dialogs.DialogTwoChoices
import com.privetec.android.speakerswire.games.trivia.signalling.SignalManager
import com.privetec.android.speakerswire.games.trivia.signalling.SignalReceiver
import com.privetec.android.speakerswire.games.trivia.utils.TimerSoundPlayer
import com.privetec.android.speakerswire.games.winners.fragments.WinnerFragment
import com.privetec.android.speakerswire.models.bingo.CrownSignal
import com.privetec.android.speakerswire.models.game.Signal
import com.privetec.android.speakerswire.models.game.SignalWrapper
import com.privetec.android.speakerswire.models.trivia.StreamUrl
import com.privetec.android.speakerswire.ui.broadcasts.gamebase.BroadcastGameActivity
import com.privetec.android.speakerswire.util.buildGameIntent
import com.privetec.android.speakerswire.util.formatNumber
import com.privetec.android.speakerswire.util.hide
import com.privetec.android.speakerswire.util.observeNonNull
import com.privetec.android.speakerswire.util.orDefault
import com.privetec.android.speakerswire.util.orFalse
import com.privetec.android.speakerswire.util.playAnimation
import com.privetec.android.speakerswire.util.secondsToMillis
import com.privetec.android.speakerswire.util.show
import com.privetec.android.speakerswire.util.showToast
import com.privetec.android.speakerswire.util.vibrateFor
import kotlinx.android.synthetic.main.activity_teen_patti.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.HashMap

class TeenPattiActivity : BroadcastGameActivity(), View.OnClickListener, SignalReceiver {

    override val layoutId = R.layout.activity_teen_patti
    override val screenName = "CardGame"

    /**
     * The view model is scoped to this activity, so it outlives configuration changes while the
     * views and handlers here are rebuilt.
     */
    private val teenPattiVm by lazy { ViewModelProviders.of(this).get(TeenPattiViewModel::class.java) }
    private val foldDialog by lazy {
        DialogTwoChoices.create(getString(R.string.fold_msg), getString(R.string.yes), getString(R.string.no), true)
    }

    /**
     * Board updates queued on cardWorker are re-posted to cardWorkerHandler, which uses the main
     * looper, so view changes run on the main thread whatever thread cardWorker runs its tasks on.
     */
    private val cardWorker by lazy { CardWorker() }
    private val cardWorkerHandler by lazy { Handler(Looper.getMainLooper()) }

    private val lifeUse by lazy {
        TimerSoundPlayer.create(this, lifecycle, R.raw.life_use)
    }

    private val btnClick by lazy {
        TimerSoundPlayer.create(this, lifecycle, R.raw.teenpatti_btn_click ) }

    private val hostCardFlipping by lazy {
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
     * Kept as one instance so removeObserver in endRound and useLife detaches exactly what
     * startRound and resetLife attached. LiveData ignores a second observe of the same observer
     * with the same owner.
     */
    private val roundStateObserver = Observer<Double> { handleRoundStateChanged() }

    private lateinit var binding: TeenPattiGameBinding

    /**
     * Created in setGameProperties and nulled in onDestroy, so signal posts made through
     * handler?.post after destroy are dropped.
     */
    private var handler: Handler? = null

    private var helpDialog: HelpDialog? = null
    private var candyRushDialog: CandyRushDialog? = null

    override fun setBinding(viewDataBinding: ViewDataBinding) {
        // The layout must inflate a TeenPattiGameBinding, otherwise this cast throws.
        binding = viewDataBinding as TeenPattiGameBinding
    }

    fun logDebug(methodName: String, extraMessage: String = "") {
        com.c.a.a.b("TeenPatti-Activity: $methodName $extraMessage")
    }

    /**
     * setGameProperties must run first: it fills the view model from the intent and creates
     * handler, and later steps read gameId and gameData. A type-8 signal arriving before handler
     * exists would be dropped.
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
        preloadCards(this, teenPattiVm.gameData.cardConfig)
        teenPattiVm.onNext()
        TeenPattiEvents.trackEntered(getParamsMap())
        // The !! calls require both ad includes, each with adView, adLayout and transparentView.
        // If any is missing, this throws during setup.
        loadAds("CardsGame",
            teenPattiVm.gameData.gameState,
            teenPattiVm.gameData.gameId,
            binding.adLayoutTop?.adView!!,
            binding.adLayoutBottom?.adView!!,
            binding.adLayoutTop?.adLayout!!,
            binding.adLayoutBottom?.adLayout!!,
            binding.adLayoutTop?.transparentView!!,
            binding.adLayoutBottom?.transparentView!!
        )
    }

    override fun onMessage() {
        // Ads and signals resume only once the broadcast has started.
        if (teenPattiVm.gameData.gameState == "BROADCAST_STARTED") {
            resumeAdsAndSignals()
        }
    }

    private fun bindBoardListeners() {
        binding.board.setBoardListener(object : BoardView.BoardListener {

            override fun canPlayBet(): Boolean {
                // A bet can be placed only while roundBets is still null.
                return teenPattiVm.roundBets == null
            }

            override fun onBetStarted() {
                  binding.board.setCoins(teenPattiVm.roundNumber, teenPattiVm.currentBet, teenPattiVm.betLimits)
            }

            override fun onBoardVisibility(visible: Boolean) {
                logDebug("onBoradVisiblity $visible")
            }

            override fun onFold() {
                logDebug("onFold")
                TeenPattiEvents.trackFoldClick(getParamsMap())
                // isActive keeps the dialog from being shown when the activity cannot show
                // fragments. The isAdded check stops a second show of the same fragment, which
                // would throw.
                if (isActive) {
                    if (foldDialog.isAdded) {
                        return
                    }
                    btnClick.play()
                    foldDialog.show(supportFragmentManager, foldDialog::class.java.simpleName)
                }
            }

            override fun onBettingTimeEnd(played: Boolean) {
                logDebug("onBettingTimeEnd")
                // finishBetting runs before markBettingEnded.
                teenPattiVm.finishBetting(played)
                teenPattiVm.markBettingEnded(played)
                // On the last sub-round folding is no longer possible, so an open fold prompt is
                // closed.
                if (teenPattiVm.isLastSubRound() && foldDialog.isAdded) {
                    foldDialog.dismiss()
                }
                binding.board.hideBettingBtn()
                // Host cards are fetched only after delayAfterRoundEnd, and onBettingEnd runs on
                // the main thread.
                cardWorker.postDelayed(Runnable {
                    cardWorkerHandler.post {
                        onBettingEnd()
                    }
                }, teenPattiVm.delayAfterRoundEnd)
            }

            override fun onAmountSelected(amount: Double, isDefault: Boolean) {
                logDebug("onAmountSelected $amount $isDefault")
                TeenPattiEvents.trackBetPlaced(getParamsMap(), amount)
                teenPattiVm.applyBet(amount, isDefault, false)
            }

            override fun getUserCards() {
                logDebug("getUserCards")
                btnClick.play()
                setUserCards()
            }
        })

        binding.winLoseView.setListener(object : WinLoseView.WinLoseListener {
            override fun onDismiss() {
                logDebug("winloseTv onDismiss")
                // After the last round the game-end animation plays instead of resetting for
                // another round.
                if (teenPattiVm.isLastRound(teenPattiVm.roundNumber)) {
                    playGameEndAnimation(binding.commonWidget.gameEndAnimation, teenPattiVm.gameData.gameState, teenPattiVm.gameData.gameId)
                } else {
                    if (teenPattiVm.hasFolded(teenPattiVm.roundNumber)) {
                        binding.lottieFolded.show()
                    }
                    teenPattiVm.resetRoundState()
                }
            }
        })

        foldDialog.setListener(object : DialogTwoChoices.Listener {
            override fun onAccept() {
                logDebug("foldDialog onAccept")
                TeenPattiEvents.trackRoundFolded(getParamsMap())
                binding.board.showFolded()
                foldDialog.dismiss()
                // A fold closes betting as not played, and the round then ends as lost
                // (endRound(false)) 2 s later.
                teenPattiVm.finishBetting(false, true)
                teenPattiVm.fold()
                cardWorker.postDelayed(Runnable {
                    endRound(false)
                }, 2000)
            }

            override fun onReject() {
                logDebug("foldDialog onReject")
                foldDialog.dismiss()
            }
        })
    }

    private fun setUserCards() {
        logDebug("setUserCards")
        activityScope.launch(Dispatchers.Main) {
            // If no cards come back, nothing is shown and no sound plays.
            val cards = teenPattiVm.fetchUserCards()
            if (cards != null) {
                TeenPattiEvents.trackShowCardsClick(getParamsMap(), cards)
                coinDistributionUserCardsFlip.play()
                cardWorker.post(Runnable {
                    cardWorkerHandler.post {
                        binding.board.setUserCards(
                            cards,
                            teenPattiVm.gameData.cardConfig
                        )
                    }
                })
            }
        }
    }

    private fun observeCoins() {
        teenPattiVm.gameStarted.observeNonNull(this) {
            if (it) {
                startGamePlay()
            }
        }

        teenPattiVm.coinsUpdated.observeNonNull(this) {
            logDebug("coinsUpdated.observe $it")
            // Zero or negative coins show the placeholder. Only state 4, when winnings are added,
            // hides it again.
            if (teenPattiVm.userCoins <= 0) {
                binding.placeHolderLottie.visible()
            }
            // Updates with any status other than 1 are ignored. Within status 1, state 1 animates
            // a bet, 2 a loss, 3 a win, and 4 adds winnings and re-arms the life button.
            if (it.status == 1) {
                when(it.state) {
                    1 -> {
                        betPlacing.play()
                        binding.board.distributeCoins(
                                teenPattiVm.userCoins,
                                teenPattiVm.potAmount,
                                it.amount,
                                teenPattiVm.currentBet)
                    }
                    2 -> {
                        moneyLost.play()
                        binding.board.showCoinsLost(
                                teenPattiVm.userCoins,
                                teenPattiVm.potAmount
                        )
                    }
                    3 -> {
                        moneyEarned.play()
                        binding.board.showCoinsWon(teenPattiVm.userCoins, teenPattiVm.potAmount, it.amount)
                    }
                    4 -> {
                        teenPattiVm.addWinnings()
                        binding.placeHolderLottie.gone()
                        resetLife()
                        coinDistributionUserCardsFlip.play()
                        binding.board.updateUserCoins(teenPattiVm.userCoins)
                    }
                }
            }
        }
    }

    private fun resetLife() {
        // Undoes useLife: stops the heart animation, shows the life button again and re-attaches
        // the round observer that useLife removed.
        binding.candyHeartAnimation.cancelAnimation()
        binding.candyHeartAnimation.visibility = View.INVISIBLE
        binding.life.visibility = View.VISIBLE
        teenPattiVm.roundBetMap.observe(this, roundStateObserver)
        // The life stays disabled if a bet is already in for this round.
        if (teenPattiVm.hasPlacedBet()) {
            teenPattiVm.disableLife()
        } else {
            teenPattiVm.enableLife()
        }
    }

    private fun startGamePlay() {
        logDebug("startGamePlay")
        teenPattiVm.resetRoundState()
        teenPattiVm.onGamePlayStarted()
        binding.board.initGame(teenPattiVm.gameData.roundCount, teenPattiVm.gameData.minAmount, teenPattiVm.gameData.maxAmount)
    }

    private fun endGame() {
        logDebug("endGame")
        binding.life.visibility = View.GONE
    }

    /**
     * Runs 3000 ms after a new round was seen in observeRound.
     */
    private fun startRound(roundNo: Int, roundStartTime: Long) {
        logDebug("startRound roundNo: $roundNo")
        // Reattached every round because endRound detaches it.
        teenPattiVm.roundBetMap.observe(this, roundStateObserver)
        cardWorker.post(Runnable {
            cardWorkerHandler.post {
                binding.board.setRound(roundNo)
            }
        })


        TeenPattiEvents.trackRoundStarted(getParamsMap())
        cardWorker.post(Runnable {
            teenPattiVm.startRound(roundNo, roundStartTime)
        })

        TeenPattiEvents.trackPlayboardShown(getParamsMap())
        cardWorker.post(Runnable {
            cardWorkerHandler.post {
                binding.board.updateUserCoins(teenPattiVm.userCoins)
            }
        })
        // The sound plays at once, not queued behind the cardWorker tasks.
        coinDistributionUserCardsFlip.play()
        TeenPattiEvents.trackStartedPlaying(getParamsMap(), teenPattiVm.userCoins)

        // The sub-round starts after gameData.delay − 3000 ms. Together with the 3000 ms wait in
        // observeRound, it starts gameData.delay after the round was seen; e.g. a delay of 10000
        // gives 7000 ms here, 10000 ms in total.
        cardWorker.post(Runnable {
            cardWorkerHandler.post {
                binding.board.setProgress(teenPattiVm.maxSubRounds)
            }
        }).postDelayed(Runnable {
            startSubRound()
        }, teenPattiVm.gameData.delay - 3 * 1000)
    }

    private fun startSubRound() {
        logDebug("startSubRound")
        TeenPattiEvents.trackSubRoundStarted(getParamsMap())
        // Three tasks queued in order: the board enters the sub-round, then playIfNeeded reads
        // progressStep, then the board shows subRoundCount.
        cardWorker.post(Runnable {
            cardWorkerHandler.post {
                binding.board.onSubRoundStart()
            }

        })
            .post(Runnable {
                teenPattiVm.playIfNeeded(binding.board.progressStep)
            })
            .post(Runnable {
                cardWorkerHandler.post {
                    binding.board.setRound(teenPattiVm.subRoundCount)
                }
            })
        vibrator?.vibrateFor(500L)

    }

    private fun onBettingEnd() {
        // A folded round has already been ended from the fold dialog, so host cards are not
        // fetched.
        if (teenPattiVm.hasFolded(teenPattiVm.roundNumber)) {
            return
        }
        activityScope.launch(Dispatchers.Main) {
            val hostCards = teenPattiVm.fetchHostCards()
            if (hostCards != null) {
                hostCardFlipping.play()
                cardWorker.post(Runnable {
                    cardWorkerHandler.post {
                        binding.board.setHostCards(hostCards)
                    }
                })
            }
        }
    }

    private fun endRound(roundState: Boolean) {
        logDebug("endRound roundState: $roundState")
        // removeObserver is posted to the main looper because LiveData requires it on the main
        // thread, and endRound is also called from a cardWorker task.
        cardWorkerHandler.post {
            teenPattiVm.roundBetMap.removeObserver(roundStateObserver)
        }
        // The board reset is scheduled at 2000 ms and the result at 4000 ms, so the board clears
        // before the win/lose view appears.
        cardWorker.post(Runnable {
            teenPattiVm.onRoundEnd(roundState)
        })
            .postDelayed(Runnable {
                cardWorkerHandler.post {
                    binding.board.reset()
                }
            }, 2000)
            .postDelayed(Runnable {
                cardWorkerHandler.post {
                    displayWinnerOrWonDialog(roundState)
                }
            }, 4000)
    }

    private fun displayWinnerOrWonDialog(roundState: Boolean) {
        logDebug("displayWinnerOrWonDialog roundState: $roundState")
        (if (roundState) playerWon else playerLost).play()
        // roundState true means the round was won; it picks both the sound and the amount shown.
        val amount = teenPattiVm.getAmountAtStake(roundState)
        binding.winLoseView.showPoints(amount.formatNumber(), roundState)
        TeenPattiEvents.trackResultBoardShown(getParamsMap(), roundState, amount)
    }

    private fun setGameProperties() {
        logDebug("setGameProperties")
        setPlayerView(binding.videoView)
        teenPattiVm.initFromIntent(intent)
        binding.game = teenPattiVm.gameModel
        handler = Handler(Looper.getMainLooper())
        com.c.a.a.d("******* Starting activity for ${teenPattiVm.gameId} activity hashcode ${hashCode()} flags ${intent.flags}")
        setStatusForGame(teenPattiVm.gameId, "CardsGame")
    }


    private fun subscribeSignals() {
        logDebug("subscribeSignals")
        // Subscribes to signal types 8, 9 and 2; onValidatedSignalReceived acts only on 8 and 9.
        SignalManager.create(
            lifecycle,
            teenPattiVm.gameId,
            listOf(8, 9, 2),
            "CardsGame",
            signalCallback,
            this
        )
    }

    override fun onValidatedSignalReceived(gameId: String, signalWrapper: SignalWrapper) {
        val signalData = signalWrapper.data
        logDebug("onValidatedSignalReceived signalData: $signalData")
        when (signalWrapper.signalDataType) {
            // Game-state signals are handled through the main-looper handler and are dropped once
            // onDestroy has nulled it.
            8 -> handler?.post {
                handleSignal(signalData)
            }

            9 -> {
                // A type-9 signal must carry a CrownSignal, otherwise this cast throws.
                val crownSignal = signalData as CrownSignal
                teenPattiVm.setUserCoins(crownSignal.data)
            }
        }
    }

    private fun handleSignal(signal: Signal) {
        when (signal.gameState) {
            "BROADCAST_STARTED" -> {
                signal.sendAt.runIfContains {
                    startBroadcast("CardsGame", teenPattiVm.gameData.gameState, teenPattiVm.gameData.gameId)
                }
            }
            "ENDED" -> finishRoundEnded()
            "DISPLAY_WINNERS" -> showWinners()
        }
    }

    override fun onCountReceived(gameId: String, count: Long) {
        // Posted to the main looper so the viewer count is updated on the main thread.
        handler?.post {
            teenPattiVm.gameModel.viewerCount.value = count
        }
    }

    private fun handleLife() {
        // A missing lives value defaults to -1, so both unknown and negative counts trigger a
        // fresh user fetch. The life button is enabled either way.
        if (teenPattiVm.gameModel.user.lives.orDefault(-1) < 0) {
            logDebug("handleLife getUserData")
            fetchUserData(teenPattiVm.gameModel.user, "CardsGame")
        }
        teenPattiVm.enableLife()
    }

    private fun observeUiState() {
        observeRound()
        observeLifeState()
        observeLifeStatus()
    }

    private fun observeLifeStatus() {
        teenPattiVm.lifeStatus.observeNonNull(this) {
            when (it) {
                // Status 3 puts the life button back and reports the failure. Status 2 shows the
                // retry bar, whose action hides it and calls onNext again.
                3 -> {
                    resetLife()
                    showToast(R.string.life_failed)
                }
                2 -> binding.swooMinibarView.visibility = View.VISIBLE
            }
        }
    }

    private fun setupMinibar() {
        binding.swooMinibarView.setLabel(getString(R.string.generic_error))
        binding.swooMinibarView.setAction(
            getString(R.string.retry),
            View.OnClickListener {
                binding.swooMinibarView.visibility = View.GONE
                teenPattiVm.onNext()
            })
    }

    private fun handleRoundStateChanged() {
        // Placing a bet disables the life for the round; the life is not re-enabled here.
        if (teenPattiVm.hasPlacedBet()) {
            teenPattiVm.disableLife()
        }
    }

    private fun observeLifeState() {
        teenPattiVm.lifeEnabledLiveData.observe(this, Observer {
            binding.life.isActivated = it.orFalse()
        })
    }

    private fun observeRound() {
        teenPattiVm.roundLiveData.observeNonNull(this) {
            val gameState = it.gameState
            if (gameState != null) {
                teenPattiVm.handleSignalState(gameState)
            }
            // a round number of -2 ends the game
            if (it.roundNumber != -2) {
                // Only round numbers above the current one start work, so repeated or older round
                // updates are ignored.
                if (it.roundNumber > teenPattiVm.roundNumber) {
                    switchConnectionMode("CLOSE", teenPattiVm.gameData.gameId, teenPattiVm.gameData.gameState)
                    if (teenPattiVm.canUserJoinCurrentRound(it)) {
                        logDebug("observeRound roundLiveData observeNonNull canUserJoinCurrentRound roundNo: ${it.roundNumber}")
                        binding.lottieWaiting.hide()
                        binding.lottieFolded.hide()
                        binding.waitingBg.visibility = View.GONE
                        binding.progressBar.setRound(it.roundNumber)
                        // The board shows the new round number at 2999 ms, just before startRound
                        // runs at 3000 ms.
                        cardWorker.postDelayed(Runnable {
                            cardWorkerHandler.post {
                                binding.board.setRound(it.roundNumber)
                            }
                        }, 2999)
                        cardWorker.postDelayed(Runnable {
                            cardWorkerHandler.post {
                                startRound(it.roundNumber, it.timeSinceRoundStart.secondsToMillis())
                            }
                        }, 3000)
                    } else if (!teenPattiVm.isLastRound(it.roundNumber)) {
                        logDebug("observeRound roundLiveData observeNonNull onRoundSkip roundNo: ${it.roundNumber}")
                        binding.lottieWaiting.show()
                        binding.waitingBg.visibility = View.VISIBLE
                        teenPattiVm.onRoundSkipped()
                    }



                    // Ads reload only when round 1 arrives.
                    if (it.roundNumber == 1) {
                        reloadAds(
                            binding.adLayoutTop?.adView!!,
                            binding.adLayoutBottom?.adLayout!!,
                            binding.adLayoutTop?.adLayout!!,
                            "CardsGame",
                            teenPattiVm.gameData.gameId,
                            binding.adLayoutTop?.transparentView!!
                        )
                    }
                }
            } else {
                endGame()
            }
        }
    }

    private fun bindClickListeners() {
        cross.setOnClickListener(this)
        life.setOnClickListener(this)
        crown_iv.setOnClickListener(this)
        help_iv.setOnClickListener(this)
        watch_earn_img.setOnClickListener(this)
        binding.space.setOnClickListener {
            binding.videoQualitySelectionView.hideOptions()
            binding.space.visibility = View.GONE
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            cross.id -> showExitDialog()
            crown_iv.id -> showCrownDialog()
            life.id -> useLife()
            help_iv.id -> showHelpDialog()
            watch_earn_img.id -> {
                watch_earn_img.visibility = View.GONE
                onReferEarnClicked("CardsGame")
            }
        }
    }

    private fun showHelpDialog() {
        // Looks the dialog up by tag first so a dialog still attached, e.g. after recreation, is
        // not shown a second time.
        helpDialog = supportFragmentManager.findFragmentByTag("help_book_dialog_tag") as HelpDialog?
        if (isActive && helpDialog == null) {
            helpDialog =
                HelpDialog.create()
            helpDialog?.show(supportFragmentManager, "help_book_dialog_tag")
        }
    }

    private fun useLife() {
        // Does nothing unless the life button is activated (see observeLifeState).
        if (!binding.life.isActivated) {
            return
        }

        // Detached so bet updates cannot disable the life during the heart animation; resetLife
        // attaches it again.
        teenPattiVm.roundBetMap.removeObserver(roundStateObserver)
        life.visibility = View.INVISIBLE
        binding.candyHeartAnimation.visibility = View.VISIBLE
        binding.candyHeartAnimation.playAnimation(
            R.raw.lottie_candy_heart,
            true
        )
        lifeUse.play()
        teenPattiVm.onLifeUsed()
    }

    private fun showCrownDialog() {
        candyRushDialog = supportFragmentManager.findFragmentByTag("crown_dialog_tag") as CandyRushDialog?
        if (isActive && candyRushDialog == null) {
            candyRushDialog =
                CandyRushDialog.create("CardsGame")
            candyRushDialog?.show(supportFragmentManager, "crown_dialog_tag")
        }
    }

    override fun onResume() {
        super.onResume()
        // Playback is muted while paused and restored to full volume on resume.
        player?.volume = 1f
        switchConnectionMode("CLOSE", teenPattiVm.gameData.gameId, teenPattiVm.gameData.gameState)
    }

    override fun onPause() {
        super.onPause()
        player?.volume = 0f
    }

    private fun showWinners() {
        playGameEndAnimation(binding.commonWidget.gameEndAnimation, teenPattiVm.gameData.gameState, teenPattiVm.gameData.gameId)
        teenPattiVm.onGameEnded()
        // commitAllowingStateLoss lets the winners screen open even if the signal arrives after
        // the activity state was saved.
        supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_up, R.anim.slide_down)
            .replace(R.id.winner_container, WinnerFragment.create(teenPattiVm.gameId, "CardsGame", this),
                WinnerFragment::class.java.simpleName)
            .addToBackStack(WinnerFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    private fun finishRoundEnded() {
        setResultAndFinish(getIntentForGame())
    }

    override fun onConnectionModeChanged(connectionMode: String) {
        updateQualitySelection(binding.videoQualitySelectionView, connectionMode == "CLOSE")
    }

    override fun onConnectionLost() {
        onVideoError(binding.root)
    }

    override fun onPlaybackStarted() {
        showPlayer(binding.videoView, binding.root)
    }

    override fun onReady() {
        enableQualitySelection(binding.videoQualitySelectionView)
    }

    override fun onBuffering() {
        disableQualitySelection(binding.videoQualitySelectionView)
    }

    override fun onSignalStream(urls: List<StreamUrl>, url: StreamUrl) {
        setupQualitySelection(binding.root, binding.videoView, binding.videoQualitySelectionView, urls, url, screenName)
    }

    override fun onBroadcastStarted() {
        binding.space.visibility = View.VISIBLE
    }

    override fun onQuitDialogShown() {
        AnalyticsManager.getInstance().ScreenEvents().trackScreenShown(screenName)
    }

    override fun onQuitConfirmed() {
        CandyRushEvents.trackAreYouSureShownClick(
            screenName,
            teenPattiVm.gameId,
            "Yes"
        )
        logDebug(screenName, "getting out of game")
        joinGame(teenPattiVm.gameId, "")
        // GAME_TYPE is sent empty; IS_USER_WINNER carries isUserWinner() back to the caller.
        val data = Intent()
        data.putExtra("GAME_TYPE", "")
        data.putExtra("IS_USER_WINNER", isUserWinner())
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun setUserWinner(isWinner: Boolean) {
        super.setUserWinner(isWinner)
        // The final-win sound plays only when the user is marked as a winner.
        if (isWinner) {
            finalWin.play()
        }
    }

    override fun onQuitCancelled() {
        CandyRushEvents.trackAreYouSureShownClick(
            screenName,
            teenPattiVm.gameId,
            "No"
        )
    }

    override fun onQuitPrompt() {
        TeenPattiEvents.trackQuit(getParamsMap())
        AnalyticsManager.getInstance().gameEvents().trackRoundStatsShown(screenName)
    }

    fun getParamsMap(): HashMap<String, String> {
        return teenPattiVm.analyticsParams
    }

    fun getIntentForGame(): Intent {
        return buildGameIntent("",
        teenPattiVm.gameId,
        "CardsGame",
        isUserWinner(),
        0L)
    }

    fun logStart() {
        com.c.a.a.a(d(teenPattiVm.gameData.id, "CardsGame", teenPattiVm.gameData.startTime))
        logDebug(screenName, "logging started")
    }

    override fun onDestroy() {
        super.onDestroy()
        logDebug(screenName, "destroying activity")
        // Both handlers are cleared: removeCallbacksAndMessages(null) only drops messages posted
        // through that same Handler instance, even though both use the main looper.
        handler?.removeCallbacksAndMessages(null)
        cardWorkerHandler.removeCallbacksAndMessages(null)
        teenPattiVm.cleanUpDb()
        cardWorker.shutdown()
        // Nulling handler makes any later signal or count post a no-op.
        handler = null
    }
}
