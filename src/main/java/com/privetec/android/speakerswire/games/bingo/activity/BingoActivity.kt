/*
 * Runs one bingo round on top of a broadcast stream: it reads the game setup from the intent into
 * the shared game object, wires LiveData observers on the view model, and turns their emissions
 * into card, claim and animation updates. Called numbers come from the first card's number list.
 * playSequence shows one number, advances the index and reposts itself after the configured gap
 * until the fetched sequence size is reached or the game stops being resumable. While the confetti
 * animation runs, the current number sits in balanceText, and a cell tap only counts when it
 * matches that text. Claims go out through a dialog and come back as numeric codes on
 * claimResultLiveData; signals from SignalManager are routed to the controller or the grid
 * LiveData.
 */
package com.privetec.android.speakerswire.games.bingo.activity

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.databinding.Observable
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.filelogger.core.FileNames
import com.filelogger.core.LogSession
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.analytics.Analytics.BingoEvents
import com.privetec.android.speakerswire.analytics.EventTracker
import com.privetec.android.speakerswire.analytics2.AnalyticsLogger
import com.privetec.android.speakerswire.databinding.BingoScreenBaseBinding
import com.privetec.android.speakerswire.games.bingo.BingoCardUtils
import com.privetec.android.speakerswire.games.bingo.BingoGame
import com.privetec.android.speakerswire.games.bingo.BingoController
import com.privetec.android.speakerswire.games.bingo.b.CardPagerAdapter
import com.privetec.android.speakerswire.games.bingo.claim.ClaimDialogFragment
import com.privetec.android.speakerswire.games.bingo.claim.CrownDetailDialog
import com.privetec.android.speakerswire.games.bingo.claim.NumberHistoryDialog
import com.privetec.android.speakerswire.games.bingo.model.ui.CardDefinition
import com.privetec.android.speakerswire.games.bingo.playAllCorners
import com.privetec.android.speakerswire.games.bingo.playBottomRow
import com.privetec.android.speakerswire.games.bingo.playClaimAlready
import com.privetec.android.speakerswire.games.bingo.playCloseLife
import com.privetec.android.speakerswire.games.bingo.playFullHouse
import com.privetec.android.speakerswire.games.bingo.playGameEnded
import com.privetec.android.speakerswire.games.bingo.playLifeUsed
import com.privetec.android.speakerswire.games.bingo.playMiddleRow
import com.privetec.android.speakerswire.games.bingo.playOnSelectLife
import com.privetec.android.speakerswire.games.bingo.playShowLife
import com.privetec.android.speakerswire.games.bingo.playSingleWaveHolder
import com.privetec.android.speakerswire.games.bingo.playTimesUp
import com.privetec.android.speakerswire.games.bingo.playTopRow
import com.privetec.android.speakerswire.games.bingo.siganling.BingoGameStateManager
import com.privetec.android.speakerswire.games.bingo.binders.BingoViewModel
import com.privetec.android.speakerswire.games.common.GameStateListener
import com.privetec.android.speakerswire.games.common.support.runThrottled
import com.privetec.android.speakerswire.games.common.support.trackGamePlayedOnce
import com.privetec.android.speakerswire.games.trivia.signalling.SignalManager
import com.privetec.android.speakerswire.games.trivia.signalling.SignalReceiver
import com.privetec.android.speakerswire.games.trivia.utils.TimerSoundPlayer
import com.privetec.android.speakerswire.games.winners.board.WinnerBoardFragment
import com.privetec.android.speakerswire.models.bingo.BingoSignal
import com.privetec.android.speakerswire.models.bingo.CrownSignal
import com.privetec.android.speakerswire.models.game.BingoGameTypeDetails
import com.privetec.android.speakerswire.models.game.SignalWrapper
import com.privetec.android.speakerswire.models.trivia.GameInfoModel
import com.privetec.android.speakerswire.models.trivia.StreamUrl
import com.privetec.android.speakerswire.coachmark.BubbleCoachMark
import com.privetec.android.speakerswire.ui.broadcasts.gamebase.BroadcastGameActivity
import com.privetec.android.speakerswire.util.Logger
import com.privetec.android.speakerswire.util.formatUtc
import com.privetec.android.speakerswire.util.buildGameIntent
import com.privetec.android.speakerswire.util.isActivityInvalid
import com.privetec.android.speakerswire.util.isTrue
import com.privetec.android.speakerswire.util.observeNonNull
import com.privetec.android.speakerswire.util.firstNonNull
import com.privetec.android.speakerswire.util.orFalse
import com.privetec.android.speakerswire.util.toIntOrZero
import com.privetec.android.speakerswire.util.toLongOrZero
import com.privetec.android.speakerswire.util.parseIntOrDefault
import com.privetec.android.speakerswire.util.secondsToMillis
import com.privetec.android.speakerswire.util.showToast
import com.privetec.android.speakerswire.util.vibrate
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class BingoActivity : BroadcastGameActivity(), Animator.AnimatorListener, View.OnClickListener, GameStateListener,
    SignalReceiver {

    override fun getScreenName() = "BingoGame"

    private val logTag = "BINGOGAME"

    /**
     * Both delegates are lazy, so the controller is built on first use and receives the same game
     * instance that parseGameIntent fills in.
     */
    private val bingoInteractor by lazy { BingoController(this, game) }
    private val game by lazy(PlayerModelFactory)
    private val bingoVM by lazy { ViewModelProviders.of(this).get(BingoViewModel::class.java) }

    /**
     * mNumberHandler only ever carries sequenceRunnable, which lets pauseSequence cancel the
     * pending next number without touching anything else.
     */
    private val mHandler by lazy { Handler() }
    private val mNumberHandler by lazy { Handler() }

    private val animShake by lazy { AnimationUtils.loadAnimation(this, R.anim.shake) }

    private val failedClaimSound by lazy { TimerSoundPlayer.create(this, lifecycle, R.raw.no_reward) }
    private val sucessClaimSound by lazy { TimerSoundPlayer.create(this, lifecycle, R.raw.claim_reward) }
    private val wrongSelectionSound by lazy { TimerSoundPlayer.create(this, lifecycle, R.raw.incorrect_number_selected) }
    private val correctSelectionSound by lazy { TimerSoundPlayer.create(this, lifecycle, R.raw.correct_number_selected) }
    /**
     * The timer sound plays on each called number unless game.timerSoundOff is set, and it is
     * rewound when the confetti animation ends.
     */
    private val timerSoundPlayer by lazy { TimerSoundPlayer.create(this, lifecycle, R.raw.bingo_timer) }

    /**
     * It is looked up by tag before each show, so a second tap while the dialog is attached does
     * not add another one.
     */
    private var crownDialog: CrownDetailDialog? = null

    override fun getLayoutId() = R.layout.activity_bingo
    private lateinit var cardAdapter: CardPagerAdapter
    private lateinit var binding: BingoScreenBaseBinding
    /**
     * Set in startSequence and cleared in pauseSequence; it is the only guard against two
     * overlapping number chains.
     */
    @Volatile
    private var sequenceRunning: Boolean = false
    /**
     * Makes loadAds run at most once per activity instance, on the first non-null sequence index.
     */
    private var adsLoaded: Boolean = false

    override fun onBindingReady(
        viewDataBinding: ViewDataBinding
    ) {
        // Every later use of binding depends on this assignment; the cast throws
        // ClassCastException if a different binding class arrives.
        binding = viewDataBinding as BingoScreenBaseBinding
    }

    override fun onResume() {
        super.onResume()
        // The stream is unmuted on resume and silenced on pause; the player itself is neither
        // stopped nor released here.
        exoPlayer?.volume = 1.0f
    }

    override fun onPause() {
        super.onPause()
        exoPlayer?.volume = 0.0f
    }

    override fun onTimerStart(timeRemaining: Long) {
        // Each timer start reports the current state and mode through onGameStateChanged, wrapped
        // in runThrottled with the remaining time.
        runThrottled(timeRemaining) {
            onGameStateChanged("Bingo", game.state, game.mode)
        }
    }

    private fun parseGameIntent() {
        // The intent must carry GAME_INFO_MODEL with a non-null gameId and a GAME_TYPE string; if
        // any is missing, the !! operators throw a NullPointerException during initViews.
        val model = intent.extras!!.getParcelable<GameInfoModel<BingoGameTypeDetails>>("GAME_INFO_MODEL")!!
        val values = model.gameTypeDetails
        game.mode = model.streamContentType.firstNonNull("HOST")
        game.pots = values?.pots
        game.prizeMoney = model.prizeMoney.toIntOrZero().toString()
        game.timestamp = model.startTime
        game.id = model.gameId!!
        game.lifeConsumeBefore = values?.lifeConsumeBefore
        game.lifeConsumeAfter = values?.lifeConsumeAfter
        // playSequence pauses when the index equals this value; for example, a sequenceSize of 90
        // pauses right after the 90th number has been shown.
        game.fetchedSequenceIndex = values?.sequenceSize ?: 0
        // The claim mask is passed on to every grid and card load, so the cards know which claim
        // types this game offers.
        game.allowedClaims = BingoCardUtils.buildClaimMaskFromPots(values?.pots)
        game.timerSoundOff = !(model.gameDetails?.isTimerSoundEnabled).isTrue()
        // Bundle.getInt returns 0 when LIVES_COUNT is absent, so a missing extra means no lives.
        game.lives.value = intent.extras!!.getInt("LIVES_COUNT")
        game.gameType = intent.extras!!.getString("GAME_TYPE")!!
        game.currency = model.currency

        // The two values added together form the gap between called numbers; for example, 3 and 5
        // give an 8 second gap in playSequence.
        game.displayDuration = (values?.delayBetweenNumbers).toLongOrZero()
        game.countdownDuration = (values?.numberDisplayDuration).toLongOrZero()
        fetchUserCard(game.lives, "Bingo")
    }
    
    /**
     * initGame has to run first, because the binding model, the local grid check and every
     * observer read game.id and the other parsed fields.
     */
    override fun initViews() {
        playerView = binding.playerView
        initGame()
        setupCardPager()
        binding.setBingoModel(game)
        // The answer arrives on gridPresentLiveData and is handled by claimCardObserver, which
        // either loads the grid or resets.
        bingoVM.checkGridPresentLocally(game.id)
        bingoVM.gridPresentLiveData.observe(this, claimCardObserver)
        setupClickListeners()
        observeGameEnd()
        observeGridData()
        observeClaimResponses()
        observeGameState()
        observeCardDefinitions()
        observeRefresh()
        bingoVM.fetchAppConfig()
        BingoEvents.trackBingoEntered(buildTimestampParams())
        binding.qualitySelector.popupVisibilityListener = this

        // The confetti speed follows countdownDuration, and the confetti run is also the window in
        // which the current number stays tappable.
        binding.confettiView.speed = BingoCardUtils.calculatePayoutRatio(game.countdownDuration)
    }

    override fun onReady() {
        // The number sequence is resumed here only when the broadcast has already started.
        if (game.state == "BROADCAST_STARTED") {
            playSequence()
        }
    }

    private fun observeRefresh() {
        // This runs on every cards emission, alongside the observer in observeGridData that builds
        // the pager.
        bingoVM.cardsLiveData.observeNonNull(this) {
            bingoVM.scheduleStatWorker(game.id)
        }
    }

    private fun setupCardPager() {
        // With clipToPadding off, the side padding of twice the page margin leaves the
        // neighbouring cards partly visible at both edges.
        binding.viewPager.clipToPadding = false
        val pageMargin = resources.getDimensionPixelSize(R.dimen.d4)
        binding.viewPager.setPadding(2 * pageMargin, 0, 2 * pageMargin, 0)
        binding.viewPager.pageMargin = pageMargin
    }

    // Offers the life once the sequence enters the range where it may be used
    private val currentIndexCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Missing bounds count as zero. With after 10 and before 20, index 15 offers the life,
            // while index 9 does nothing.
            val lifeConsumeAfter = game.lifeConsumeAfter.toIntOrZero()
            val lifeConsumeBefore = game.lifeConsumeBefore.toIntOrZero()
            val current = game.getSequenceIndex().get()
            if (lifeConsumeAfter <= current && lifeConsumeBefore >= current) {
                // The show animation and the help bubble run together in a coroutine started from
                // getLifecycleHelper.
                getLifecycleHelper().launch {
                    binding.animationView.playShowLife()
                    showLifeMessage(getString(R.string.life_wildcard))
                }
                // Swapping the callbacks makes the offer fire only once and hands the watch over
                // to the closing check.
                game.getSequenceIndex().removeOnPropertyChangedCallback(this)
                game.getSequenceIndex().addOnPropertyChangedCallback(lastIndexCallback)
            }
        }
    }

    // Closes the life once the sequence has passed the last index where it may be used
    private val lastIndexCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // With a before value of 20, the life closes at index 20 or above, and after that no
            // callback watches the index any more.
            if (game.getSequenceIndex().get() >= game.lifeConsumeBefore.toIntOrZero()) {
                getLifecycleHelper().launch {
                    binding.animationView.playCloseLife()
                }
                game.getSequenceIndex().removeOnPropertyChangedCallback(this)
            }
        }
    }

    private fun registerIndexCallback() {
        // The offer watcher is added only when the controller allows a lifeline for the current
        // number of marked cells.
        if (bingoInteractor.canUseLifeline(bingoVM.countCellMarks())) {
            game.getSequenceIndex().addOnPropertyChangedCallback(currentIndexCallback)
        }
    }

    private fun observeClaimResponses() {
        // Every result is logged. Non-null results other than 3 count as unsuccessful, and the
        // when then picks the animation: 1 or 2 times up, 7 a retry toast, 6 game ended, 5 life
        // used, 3 success and 4 already claimed; other codes get no animation.
        bingoVM.claimResultLiveData.observe(this, Observer {
            AnalyticsLogger.logEvent(
                "BingoClaim",
                Bundle().apply {
                    // A null result or null response is logged as code 0.
                    putString("ClaimResponseCode", (it?.response).toIntOrZero().toString())
                }
            )
            if (it?.response != 3 && it != null) {
                val claimType = it.claimType
                BingoEvents.trackClaimedUnsuccessfully(
                    it.cardDefinition.cardId, it.cardDefinition.cardNumber, game.getSequenceIndex().get(),
                    claimType, game.id
                )
                BingoEvents.trackBingoUnsuccessful(claimType, game.id)
            }
            when (it?.response) {
                1, 2 -> {
                    binding.loadingView.playTimesUp()
                    failedClaimSound.play()
                }
                7 -> {
                    showToast(getString(R.string.try_again))
                }
                6 -> {
                    binding.loadingView.playGameEnded()
                    failedClaimSound.play()
                    // The loading views are hidden two seconds later, but only if the activity is
                    // still valid by then.
                    binding.viewPager.postDelayed({
                        if (!isActivityInvalid(this)) hideLoadingViews()
                    }, 2000L)
                }
                5 -> {
                    binding.loadingView.playLifeUsed()
                    // Code 5 reloads the whole grid, so the card shows its cells as the server now
                    // has them.
                    bingoVM.loadGridUiData(game.id, game.allowedClaims)
                    failedClaimSound.play()
                }
                3 -> {
                    playNumberAction(it!!.claimType, it.cardDefinition)

                    // A successful claim reloads that card, so its claimed cells show.
                    bingoVM.loadCardCell(game.id, it.cardDefinition.cardId, game.allowedClaims)
                    sucessClaimSound.play()
                }
                4 -> {
                    binding.loadingView.playClaimAlready()
                    failedClaimSound.play()
                }
            }
            // Whatever the code, any result with a card clears that card through markCardClaimed
            // with a false success flag.
            it?.cardDefinition?.cardId?.let { cardId -> markCardClaimed(false, cardId) }
        })
    }

    /**
     * Analytics run before the when, so type 0 is still tracked and then returns without an
     * animation; any type not listed also plays nothing.
     */
    private fun playNumberAction(type: Int, cardDefinition: CardDefinition) {
        BingoEvents.trackBingoSuccessful(type, game.id)
        BingoEvents.trackClaimedSuccessfully(
            cardDefinition.cardId,
            cardDefinition.cardNumber,
            game.getSequenceIndex().get(),
            type,
            game.id
        )
        when (type) {
            2 -> {
                binding.loadingView.playMiddleRow()
            }
            1 -> {
                binding.loadingView.playTopRow()
            }
            4 -> {
                binding.loadingView.playBottomRow()
            }
            0 -> return
            8 -> {
                binding.loadingView.playAllCorners()
            }
            16 -> {
                binding.loadingView.playFullHouse()
            }
        }
    }

    /**
     * All clicks are routed by view id. The background image opens the quit dialog, the close
     * image opens the crown payout dialog, the name text asks for a card, the animation view
     * toggles the life, and the overlay image hides itself and prepares the stream.
     */
    override fun onClick(view: View) {
        when (view.id) {
            binding.backgroundImage.id -> {
                onCrossClicked()
            }
            binding.closeImage.id -> {
                showCrownDialog()
            }
            binding.nameText.id -> {
                onGetCardClicked()
            }
            binding.animationView.id -> {
                onLifeClicked(view)
            }
            binding.overlayImage.id -> {
                binding.overlayImage.visibility = View.GONE
                prepareStream("Bingo")
            }
        }
    }

    private fun setupClickListeners() {
        binding.confettiView.addAnimatorListener(this)
        binding.backgroundImage.setOnClickListener(this)
        binding.closeImage.setOnClickListener(this)
        binding.nameText.setOnClickListener(this)
        binding.animationView.setOnClickListener(this)
        binding.overlayImage.setOnClickListener(this)
        // Tapping the divider hides the quality selector and the divider itself; onSessionOpened
        // makes the divider visible again.
        binding.divider.setOnClickListener {
            binding.qualitySelector.hide()
            binding.divider.visibility = View.GONE
        }
    }

    private fun showLifeMessage(message: String) {
        // This check stops the bubble from being built on a finishing activity. The bubble
        // dismisses itself after 5 seconds.
        if (isActivityInvalid(this)) return
        BubbleCoachMark.BubbleBuilder(this, binding.animationView, message)
            .setMargin(10)
            .setAutoDismissDelay(5000L)
            .build()
            .show()
    }

    override fun onNext() {
        // The reloaded index comes back on sequenceIndexLiveData and is handled in observeGameEnd.
        bingoVM.loadSequenceIndex(game.id)
    }

    private fun onLifeClicked(view: View) {
        // The view's selected flag and game.isLifeSelected change together, and the next numbered
        // cell tap spends the life.
        view.isSelected = !view.isSelected
        game.isLifeSelected = view.isSelected
        if (view.isSelected) {
            binding.animationView.playOnSelectLife()
            showLifeMessage(getString(R.string.life_select))
        } else {
            binding.animationView.playShowLife()
        }
    }

    private fun observeGameState() {
        bingoVM.cellClickLiveData.observeNonNull(this) {
            onCellClicked(it.view, it.position, it.card)
        }
    }

    private fun observeCardDefinitions() {
        bingoVM.cardSelectionLiveData.observeNonNull(this) {
            showTambolaDialog(it)
        }
    }

    private fun onCellClicked(view: View, position: Int, cardDefinition: CardDefinition) {
        val valueView = view.findViewById<TextView>(R.id.value)
        // Blank cells and text that does not parse (-1) are ignored. With the life selected, any
        // numbered cell is accepted, even one not yet called. Otherwise the cell must match the
        // shown number and must not be selected already, or it shakes, vibrates for 75 ms and
        // plays the wrong-selection sound.
        if (valueView.text.isBlank()) return
        val cellNumber = valueView.text.parseIntOrDefault()
        if (cellNumber != -1) {
            if (game.isLifeSelected) {
                correctSelectionSound.play()
                useLifeOnNumber(position, cellNumber, cardDefinition)
            } else if (isCalledNumber(cellNumber) && !view.isSelected) {
                correctSelectionSound.play()
                selectNumber(position, cellNumber, cardDefinition)
            } else {
                valueView.startAnimation(animShake)
                vibrator?.vibrate(75L)
                wrongSelectionSound.play()
            }
        }
    }

    private fun isCalledNumber(cellNumber: Int): Boolean {
        // balanceText holds a number only from onAnimationStart to onAnimationEnd, so a tap after
        // the confetti finishes never matches, even for the right number.
        if (!binding.balanceText.text.isBlank()) {
            if (bingoInteractor.isEqual(cellNumber, binding.balanceText.text.parseIntOrDefault())) {
                return true
            }
        }
        return false
    }

    private fun selectNumber(position: Int, cellNumber: Int, cardDefinition: CardDefinition) {
        // Positions are sent to analytics 1-based, so cell 0 is reported as 1.
        trackNumberSelection(position + 1, cellNumber, cardDefinition = cardDefinition)
        cardAdapter.markNumber(position, cardDefinition.cardId)
        bingoVM.selectCell(position, game.id, cardDefinition.cardId)
    }

    private fun useLifeOnNumber(position: Int, cellNumber: Int, cardDefinition: CardDefinition) {
        // When claimCell refuses, the life stays selected and a bubble explains that it cannot be
        // used.
        if (bingoVM.claimCell(position, game.id, cardDefinition.cardId)) {
            game.isLifeSelected = false
            cardAdapter.claimNumber(position, cardDefinition.cardId)
            bingoVM.selectCell(position, game.id, cardDefinition.cardId)
            onLifeConsumed()
            trackNumberSelection(position + 1, cellNumber, true, cardDefinition)
            BingoEvents.trackBingoLifelineUsed(getCurrentSequenceParams())
        } else {
            showLifeMessage(getString(R.string.life_cant_consume))
        }
    }

    private fun trackNumberSelection(
        position: Int,
        cellNumber: Int,
        isLifeUsed: Boolean = false,
        cardDefinition: CardDefinition
    ) {
        BingoEvents.trackCorrectDaub(game.id)
        BingoEvents.trackNumberDaubed(
            position, cellNumber, cardDefinition.cardId, cardDefinition.cardNumber, isLifeUsed,
            game.getSequenceIndex().get(), game.id
        )
    }

    private fun onLifeConsumed() {
        // Closing the life animation and calling useLifeline happen only after claimCell has
        // succeeded.
        binding.animationView.playCloseLife()
        binding.loadingView.playLifeUsed()
        bingoInteractor.useLifeline()
    }

    override fun onAnimationEnd(animation: Animator) {
        // The index is saved at the end of each number's animation, and the number is then cleared
        // so later taps fail the match check.
        bingoVM.saveLastIndex(game.getSequenceIndex().get(), game.id)
        timerSoundPlayer.rewind()
        binding.balanceText.visibility = View.INVISIBLE
        binding.balanceText.text = ""
    }

    override fun onAnimationStart(animation: Animator) {
        binding.balanceText.text = bingoVM.indexLiveData.value.toString()
        binding.balanceText.visibility = View.VISIBLE
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onConnectionAvailable() {
        // SignalManager is asked for signal types 3, 2 and 4, while onSignalReceived acts only on
        // 3 and 4.
        BingoGameStateManager.create(lifecycle, bingoInteractor)
        signalManager = SignalManager.create(
                lifecycle, game.id, listOf(3, 2, 4), "Bingo", sharedBroadcastVm, this
            ).apply { startSources() }
    }

    private fun onNumberCalled(calledNumber: Int) {
        // Playing the confetti triggers onAnimationStart, which puts this number in balanceText.
        bingoVM.postSequenceIndex(calledNumber)
        binding.confettiView.playAnimation()
        if (!game.timerSoundOff) timerSoundPlayer.play()
        vibrator?.vibrate(150L)
        // The index is still zero-based here, so one is added to make the reported position
        // 1-based.
        BingoEvents.trackBingoBallShown(getAnalyticsParams(game.getSequenceIndex().get() + 1))
    }

    private fun getAnalyticsParams(sequenceIndex: Int) = getSequenceParams(sequenceIndex)

    fun getCurrentSequenceParams(): HashMap<String, String> = getSequenceParams()

    private fun getSequenceParams(sequenceIndex: Int = game.getSequenceIndex().get()): HashMap<String, String> {
        val calledNumbers = game.calledNumbers
        // For example, with called numbers [7, 42, 19], index 2 adds Sequence "42". Index 0 or 4
        // falls outside 1..3, so no Sequence key is added.
        val number = if ((1..calledNumbers.size).contains(sequenceIndex)) {
            calledNumbers[sequenceIndex - 1]
        } else -1
        val params = hashMapOf(
            "Sequence Index" to sequenceIndex.toString(),
            Analytics.gameIdKey to game.id,
            "Lifelines Available" to game.lives.value.toString()
        )
        if (number == -1) return params

        params["Sequence"] = number.toString()
        return params
    }

    override fun onSignalReceived(gameId: String, signalWrapper: SignalWrapper) {
        val signal = signalWrapper.data
        when (signalWrapper.signalDataType) {
            3 -> {
                getLifecycleHelper().launch {
                    // The controller handles bingo signals inside a coroutine; crown signals are
                    // posted straight to gridsLiveData with postValue.
                    bingoInteractor.handleSignal(signal as BingoSignal)
                }
            }
            4 -> {
                bingoVM.gridsLiveData.postValue((signal as CrownSignal).data)
            }
        }
    }

    override fun onCountReceived(gameId: String, count: Long) {
        getLifecycleHelper().launch {
            // The viewer count is written inside a coroutine from getLifecycleHelper.
            game.viewers.value = count
        }
    }

    override fun onSequenceEnded() {
        // When the sequence ends, the loading animation runs, the game-ended animation and failure
        // sound play, and the loading views are hidden.
        playLoadingAnimation(binding.includedScore.animationView, game.state, game.mode)
        binding.loadingView.playGameEnded()
        failedClaimSound.play()
        hideLoadingViews()
    }

    override fun startSequence() {
        // sequenceRunning is set before the sequence loads, so a second startSequence while it is
        // running returns here instead of starting a parallel chain of postDelayed calls.
        if (sequenceRunning || !game.isResumable()) return
        Logger.debugWithTag(logTag, "startSequence")
        handleConnectionChange("CLOSE", game.mode, game.state)
        BingoEvents.trackBingoStartedPlaying(getAnalyticsParams(game.getSequenceIndex().get() + 1))
        sequenceRunning = true
        // An empty list is filled from the first card's numbers; loadSequence calls its callback
        // before returning, so playSequence runs right away.
        if (game.calledNumbers.size == 0) {
            Logger.debugWithTag(logTag, "loadedSequence")
            loadSequence(object : BingoController.Callback {
                override fun onComplete() {
                    playSequence()
                }
            })
        } else {
            Logger.debugWithTag(logTag, "SequenceAlreadyLoaded")
            playSequence()
        }
        trackGamePlayedOnce(game.id)
    }

    // Calls the current number and schedules the next one until the last index is reached
    fun playSequence() {
        // This guard ends the chain once every called number has been shown or the game can no
        // longer resume.
        if (!game.isResumable() || game.getSequenceIndex().get() >= game.calledNumbers.size) return
        Logger.debugWithTag(logTag, "playingSequence-" + game.getSequenceIndex().get())
        // The number at the current index is shown first and the index is incremented after, so
        // the index counts how many numbers have been shown.
        onNumberCalled(
            game.calledNumbers[game.getSequenceIndex().get()]
        )
        bingoInteractor.incrementSequence()
        // Reaching the fetched size stops scheduling and records game over; in every other case
        // the same runnable is posted again after the gap.
        if (game.getSequenceIndex().get() == game.fetchedSequenceIndex) {
            pauseSequence()
            BingoEvents.trackGameOver(game.id)
        } else {
            mNumberHandler.postDelayed(
                sequenceRunnable,
                (game.displayDuration + game.countdownDuration).secondsToMillis()
            )
        }

    }

    /**
     * Kept as one field so that pauseSequence removes the exact instance that was posted.
     */
    private val sequenceRunnable = Runnable {
        Logger.debugWithTag(logTag, "delayOver")
        playSequence()
    }

    private fun loadSequence(callback: BingoController.Callback) {
        // The first card's numbers are appended to calledNumbers, and a null list adds nothing.
        game.calledNumbers.addAll(bingoVM.getFirstCardNumbers().orEmpty())
        callback.onComplete()
    }


    override fun onNoStream() = showNoStreamView()

    override fun onConnectionLost() {
        onVideoError(binding.root)
    }

    override fun onPlaybackStarted() {
        disableQualitySwitch(binding.qualitySelector)
    }

    override fun onRetry() {
        // Tab 2 is left as it is; any other tab switches to 1 with the get-card button enabled
        // again.
        if (binding.selectedTab != 2) {
            binding.selectedTab = 1
            binding.nameText.isEnabled = true
        }
        BingoEvents.trackClaimYourCardShown(game.id)
    }

    override fun onFinish() {
        // The included header and footer must exist; the !! operators throw if either is absent.
        loadTopBannerAd(
            binding.includedFooter?.adView!!,
            binding.includedHeader?.adContainer!!,
            binding.includedFooter?.adContainer!!,
            "Bingo",
            game.mode,
            binding.includedFooter?.transparentView!!
        )
    }

    override fun onError() {
        pauseSequence()
    }

    /**
     * A null value counts as false. A grid stored on the device loads without the loader, a
     * missing grid during an active game goes through onReset with the loader, and otherwise
     * nothing happens.
     */
    private val claimCardObserver = Observer<Boolean> { isPresent ->
        when {
            isPresent.orFalse() -> loadGridCard(false)
            game.isActiveState() && !isPresent.orFalse() -> {
                Logger.debugWithTag(logTag, "isClaimCardSignalPassed")
                onReset()
            }
        }
    }

    fun markCardClaimed(sucess: Boolean, cardId: String) {
        // The success flag and whether the game has ended are passed to postToast, and then
        // clearCard is called for that card.
        bingoVM.postToast(sucess, game.isEnded())
        cardAdapter.clearCard(cardId)
    }

    /**
     * Before the adapter exists, this switches to tab 3, disables the get-card button and requests
     * the grid, which comes back through cardsLiveData. After that, it goes straight to
     * onGridLoaded.
     */
    private fun loadGridCard(isLoaderRequired: Boolean = true) {
        BingoEvents.trackPresentingCardShown(game.id)
        when {
            !::cardAdapter.isInitialized -> {
                Logger.debugWithTag(logTag, "getGridCard-getData for game id " + game.id)
                binding.selectedTab = 3
                binding.nameText.isEnabled = false
                if (isLoaderRequired) binding.loadingView.playSingleWaveHolder()
                bingoVM.loadGridUiData(game.id, game.allowedClaims)
            }
            else -> {
                Logger.debugWithTag(logTag, "getGridCard-loadData for game id " + game.id)
                onGridLoaded()
            }
        }
    }

    /**
     * Runs on every grid load. The tab switch and its analytics happen only once, but the index
     * callback check and onGridReady repeat each time.
     */
    private fun onGridLoaded() {
        Logger.debugWithTag("BINGOGAME", "afterDataAddedToGrid")
        when {
            binding.selectedTab != 2 -> {
                binding.selectedTab = 2
                BingoEvents.trackCardClaimedSuccessfully(game.id)
            }
        }
        registerIndexCallback()
        bingoInteractor.onGridReady()
    }

    private fun onGetCardClicked() {
        BingoEvents.trackClaimYourCard(game.id)
        loadGridCard()
    }

    private fun observeGridData() {
        bingoVM.cardsLiveData.observe(this, Observer {
            when {
                // A false or missing first value means no cards, so the get-card button and tab 1
                // come back.
                !(it?.first).isTrue() -> {
                    binding.nameText.isEnabled = true
                    binding.selectedTab = 1
                }
                else -> {
                    // The adapter is created only once, so later emissions keep the existing
                    // adapter and the cards it holds.
                    val cards = it?.second ?: return@Observer
                    when {
                        !::cardAdapter.isInitialized -> {
                            cardAdapter = CardPagerAdapter(supportFragmentManager, cards)
                            binding.viewPager.adapter = cardAdapter
                            BingoEvents.trackBingoCardShown(game.id)
                            BingoEvents.trackCardCountShown(cards.size)
                        }
                    }
                    when {
                        // Page indicator tabs are attached only when there is more than one card;
                        // a single card disables the pager instead.
                        cards.size > 1 -> {
                            binding.tabs.setupWithViewPager(binding.viewPager, true)
                        }

                        else -> {
                            binding.viewPager.isEnabled = false
                        }
                    }
                    Logger.debugWithTag(logTag, "observeGridData")
                    onGridLoaded()
                }
            }
        })
        bingoVM.cardLiveData.observe(this, Observer {
            when {
                it != null -> {
                    // Single-card reloads, such as the one after a successful claim, are pushed
                    // into the adapter.
                    cardAdapter.updateCard(it)
                }
            }
        })
    }

    private fun observeGameEnd() {
        bingoVM.sequenceIndexLiveData.observe(this, Observer {
            if (it != null) {
                // Each non-null index goes to the controller, closes the connection mode and
                // restarts the signal manager.
                bingoInteractor.handleSequenceUpdate(it)
                handleConnectionChange("CLOSE", game.mode, game.state)
                signalManager?.onPause()
                // The host's signals start again from its latest one, as after a poll that finds a
                // signal (TriviaActivity).
                signalManager?.apply { onResume(); startSources() }
                if (!adsLoaded) {
                    adsLoaded = true
                    loadAds(
                        "Bingo",
                        game.state,
                        game.mode,
                        binding.includedFooter?.adView!!,
                        binding.includedHeader?.adView!!,
                        binding.includedFooter?.adContainer!!,
                        binding.includedHeader?.adContainer!!,
                        binding.includedFooter?.transparentView!!,
                        binding.includedHeader?.transparentView!!
                    )
                }
            }
        })
    }

    private fun initGame() {
        // The order matters: logging and joining read the id, type and timestamp that
        // parseGameIntent sets.
        game.markInitialized()
        parseGameIntent()
        initLogging()
        joinGame(game.id, game.gameType)
        bingoInteractor.onStartGame()
    }

    fun showTambolaDialog(card: CardDefinition) {
        // Without pots there is nothing to claim, so no dialog opens. Otherwise it opens only when
        // the activity is active and valid and no dialog with this tag is attached.
        val pots = game.pots ?: return

        var dialog = supportFragmentManager.findFragmentByTag("TAMBOLA_DIALOG_TAG")
        if (isActive() && dialog == null && !isActivityInvalid(this)) {
            dialog = ClaimDialogFragment
                .newInstance(card.cardId, pots, game.getSequenceIndex().get())

            BingoEvents.trackClaim(game.id)

            dialog.show(supportFragmentManager, "TAMBOLA_DIALOG_TAG")
            // The ObjectRef hands the shown dialog to ClaimTypeListener, which observes the claim
            // type the user picks for this card.
            val dialogRef = Ref.ObjectRef<Fragment>().apply { element = dialog }
            dialog.NumberLiveData.observeNonNull(this, ClaimTypeListener(dialogRef, this, card))
        }
    }

    fun callHistory(view: View) {
        // The called numbers are filled the same way loadSequence does it, so the history still
        // has numbers before the sequence starts.
        if (game.calledNumbers.size == 0)
            game.calledNumbers.addAll(bingoVM.getFirstCardNumbers().orEmpty())
        val historyDialog =
            supportFragmentManager.findFragmentByTag(NumberHistoryDialog::class.java.simpleName)
        if (isActive() && historyDialog == null) {
            NumberHistoryDialog.newInstance(
                game.calledNumbers, game.getSequenceIndex().get()
            )
                .show(supportFragmentManager, NumberHistoryDialog::class.java.simpleName)
        }

    }

    private fun onCrossClicked() {
        showQuitDialog()
    }

    private fun showCrownDialog() {
        // The payout view is tracked even when pots is null and no dialog is shown.
        BingoEvents.trackPayOutStructure(game.id)
        if (game.pots == null) return
        crownDialog = supportFragmentManager.findFragmentByTag("CROWN_DIALOG_TAG") as CrownDetailDialog?
        if (isActive() && crownDialog == null) {
            crownDialog = CrownDetailDialog
                .newInstance(game.pots, game.prizeMoney, game.currency, game.fetchedSequenceIndex)
            crownDialog?.show(supportFragmentManager, "CROWN_DIALOG_TAG")
        }
    }

    override fun onQuitConfirmed() {
        BingoEvents.trackConfirmClose(game.id)
        BingoEvents.trackBingoQuit(getCurrentSequenceParams())
        // The game is left, and the result intent carries the game type and whether the user won,
        // with RESULT_OK.
        leaveGame(game.id, game.gameType)
        val data = Intent()
        data.putExtra("GAME_TYPE", game.gameType)
        data.putExtra("IS_USER_WINNER", isUserWinner())
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pausing clears the pending next-number runnable, so it cannot fire after the activity is
        // destroyed.
        pauseSequence()
        mHandler.removeCallbacks(null)
    }

    private fun pauseSequence() {
        Logger.debugWithTag(logTag, "pauseSequence")
        // Clearing the flag lets a later startSequence start a new chain.
        sequenceRunning = false
        mNumberHandler.removeCallbacks(sequenceRunnable)
    }

    private fun showWinnerFragment() {
        if (!isActive()) return
        // The winner board replaces the container contents with slide animations and is added to
        // the back stack under its class name.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_up, R.anim.slide_down)
            .replace(
                R.id.winner_container, WinnerBoardFragment.newInstance(game.id, game.gameType, this),
                WinnerBoardFragment::class.java.simpleName
            )
            .addToBackStack(WinnerBoardFragment::class.java.simpleName)
            .commit()
    }

    private fun hideLoadingViews() {
        binding.contentGroup.isVisible = false
        binding.gameLogo.isVisible = false
    }

    override fun onTimerTick(time: Long) {
        // Every tick plays the loading animation, hides the loading views and replaces the winner
        // board again.
        playLoadingAnimation(binding.includedScore.animationView, game.state, game.mode)
        hideLoadingViews()
        showWinnerFragment()
    }

    override fun onGameEnded() {
        finishWithResult(buildShareIntent())
    }

    private fun onClaimSelected(card: CardDefinition, claimType: Int) {
        // The card is cleared locally before the claim is saved, and the server's answer arrives
        // later on claimResultLiveData.
        BingoEvents.trackBingoClaim(claimType, game.id)
        markCardClaimed(true, card.cardId)
        bingoVM.saveClaim(claimType, game.id, game.getSequenceIndex().get(), game.isEnded(), card)
    }

    override fun onReset() {
        Logger.debugWithTag(logTag, "ifGridIsNotReceivedAddIt")
        loadGridCard()
    }

    override fun onReferEarnClicked() {
        EventTracker.trackScreen(getScreenName())
    }

    private fun buildTimestampParams(): HashMap<String, String> {
        val date = Calendar.getInstance().time
        // The timestamp is the current time in UTC with a " UTC" suffix, sent with the lives count
        // and the game id.
        return hashMapOf<String, String>(
            "Timestamp" to (date.formatUtc() + " UTC"),
            "Lifelines_Available" to game.lives.value.toString(),
            Analytics.gameIdKey to game.id
        )
    }

    override fun onSessionOpened() {
        binding.divider.visibility = View.VISIBLE
    }

    fun initLogging() {
        // Needs the id, type and timestamp that parseGameIntent has already set.
        FileNames.init(LogSession(game.id, game.gameType, game.timestamp))
        FileNames.log(getScreenName(), "logging started")
    }

    fun buildShareIntent(): Intent {
        return buildGameIntent(game.language, game.id, "Bingo", isUserWinner(), game.timestamp)
    }

    override fun onQuitCancelled() {}

    override fun onQuitPrompt() {}

    companion object {
        /**
         * Lets code that holds the activity reach the private onClaimSelected.
         */
        fun forwardCardClaimed(activity: BingoActivity, card: CardDefinition, claimType: Int) =
            activity.onClaimSelected(card, claimType)
    }

    override fun onSessionClosed() {
        hideQualitySwitch(binding.qualitySelector)
    }

    override fun playStreams(
        urls: List<StreamUrl>,
        url: StreamUrl
    ) {
        setupQualitySelection(
            binding.root, binding.playerView, binding.qualitySelector, urls, url, getScreenName()
        )
    }

    override fun onGameStarted() {
        setQualitySwitchVisible(binding.qualitySelector, true)
    }

    override fun onConnectionModeChanged(connectionMode: String) {
        // The quality switch is shown only in CLOSE connection mode.
        setQualitySwitchVisible(binding.qualitySelector, connectionMode == "CLOSE")
    }
}
