/*
 * A ConstraintLayout that inflates a data-binding layout and runs one card-game table: it sets up
 * each round, runs a betting timer animation, offers a bet slider, shows coin and pot tickers and
 * puts card faces on two card rows. Taps are passed to a host through BoardListener, and host
 * calls come back through the public methods. The userCardShown flag ties these together: it turns
 * the chip badge from a show-cards button into a fold button, and it is sent as the isBet flag.
 * setBoardListener must be called before taps can reach the host, setProgress before bets grow the
 * pot animation, and setWheel before the coin tap has a bet to read.
 */
package com.privetec.android.speakerswire.games.cardgame.teenpatti.views

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.TeenPattiTableBinding
import com.privetec.android.speakerswire.games.cardgame.teenpatti.cards.CardsItem
import com.privetec.android.speakerswire.games.cardgame.teenpatti.model.BetScaleData
import android.animation.AnimatorListenerAdapter
import com.privetec.android.speakerswire.models.teenpatti.HostCardDefinition
import com.privetec.android.speakerswire.util.animateAlpha
import com.privetec.android.speakerswire.util.clearProgress
import com.privetec.android.speakerswire.util.fadeInAnimation
import com.privetec.android.speakerswire.util.hideAnimation
import com.privetec.android.speakerswire.util.show
import com.privetec.android.speakerswire.util.disableView
import com.privetec.android.speakerswire.util.enableView
import com.privetec.android.speakerswire.util.firstNonNull
import com.privetec.android.speakerswire.util.formatNumber
import com.privetec.android.speakerswire.util.logMessage
import com.privetec.android.speakerswire.util.orFalse

class BoardView(context: Context, attrs : AttributeSet?) : ConstraintLayout(context, attrs){
    /**
     * Callbacks from the board to its host; canPlayBet is asked on each play tap, and onBetStarted
     * receives whether the user's cards are still hidden.
     */
    interface BoardListener{
        fun onPlay()
        fun onBet(amount: Double, isBet: Boolean)
        fun onFold()
        fun onBettingShown(isShown: Boolean)
        fun onShowCards()
        fun onBetStarted(canPlay: Boolean)
        fun canPlayBet(): Boolean
    }

    /**
     * Assigned in inflateBinding during init, before any listener setup reads it.
     */
    private lateinit var binding : TeenPattiTableBinding

    private var boardListener: BoardListener? = null

    /**
     * Stays false until setUserCards runs and goes back to false only in reset.
     */
    private var userCardShown = false

    /**
     * Fraction of the pot animation added per betting sub-round; it keeps 0.33 until setProgress
     * replaces it.
     */
    private var progressStep: Float = 0.33f

    /**
     * The binding has to exist before setupFoldButton and setupButtons attach click listeners to
     * its views.
     */
    init {
        inflateBinding(context, attrs)
        setupFoldButton()
        userCardShown = false
        setupButtons()
    }

    private fun inflateBinding(context: Context, attrs : AttributeSet?){
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_board_teenpatti, this, true)
    }

     fun logDebug(methodName: String, extraMessage: String = ""){
        logMessage("TeenPatti-BoardView: $methodName $extraMessage")
    }

    fun initRound(roundDuration: Long, flipCards: Int, userCards: Int){
        binding.apply {
            // roundDuration / 1000 is Long division, so it truncates to whole seconds: 2500 ms
            // gives 2 and a speed of 10 / 2 = 5.0.
            lottieOne.speed = (10.0f) / (roundDuration / 1000)
            cardsView.setNoOfCards(flipCards)
            dealtCardsView.setNoOfCards(userCards)
            logDebug("initValues round duration: $roundDuration flipCards $flipCards userCards $userCards")
        }
    }

    fun setProgress(bettingRounds: Int){
        // For example, 4 betting rounds give a step of 0.25, so sub-round 3 caps the pot animation
        // at 0.75.
        progressStep = 1.0f / bettingRounds
        logDebug("setProgress")
    }

    /**
     * Runs when the betting timer finishes: it hides the bet picker, tells the host betting has
     * started, and if the cards are already shown it disables the chip badge so no fold is
     * possible after time is up.
     */
    private val progressListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            logDebug("progressListener onAnimationEnd")
            // It removes itself so that the next startBetting can add it again without a second
            // copy stacking up.
            binding.lottieOne.removeAnimatorListener(this)
            hidePicker()
            boardListener?.onBetStarted(!userCardShown)
            if(userCardShown) {
                binding.chipBadge.disableView()
                logDebug("progressListener onAnimationEnd isUserCardShown")
            }
        }
    }

    private fun setupFoldButton(){
        // One button with two roles, chosen at tap time by userCardShown: show cards first, then
        // fold.
        binding.chipBadge.setOnClickListener{
            if (userCardShown){
                boardListener?.onFold()
                logDebug("foldBtn onFold")
            }else {
                boardListener?.onShowCards()
                logDebug("foldBtn getUserCards")
            }
        }
    }

    /**
     * When hidden, the group goes to INVISIBLE rather than GONE, so its views keep their space in
     * the layout; both branches pass through GONE before the final value.
     */
    private fun setGroupVisible(isVisible: Boolean, layout: Group){
        logDebug("showGroup show: $isVisible")
        if (isVisible) {
            layout.visibility = View.GONE
            layout.visibility = View.VISIBLE
        } else {
            layout.visibility = View.GONE
            layout.visibility = View.INVISIBLE
        }
    }

    private fun setupButtons(){
        binding.apply {
            lottieTwo.setOnClickListener {
                // The play tap is passed on only when the listener reports that a bet can be
                // played.
                if(boardListener?.canPlayBet().orFalse()) {
                    logDebug("playBtnBg")
                    boardListener?.onPlay()
                }
            }
            coinImage.setOnClickListener {
                logDebug("okBtnBg")
                this@BoardView.hideBettingBtn()
                hidePicker()
                // The amount is the slider's bubble text, which positionListener writes as a whole
                // number; isBet is true while the user's cards are still hidden.
                boardListener?.onBet(betSlider.bubbleText?.toDouble().firstNonNull(0.0), !userCardShown)
            }
        }
    }

    private fun hidePicker(){
        logDebug("hidePicker")
        binding.groupOne.visibility = View.GONE
    }

    /**
     * Stops the betting timer, detaches its end listener, rewinds the animation to the start and
     * disables the chip badge.
     */
    fun interruptAnimation(){
        logDebug("interrupt")
        binding.lottieOne.cancelAnimation()
        binding.lottieOne.removeAnimatorListener(progressListener)
        binding.lottieOne.progress = 0f
        binding.chipBadge.disableView()
    }

    fun displayBoard(roundNo: Int){
        // Acts only while the board is GONE, so further calls while it is shown leave the title
        // and badge as they are.
        if (this.visibility == View.GONE) {
            logDebug("displayBoard")
            binding.titleText.text = String.format(context.getString(R.string.round_teenpatti), roundNo)
            animateAlpha(true)
            binding.chipBadge.enableView()
            hideBettingBtn()
            binding.chipBadge.setText(R.string.show)
            hideBettingBtn()
            boardListener?.onBettingShown(true)
        }
    }

    /**
     * Returns the board to its state before cards are dealt: flag cleared, both card rows reset,
     * tickers and title blanked, pot animation cleared, and the host told that betting is no
     * longer shown.
     */
    fun reset(){
        logDebug("reset")
        userCardShown = false
        binding.lottieOne.clearAnimation()
        binding.lottieSix.hideAnimation()
        animateAlpha(false)
        binding.dealtCardsView.resetCards()
        binding.cardsView.resetCards()
        binding.tickerOne.text = ""
        binding.tickerTwo.text = ""
        binding.titleText.text = ""
        binding.lottieFive.clearProgress()
        boardListener?.onBettingShown(false)
    }

    fun onSubRoundStart(){
        logDebug("onSubRoundStart")
        binding.chipBadge.enableView()
    }

    private fun setCoins(userCoins: Double, potCoins: Double){
        logDebug("setCoins")
        binding.tickerOne.setText(formatNumber(userCoins))
        // The pot ticker is blank unless the pot is positive, so a pot of 0.0 shows "" and not a
        // formatted zero.
        binding.tickerTwo.text = potCoins.takeIf { potCoins > 0 }?.let(::formatNumber) ?: ""
        hideMoneyDistributionIfZero(userCoins)
    }

    fun distributeCoins(coins: Double){
        logDebug("distributeCoin coins: $coins")
        binding.lottieSix.show()
        // The user ticker changes to coins only when the distribution animation ends;
        // removeAllAnimatorListeners then clears this listener and any others on lottieSix.
        binding.lottieSix.addAnimatorListener(object: AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                logDebug("distributeCoin onAnimationEnd coins: $coins")
                binding.tickerOne.text = formatNumber(coins)
                binding.lottieSix.removeAllAnimatorListeners()
            }
        })
    }

    fun addAmountToUserAfterWin(userCoins: Double, potCoins: Double, amountTransferred: Double){
        logDebug("addAmountToUserAfterWin userCoins: $userCoins potCoins: $potCoins amountTransferred: $amountTransferred")
        setCoins(userCoins, potCoins)
        // The transfer appears as a green "+" bubble, and the pot ticker is blanked after setCoins
        // because the pot has been paid out.
        binding.bubble.showText("+" + formatNumber(amountTransferred), ContextCompat.getColor(context, R.color.green_4))
        binding.tickerTwo.text = ""
        binding.lottieFive.clearProgress()
        binding.lottieThree.playAnimation()
    }

    fun deductAmountFromUserAfterLose(userCoins: Double, potCoins: Double){
        logDebug("deductAmountFromUserAfterlose userCoins: $userCoins potCoins: $potCoins")
        setCoins(userCoins, potCoins)
        // The pot animation is cleared here as well as on a win, so the next round's growth starts
        // from zero.
        binding.lottieFive.clearProgress()
        binding.lottieFour.playAnimation()
    }

    fun deductAmountFromUserAfterBet(userCoins: Double, potCoins: Double, amountDeducted: Double, subRound: Int){
        logDebug("deductAmountFromUserAfterBet userCoins: $userCoins potCoins: $potCoins amountDeducted: $amountDeducted subRound: $subRound")
        setCoins(userCoins, potCoins)
        // The bet appears as a red "-" bubble, and the pot animation then grows to the level of
        // this sub-round.
        binding.bubble.showText("-" + formatNumber(amountDeducted), ContextCompat.getColor(context, R.color.red_2))
        playMoneyGrowAnimation(subRound)
    }

    private fun hideMoneyDistributionIfZero(userCoins: Double){
        if (userCoins == 0.0) binding.lottieSix.hideAnimation()
    }

    private fun playMoneyGrowAnimation(subRounds: Int){
        logDebug("playMoneyGrowAnimation subRounds: $subRounds")
        // The cap is subRounds * progressStep, so with a step of 0.33 sub-round 2 resumes the
        // animation up to 0.66.
        binding.lottieFive.setMaxProgress(subRounds * progressStep)
        binding.lottieFive.resumeAnimation()
    }

    fun hideBettingBtn(){
        logDebug("hideBettingBtn")
        setGroupVisible(false, binding.groupTwo)
    }

    fun showBettingBtn(canPlay: Boolean){
        logDebug("showBettingBtn hasEnoughCoins:$canPlay")
        // With canPlay false the betting group stays as it was and no fade-in runs.
        if (canPlay) {
            setGroupVisible(true, binding.groupTwo)
            binding.lottieTwo.fadeInAnimation()
        }
    }

    fun startBetting(canPlay: Boolean){
        logDebug("startBetting hasEnoughCoins:$canPlay")
        showBettingBtn(canPlay)
        // The timer starts first, and progressListener then waits for its end to close the betting
        // window.
        binding.lottieOne.playAnimation()
        binding.lottieOne.addAnimatorListener(progressListener)
    }

    fun setWheel(roundNo: Int, betRound: Int, betScaleData : BetScaleData){
        logDebug("setWheel roundNo: $roundNo betScaleData: $betScaleData")
        // The slider is rebuilt only while the picker is hidden, so a picker that is already open
        // keeps the user's position.
        if (binding.groupOne.visibility == View.GONE) {
            hideBettingBtn()
            setupFluidSlider(betScaleData.minBetPoints.toInt(),
                betScaleData.maxBetPoints.toInt(), betScaleData.roundBetScaleInterval.toInt())
        }
    }

    /**
     * Example: min 10, max 105, interval 20 gives range 95 and maxBetAdjusted 105 - 15 = 90; at
     * pos 0.5 the raw value is 57.5, less (47.5 % 20 = 7.5), which shows 50, and at pos 1 it snaps
     * to 90, the same as the end label.
     */
    fun setupFluidSlider(minBet: Int, maxBet: Int, betScaleInterval: Int){
        val range = maxBet - minBet
        val maxBetAdjusted = maxBet - (range % betScaleInterval)
        binding.betSlider.apply {
            positionListener = null
            positionListener = { pos ->
                var bubbleText = minBet + range * pos
                // snap the shown bet down to the scale interval
                bubbleText -= (bubbleText - minBet) % betScaleInterval
                setBubbleText(bubbleText.toInt().toString())
            }
            // The slider goes back to the minimum on each setup; the picker group is shown only
            // after the labels are set.
            position = 0F
            setStartText(minBet.toString())
            setEndText(maxBetAdjusted.toString())
            binding.groupOne.visibility = View.VISIBLE
        }
    }


    fun setUserCards(playingCards: List<CardsItem>, url: String){
        logDebug("setUserCards playingCards: $playingCards")
        // Setting the flag here makes the next chip badge tap fold and makes later bets report
        // isBet as false.
        userCardShown = true
        binding.dealtCardsView.setCardFaces(playingCards, url)
        binding.chipBadge.setText(R.string.fold)
    }

    fun setFlipCards(definition: HostCardDefinition, url: String){
        // Either list may be null and is then skipped; user cards go through setUserCards, so they
        // also turn the badge into a fold button.
        definition.hostCards?.let {
            logDebug("setFlipCards flipCards: $it")
            binding.cardsView.setCardFaces(it, url)
        }
        definition.userCards?.let {
            logDebug("setFlipCards userCards: $it")
            setUserCards(it, url)
        }
    }

    fun setBoardListener(boardViewListener: BoardListener){
        logDebug("setBoardListener")
        boardListener = boardViewListener
    }

    fun isUserCardHidden(): Boolean{
        return !userCardShown
    }
}
