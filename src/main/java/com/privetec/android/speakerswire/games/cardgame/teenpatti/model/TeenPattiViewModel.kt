/*
 * Keeps one user's state for a card-game session and exposes changes through LiveData: coin
 * balance, pot, current round and sub-round, per-round bets and per-round card data.
 * initFromIntent must succeed first, because it assigns the lateinit gameData that almost every
 * other method reads. startGamePlay then loads each round's card details into roundData, which
 * startRound, getUserCards and getHostCardDefinition index by roundNumber. Bets go through
 * validateBet or applyBet into storeBet, which keeps them in memory, writes them through the
 * repository and, unless the second-player flag is set, submits the whole round's bets as a
 * checksummed request. Repository work runs in ioScope coroutines, so LiveData is updated with
 * postValue, and polling is scheduled through a TaskScheduler while rounds remain.
 */
package com.privetec.android.speakerswire.games.cardgame.teenpatti.model

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import com.c.a.a_2
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.games.bingo.models.PotSgModel
import com.privetec.android.speakerswire.games.cardgame.teenpatti.cards.CardsItem
import com.privetec.android.speakerswire.games.cardgame.teenpatti.cards.TeenPattiData
import com.privetec.android.speakerswire.games.cardgame.teenpatti.cards.TeenPattiLiveState
import com.privetec.android.speakerswire.games.cardgame.teenpatti.request.BetInfo
import com.privetec.android.speakerswire.games.cardgame.teenpatti.request.BetSubmissionRequest
import com.privetec.android.speakerswire.games.cardgame.teenpatti.request.CardsGameSecureRequest
import com.privetec.android.speakerswire.games.cardgame.teenpatti.request.FoldRequest
import com.privetec.android.speakerswire.games.cardgame.teenpatti.view.parseGameConfig
import com.privetec.android.speakerswire.games.common.GameScoreSource
import com.privetec.android.speakerswire.games.common.support.buildSecureKey
import com.privetec.android.speakerswire.games.common.support.hashWithJni
import com.privetec.android.speakerswire.games.trivia.utils.TaskScheduler
import com.privetec.android.speakerswire.helper.BaseViewModel
import com.privetec.android.speakerswire.models.game.CardGameTypeDetails
import com.privetec.android.speakerswire.models.teenpatti.HostCardDefinition
import com.privetec.android.speakerswire.models.teenpatti.TeenPattiSignal
import com.privetec.android.speakerswire.models.trivia.GameInfoModel
import com.privetec.android.speakerswire.repo.CardGameRepository
import com.privetec.android.speakerswire.util.formatUtc
import com.privetec.android.speakerswire.util.firstNonNull
import com.privetec.android.speakerswire.util.gsonInstance
import com.privetec.android.speakerswire.util.orFalse
import com.privetec.android.speakerswire.util.secondsToMillis
import com.privetec.android.speakerswire.util.toDoubleOrZero
import com.privetec.android.speakerswire.util.toIntOrZero
import java.util.Calendar
import kotlin.math.min
import kotlinx.coroutines.launch

/**
 * [ViewModel] with utility and methods to save a game session locally and syncing
 * to backend
 * */
class TeenPattiViewModel : BaseViewModel(), GameScoreSource {
    private val logTag = TeenPattiViewModel::class.java.simpleName
    /**
     * Assigned only by a successful initFromIntent; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gameData: TeenPattiData
    var lifelines = TeenPattiLiveState()
        private set
    private val pollHandler: TaskScheduler by lazy { TaskScheduler() }
    /**
     * Captures gameData.gameId on first use, so poll must not run before initFromIntent has
     * succeeded.
     */
    private val pollArgs: Bundle by lazy {
        Bundle().apply { putString("GAME_ID", gameData.gameId) }
    }

    /**
     * responsible for syncing to backend
     * */
    private val repository: CardGameRepository by lazy {
        CardGameRepository.instance
    }

    /**
     * coins on successful round
     * */
    var roundResultLiveData: MutableLiveData<CoinsUpdation> = MutableLiveData()
        private set

    /**
     * poll updates
     * */
    var signalLiveData: MutableLiveData<TeenPattiSignal> = MutableLiveData()
        private set
    var livesLiveData: MutableLiveData<Int> = MutableLiveData()
        private set
    private var bucketUserCountLiveData: MutableLiveData<HashMap<String, Int>> = MutableLiveData()

    /**
     * toggle life
     * */
    var lifeEnabledLiveData: MutableLiveData<Boolean> = MutableLiveData()
        private set
    var userCoinsLiveData: MutableLiveData<Double> = MutableLiveData()
        private set
    var betEnabledLiveData: MutableLiveData<Boolean> = MutableLiveData()
        private set
    /**
     * Lives already consumed in this game, loaded by fetchLivesConsumed and incremented by onLife,
     * and checked against maxLivesPerGame in canUseLife. It is written from ioScope coroutines and
     * read from the caller's thread.
     */
    @Volatile private var savedLives: Int = 0
    var userCoins: Double = 0.0
        private set
    var potAmount = 0.0
        private set
    var roundNumber: Int = 0
        private set
    var subRoundNumber: Int = 0
        private set
    /**
     * Bets keyed by round number and then sub-round number; a second bet in the same sub-round
     * replaces the first.
     */
    private val roundBets = SparseArray<HashMap<Int, SubRoundData>>()
    /**
     * Filled by startGamePlay. SparseArray.get returns null for a missing round, so the direct
     * roundData[roundNumber].x accesses below throw NullPointerException if that round was never
     * loaded.
     */
    private val roundData = SparseArray<RoundData>()
    private var gameInfo = hashMapOf<String, String>()
    private var pollEnabled = true

    /**
     * Resets the pot and sub-round counter before insertRoundDetail stamps the round entry.
     * Polling is cancelled at the start of a round; pollIfNeeded is what restarts it.
     */
    fun startRound(round: Int, timeSinceRoundStart: Long) {
        potAmount = 0.0
        subRoundNumber = 0
        roundNumber = round
        if (canUseLife()) {
            enableLife()
        }
        logWithState("onRoundStart")
        insertRoundDetail(timeSinceRoundStart)
        cancelPolling()
        logWithState("onRoundStart cancelPolling")
    }

    fun setUserCoins(points: Double) {
        userCoins = points
        // The field changes at once, while observers receive the value later through postValue,
        // which is why this can be called from background coroutines.
        userCoinsLiveData.postValue(points)
    }

    /**
     * on the first sub round, the wait after the round is shortened
     * by the delay with which the round was started
     * */
    fun getDelayAfterRoundEnd(): Long {
        // Example: with waitTimeAfterRound 10000 and roundStartDelay 3000, sub-round 1 returns
        // 7000 and every other sub-round returns 10000.
        return if (subRoundNumber != 1) {
            gameData.waitTimeAfterRound
        } else {
            val delay = gameData.waitTimeAfterRound - roundData[roundNumber].roundStartDelay
            logWithState("delayAfterRoundEnd: $delay")
            delay
        }
    }

    fun logWithState(methodName: String, extraMessage: String = "") {
        a_2.b("$methodName roundno: " +
            "$roundNumber subround no $subRoundNumber coins $userCoins $extraMessage")
    }

    fun setGameState(gameState: String) {
        gameData.gameStatus = gameState
    }

    /**
     * Example: 4 seconds since round start gives 4000; with joinThreshold 5000 the signal is
     * joinable.
     */
    fun isJoinable(signal: TeenPattiSignal): Boolean =
        signal.timeSinceRoundStart.secondsToMillis() <= gameData.joinThreshold

    fun startGamePlay() {
        ioScope.launch {
            val result = repository.getRoundDetails(gameData.gameId)
            // A non-null second element is posted to livesLiveData in place of loading. On success
            // each round is stored with state 1 and betting is enabled.
            if (result.second == null) {
                result.first?.let {
                    it.rounds.forEach {
                        roundData.put(it.roundNumber, RoundData(0, 0.0, it, 1))
                    }
                    setUserCoins(it.userPointsBalance)
                    betEnabledLiveData.postValue(true)
                }
            } else {
                livesLiveData.postValue(result.second)
            }
        }
    }

    private fun insertRoundDetail(timeSinceRoundStart: Long) {
        logWithState("insertRoundDetail timeSinceRoundStart: $timeSinceRoundStart")
        // Needs roundData to already hold this round from startGamePlay.
        val detail = roundData[roundNumber]
        detail.roundStartDelay = timeSinceRoundStart
        detail.userPointsInStart = userCoins
        detail.state = 2
        ioScope.launch {
            // Saved with result -1 while the outcome is unknown; onRoundEnd later writes 1 or 0
            // through insertRoundFields.
            repository.saveRound(gameData.gameId, roundNumber, userCoins, result = -1)
        }
    }

    fun onRoundSkip() {
        roundNumber++
        logWithState("onRoundSkip")
    }

    /**
     * Blind returns the pot minus this round's own raw bets, and seen returns those bets. Example:
     * pot 300 and bets 100 give 200 blind and 100 seen.
     */
    fun getAmountAtStake(blind: Boolean): Double =
        if (blind) {
            potAmount.minus(getRoundBetTotal())
        } else {
            getRoundBetTotal()
        }

    fun onRoundEnd(user1State: Boolean) {
        logWithState("onRoundEnd winner state $user1State")
        disableLife()
        if (user1State) {
            // The winner receives the whole pot. The pot itself is only reset by the next
            // startRound.
            setUserCoins(userCoins + potAmount)
        }
        roundResultLiveData.postValue(CoinsUpdation(
            1,
            if (user1State) { 3 } else { 2 },
            potAmount
        ))
        ioScope.launch {
            repository.insertRoundFields(
                gameData.gameId, roundNumber, userCoins, if (user1State) { 1 } else { 0 }
            )
        }
    }

    fun onSubRoundStart(blind: Boolean) {
        // Incremented before saving, so sub-rounds are numbered from 1. The new sub-round usually
        // has no bet yet, so its saved score is 0.
        ++subRoundNumber
        ioScope.launch {
            repository.saveSubRound(
                gameData.gameId, roundNumber, subRoundNumber,
                score = getCurrentBet()?.amount.toDoubleOrZero(), cardLifeUsed = 0,
                isBlinded = blind
            )
        }
        logWithState("onSubRoundStart")
    }

    fun onSubRoundEnd(player2State: Boolean) {
        logWithState("onSubRoundEnd")
        // State 4 is set only once the round's last sub-round ends.
        if (subRoundNumber == getSubRoundCount(roundNumber)) {
            roundData[roundNumber].state = 4
        }
    }

    /**
     * True only for state 3, which fold sets; the state 4 set by onSubRoundEnd does not count.
     */
    fun isRoundFinished(round: Int) =
        roundData[round].state == 3

    private fun updateBetInDb(blind: Boolean) {
        ioScope.launch {
            repository.saveSubRoundFields(
                gameData.gameId,
                roundNumber,
                subRoundNumber,
                score = getCurrentBet()?.amount.toDoubleOrZero(),
                isBlinded = blind
            )
        }
    }

    private fun fetchLivesConsumed() {
        ioScope.launch {
            savedLives = repository.countSubRounds(secure = gameData.gameId)
        }
    }

    fun onLife() {
        ioScope.launch {
            // The stored sub-round count is read before the life is consumed. savedLives + 1, the
            // ordinal of this life, is passed as betAmount.
            val subRoundCount = repository.getSubRoundCount(
                gameData.gameId, roundNumber, subRoundNumber
            )
            val lifeResponse = repository.consumeCardLife(
                gameData.gameId, roundNumber, subRoundNumber, codeValue = 1,
                betAmount = savedLives.inc()
            )
            logWithState("on life  api result ${lifeResponse.exception}")
            Analytics.TeenPattiEvents.trackLifeConsumed(
                getAnalyticsParams(), gameData.pointsPerLife, lifeResponse.exception == null)
            // On failure, 3 is posted to livesLiveData and nothing else changes: no count update,
            // no coin event and no life decrement.
            if (lifeResponse.exception != null) {
                livesLiveData.postValue(3)
                return@launch
            }
            repository.updateSubRounds(
                gameData.gameId, roundNumber, subRoundNumber, subRoundCount.inc()
            )
            roundResultLiveData.postValue(CoinsUpdation(
                1, 4, gameData.pointsPerLife
            ))
            // Lowers the remaining lives shown to the user, while savedLives raises the consumed
            // count that canUseLife limits.
            lifelines.lives.postValue(lifelines.lives.value.toIntOrZero().dec())
            savedLives += 1
        }
    }

    private fun storeBet(betAmount: Double, isBlind: Boolean, player2State: Boolean) {
        // Creates the round's map on the first bet of the round; later bets reuse it.
        val data = roundBets.get(roundNumber)
        if (data == null) {
            val map = hashMapOf<Int, SubRoundData>()
            map[subRoundNumber] = SubRoundData(betAmount, isBlind)
            roundBets.put(roundNumber, map)
        } else {
            data[subRoundNumber] = SubRoundData(betAmount, isBlind)
        }
        updateBetInDb(isBlind)
        // With player2State set the bet is still written to the database, but no network
        // submission is made.
        if (!player2State) {
            placeBetApiCall()
        }
        logWithState("updateBetData amount $betAmount isBlind $isBlind")
    }

    private fun placeBetApiCall() {
        logWithState("placeBetApiCall")
        ioScope.launch {
            // Read inside the coroutine, so the request carries whatever bets exist when it runs.
            // Amounts are truncated with toInt, so 150.75 is sent as 150; the coin balance is
            // truncated the same way.
            val subRoundData = roundBets[roundNumber]
            val bets = mutableListOf<BetInfo>()
            for (betData in subRoundData) {
                bets.add(
                    BetInfo(
                        betData.value.amount.toInt(), betData.key,
                        isBlind = betData.value.isBlind
                    )
                )
            }
            val betRequest = BetSubmissionRequest(bets, roundNumber, userCoins.toInt())
            val request = gsonInstance.toJson(betRequest)
            // The checksum is computed over the exact JSON string with a key built from the game
            // id and round. It is Base64-encoded and sent together with that string.
            val key = buildSecureKey(gameData.gameId, roundNumber.toString())
            val checksum = hashWithJni(key, request)
            val encoded = Base64.encodeToString(checksum.toByteArray(), Base64.DEFAULT)
            val cardsGameSecureRequest = CardsGameSecureRequest(encoded, request)
            val isLastBet = subRoundNumber == getSubRoundCount(roundNumber)
            // Only the submission for the round's last sub-round passes 3 as the schedule time;
            // all others pass 0.
            val scheduleTime = if (isLastBet) { 3 } else { 0 }
            repository.scoreSubmit(gameData.gameId, cardsGameSecureRequest, scheduleTime)
        }
    }

    fun fold() {
        logWithState("fold")
        ioScope.launch {
            // The state is set inside the coroutine, so isRoundFinished can still return false
            // just after fold returns.
            roundData[roundNumber].state = 3
            val betRequest = FoldRequest(subRoundNumber, roundNumber, userCoins.toInt())
            val request = gsonInstance.toJson(betRequest)
            val key = buildSecureKey(gameData.gameId, roundNumber.toString())
            val checksum = hashWithJni(key, request)
            val encoded = Base64.encodeToString(checksum.toByteArray(), Base64.DEFAULT)
            val cardsGameSecureRequest = CardsGameSecureRequest(encoded, request)
            repository.fold(gameData.gameId, cardsGameSecureRequest)
        }
    }

    /**
     * Null when the current sub-round has no bet; hasPlacedBet and validateBet rely on this.
     */
    fun getCurrentBet() = roundBets[roundNumber]?.get(subRoundNumber)

    fun hasPlacedBet() = getCurrentBet() != null

    fun getRoundBetTotal(): Double {
        var amount = 0.0
        roundBets[roundNumber]?.values?.forEach {
            amount += it.amount
        }
        return amount
    }

    /**
     * gameData.rounds is 0-based while round numbers start at 1. Round 3 reads index 2, and round
     * 0 would read index -1 and throw.
     */
    private fun getMinBet(roundNumber: Int) =
        gameData.rounds[roundNumber.dec()].minBetPoints.toDoubleOrZero()

    private fun getSubRoundCount(roundNumber: Int) =
        gameData.rounds[roundNumber.dec()].subRoundNumber.toIntOrZero()

    fun getMaxSubRounds() = getSubRoundCount(roundNumber)

    fun isFinalRound(roundNum: Int) = roundNum == gameData.numOfRounds

    fun isLastSubRound() = subRoundNumber == getMaxSubRounds()

    /**
     * determine if a user has entered any bets and if not, sets min bets of the round
     * */
    fun validateBet(isBlind: Boolean, player2State: Boolean = false) {
        // Acts only when the current sub-round has no bet, placing the round's minimum through
        // applyBet. The default-bet analytics event is sent even if applyBet ignores or rejects
        // the amount.
        roundBets[roundNumber]?.get(subRoundNumber)
            ?: run {
                val min = getMinBet(roundNumber)
                applyBet(min, isBlind, player2State)
                Analytics.TeenPattiEvents.trackDefaultBetPlaced(getAnalyticsParams(), min)
            }
        logWithState("validateBet folded $player2State")
    }

    /**
     * determines if a user has sufficient balance to carry out any bets
     * as per game rules
     * */
    fun haveEnoughCoins(): Boolean {
        val round = gameData.rounds[roundNumber.dec()]
        // Capping at the balance means a user holding less than the round minimum fails, however
        // high the round maximum is.
        val maxCanBetAmount = min(round.maxBetPoints.toDoubleOrZero(), userCoins)
        val betMargin = maxCanBetAmount.minus(round.minBetPoints.toDoubleOrZero())
        val minBetInterval = round.roundBetScaleInterval.firstNonNull(0).toDouble()
        // Any deficit, even one smaller than one interval, counts as not enough. For
        // example, with max 500, coins 80, min 100 and interval 50, the margin is -20, which is
        // below 0.
        val thresholdForBetting = betMargin / minBetInterval
        logWithState("haveEnoughCoins $thresholdForBetting")
        return betMargin >= 0
    }

    fun getBetLimits(): BetScaleData {
        val round = gameData.rounds[roundNumber.dec()]
        val maxCanBetAmount = min(round.maxBetPoints.toDoubleOrZero(), userCoins)
        // When betting is not possible the limits are all zero, and the caller gets no usable
        // range.
        return if (haveEnoughCoins()) {
            BetScaleData(
                round.minBetPoints.toDoubleOrZero(), maxCanBetAmount,
                round.roundBetScaleInterval.toIntOrZero().toDouble()
            )
        } else {
            BetScaleData(0.0, 0.0, 0.0)
        }
    }

    fun applyBet(betAmount: Double, isBlind: Boolean, player2State: Boolean) {
        // A zero amount is dropped without touching coins, pot, storage or the network.
        if (betAmount == 0.0) return
        // A bet may bring the balance to exactly 0.
        if (userCoins.minus(betAmount) >= 0) {
            val betMultiplier = if (isBlind) {
                gameData.blindBetMultiplier
            } else {
                gameData.seenBetMultiplier
            }
            setUserCoins(userCoins.minus(betAmount))
            // The pot grows by the multiplied amount while the balance drops by the raw amount.
            // Example: with blind multiplier 2 and a bet of 50, coins fall by 50 and the pot rises
            // by 100; storeBet keeps the raw 50.
            potAmount += (betMultiplier * betAmount)
            storeBet(betAmount, isBlind, player2State)
            roundResultLiveData.postValue(CoinsUpdation(
                1, 1, betAmount
            ))
            logWithState("onUserBet userCoins - betAmount > 0  betAmount:" +
                "$betAmount isBlind:$isBlind userCoins: $userCoins")
        } else {
            // A bet larger than the balance is discarded and the life option is turned off.
            disableLife()
            logWithState("onUserBet disableLife isBlind:$isBlind")
        }
    }

    fun disableLife() {
        logWithState("disableLife")
        lifeEnabledLiveData.postValue(false)
    }

    fun enableLife() {
        logWithState("enableLife")
        lifeEnabledLiveData.postValue(true)
    }

    /**
     * Returns null on success and an error code otherwise: 1 when extras or the game model are
     * missing, or parseGameConfig's code. Lives are set with setValue, which must run on the main
     * thread, before the config is checked, so they are set even on failure.
     */
    fun initFromIntent(intent: Intent): Int? {
        intent.extras?.let {
            val gameModel = it.getParcelable<GameInfoModel<CardGameTypeDetails>>("GAME_INFO_MODEL")
                ?: return 1
            val gameStatus = it.getString("game_status")
            val result = parseGameConfig(gameModel, gameStatus)
            lifelines.lives.value = it.getInt("LIVES_COUNT")
            if (result.second != null) {
                return result.second
            }
            gameData = result.first!!
            setUserCoins(gameData.initialPointsReward)
            fetchLivesConsumed()
            return null
        }
        return 1
    }

    fun getGameId() = gameData.gameId

    fun canUseLife(): Boolean {
        logWithState(
            logTag, "user lives ${lifelines.lives.value} db $savedLives round " +
            "$roundNumber usercoins $userCoins"
        )
        // Unknown lives count as no lives.
        val remainingLives = lifelines.lives.value ?: return false
        // All conditions must hold. Example: with lifeConsumeAfter 2 and lifeConsumeBefore 5,
        // lives are usable in rounds 2 to 5 inclusive, and only while coins are at or below the
        // threshold.
        return remainingLives > 0 && savedLives < gameData.maxLivesPerGame &&
            roundNumber >= gameData.lifeConsumeAfter && roundNumber <= gameData.lifeConsumeBefore
            && userCoins <= gameData.lifeConsumptionPointsThreshold
    }

    suspend fun getUserCards(): List<CardsItem> {
        return roundData[roundNumber].roundCards.player1Cards
    }

    suspend fun getHostCardDefinition(): HostCardDefinition {
        val cardDef = HostCardDefinition()
        val round = roundData[roundNumber].roundCards
        // items[0] throws if no flip entry matches the current sub-round. Its count sets how many
        // host cards are revealed, taken from the start of flipCards.
        val items = round.flipCardsToShow.filter {
            it.subRoundNumber == subRoundNumber
        }
        val index = items[0].count
        // The user's own cards are included only on the round's last sub-round.
        if (subRoundNumber == getSubRoundCount(roundNumber)) {
            cardDef.userCards = round.player1Cards
        }
        cardDef.hostCards = round.flipCards.subList(0, index)
        cardDef.isWinner = round.isWinner.orFalse()
        return cardDef
    }

    fun getGameInfo(): HashMap<String, String> {
        return gameInfo
    }

    fun addPointsScoredInfo() {
        // Reads the LiveData value, which can lag userCoins while a postValue is pending.
        gameInfo[SpeakerswireApplication.instance
            .getString(R.string.points_scored_card)] = userCoinsLiveData.value.toDoubleOrZero().toString()
    }

    fun pollIfNeeded() {
        // Schedules only when nothing is pending and rounds remain, so repeated calls do not stack
        // poll tasks.
        if (pollHandler.hasPendingTasks().not() && roundNumber < gameData.numOfRounds) {
            poll()
        }
    }

    fun poll() {
        if (pollEnabled) {
            logWithState("poll")
            // Each poll loads into signalLiveData with the game id bundle, under task id 1, after
            // gameData.pollingFreq.
            pollHandler.schedule(GameLiveDataLoader(signalLiveData, pollArgs), gameData.pollingFreq, id = 1)
        } else {
            cancelPolling()
        }
    }

    fun cancelPolling() {
        logWithState("cancelPolling")
        pollHandler.cancelAll()
    }

    fun postPotBuckets(potModels: List<PotSgModel>) {
        logWithState("postBucketIdUserCount")
        ioScope.launch {
            // Pot models sharing a potId overwrite each other, and the last one wins.
            val userCounts = hashMapOf<String, Int>()
            potModels.forEach {
                userCounts[it.potId] = it.claimsMade
            }
            bucketUserCountLiveData.postValue(userCounts)
        }
    }

    fun cleanUpDb() {
        logWithState("cleanUpDb")
        ioScope.launch {
            repository.clearIfEmpty(gameData.gameId)
        }
    }

    fun getAnalyticsParams(): HashMap<String, String> {
        // The current time is formatted with formatUtc and suffixed with the UTC label.
        val timeStamp = Calendar.getInstance().time.formatUtc() + " UTC"
        return hashMapOf(
            "Timestamp" to timeStamp,
            Analytics.gameIdKey to gameData.gameId,
            "Lifelines_Available" to lifelines.lives.value.toString(),
            Analytics.TeenPattiEvents.subRoundNoKey to subRoundNumber.toString(),
            Analytics.TeenPattiEvents.roundNoKey to roundNumber.toString(),
            "UserAmount" to userCoins.toString(),
            "PotAmount" to potAmount.toString()
        )
    }

    fun addWinnings() {
        // Credits pointsPerLife to the balance.
        setUserCoins(userCoins.plus(gameData.pointsPerLife))
    }

    override fun getScoreBuckets() = gameData.scoreBuckets

    /**
     * Reports round 1 before the first round has started.
     */
    override fun getCurrentRound() = if (roundNumber == 0) {
        1
    } else {
        roundNumber
    }

    override fun getPoints(): MutableLiveData<Double> = userCoinsLiveData
    override fun getBucketCounts() = bucketUserCountLiveData

    override fun canSelect(scoreBucket: Int?, currentScore: Int?): Boolean {
        // Allows selection whenever a current score exists, whatever the bucket.
        return currentScore != null
    }
}
