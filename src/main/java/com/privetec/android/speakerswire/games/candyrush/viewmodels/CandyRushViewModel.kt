package com.privetec.android.speakerswire.games.candyrush.viewmodels

import android.content.Intent
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.games.bingo.models.PotSgModel
import com.privetec.android.speakerswire.games.candyrush.CandyRushController
import com.privetec.android.speakerswire.games.candyrush.CandyRushState
import com.privetec.android.speakerswire.games.candyrush.CountdownThread
import com.privetec.android.speakerswire.games.common.GameScoreSource
import com.privetec.android.speakerswire.helper.BaseViewModel
import com.privetec.android.speakerswire.models.candyrush.CandyRushCurrRndNwModel
import com.privetec.android.speakerswire.models.candyrush.jsmodels.Config
import com.privetec.android.speakerswire.models.candyrush.jsmodels.LoadAckEvent
import com.privetec.android.speakerswire.models.candyrush.jsmodels.RewardStats
import com.privetec.android.speakerswire.models.game.CandyRushGameTypeDetails
import com.privetec.android.speakerswire.models.trivia.GameInfoModel
import com.privetec.android.speakerswire.repo.CandyRushRepository
import com.privetec.android.speakerswire.util.toDoubleOrZero
import com.privetec.android.speakerswire.util.toIntOrZero
import com.privetec.android.speakerswire.util.toLongOrZero
import kotlinx.coroutines.launch

/**
 * State of one Candy Rush session for CandyRushActivity, CandyRushController and the stats and
 * winner screens: the game settings from the launch intent, the rounds from the server, the
 * points and lives kept in Room, and the JavaScript events exchanged with the web game.
 */
class CandyRushViewModel : BaseViewModel(), GameScoreSource {

    val gameData = CandyRushState()

    private val repository by lazy { CandyRushRepository.instance }

    val gameStartedLiveData = MutableLiveData<Boolean>()
    // true once rounds and candies are fetched, false when the fetch failed
    val roundReadyLiveData = MutableLiveData<Boolean>()
    // first: whether the current round could be fetched
    val roundStateLiveData = MutableLiveData<Pair<Boolean, CandyRushCurrRndNwModel?>>()
    // one-based number of the round about to be played
    val roundNumberLiveData = MutableLiveData<Int>()
    val pointsLiveData = MutableLiveData<Double>()
    // lives consumed in this game
    val livesLiveData = MutableLiveData<Int>()
    val webAppUrlLiveData = MutableLiveData<Boolean>()
    val loadAckLiveData = MutableLiveData<LoadAckEvent>()
    // the zero-based index of each round the web game reports finished
    val gameOverLiveData = MutableLiveData<Int>()
    val scoreLiveData: LiveData<Double> get() = pointsLiveData
    // result rows for the winner dialog: label to value
    val scoreMap = HashMap<String, Int>()

    // the score the server last accepted
    private val submittedScore = MutableLiveData<Long>()
    private val bucketCounts = MutableLiveData<HashMap<String, Int>>()
    private var livesConsumed = 0
    private var roundActive = false

    // Position in the game's lifecycle, 0 for a state not listed
    private val gameStates = listOf("BROADCAST_STARTED", "CLAIM_CARD", "GAME_STARTED", "SEQUENCE_ENDED", "DISPLAY_WINNERS", "ENDED")

    fun setIntent(intent: Intent) {
        val model = intent.getParcelableExtra<GameInfoModel<CandyRushGameTypeDetails>>("GAME_INFO_MODEL")
        val details = model?.gameTypeDetails
        gameData.id = model?.gameId.orEmpty()
        gameData.state = intent.getStringExtra("game_status") ?: gameData.state
        gameData.mode = model?.streamContentType ?: "HOST"
        gameData.gameType = intent.getStringExtra("GAME_TYPE") ?: "CandyRush"
        gameData.timestamp = model?.startTime.toLongOrZero()
        gameData.language = model?.language?.code ?: gameData.language
        gameData.currency = model?.currency
        gameData.lives.value = intent.getIntExtra("LIVES_COUNT", -1)
        gameData.roundTime = details?.roundDuration.toLongOrZero()
        gameData.bonusTime = details?.fillerDuration.toLongOrZero()
        gameData.maxCount = details?.roundsCount.toIntOrZero()
        gameData.multiplier = details?.lifeConsumedMultiplier ?: 1.0
        gameData.formula = details?.scoreFormula
        gameData.scoreBuckets = details?.scoreBuckets?.sortedBy { it.minScore }
        gameData.config = Config(details?.assetsConfigUrl.orEmpty(), false)
        // Claiming the candies counts as joining the started game
        gameStartedLiveData.value = getGameState() in 2..3
        ioScope.launch {
            repository.clearRoundData(gameData.id)
            gameData.webAppUrl = repository.getWebAppUrl()
            webAppUrlLiveData.postValue(gameData.webAppUrl.isNotEmpty())
        }
    }

    fun getGameState() = gameStates.indexOf(gameData.state) + 1

    fun setGameState(gameState: String) {
        gameData.state = gameState
    }

    fun startGame() {
        gameStartedLiveData.value = true
    }

    fun fetchRoundDetails() {
        ioScope.launch {
            val (success, data) = CandyRushController.instance.processRoundsResult(repository.loadRounds(gameData.id))
            if (success && data != null) {
                gameData.rounds = data.first?.filterNotNull()
                gameData.candies = data.second?.filterNotNull()
            }
            roundReadyLiveData.postValue(success)
        }
    }

    fun fetchCurrentRound() {
        ioScope.launch {
            val round = repository.fetchCurrentRound(gameData.id)
            roundStateLiveData.postValue(Pair(round != null, round))
        }
    }

    fun fetchPoints() {
        ioScope.launch {
            pointsLiveData.postValue(repository.getScore(gameData.id))
        }
    }

    fun fetchLivesConsumed() {
        ioScope.launch {
            livesConsumed = repository.getCount(gameData.id)
            livesLiveData.postValue(livesConsumed)
        }
    }

    fun isBonusAvailable() = gameData.lives.value.toIntOrZero() > 0 && livesConsumed < gameData.livesLimit

    fun isClaimCardState(roundsReady: Boolean?) = roundsReady == true && gameData.state == "CLAIM_CARD"

    fun setScoreboardVisible(visible: Boolean) {
        gameData.statsVisible.set(visible)
    }

    // Bucket claim counts from the crown signal, by bucket id
    fun setBucketCounts(pots: List<PotSgModel>) {
        val counts = hashMapOf<String, Int>()
        pots.forEach { counts[it.potId] = it.claimsMade }
        bucketCounts.postValue(counts)
    }

    fun setBoardEnabled(enabled: Boolean) {
        gameData.locked.set(!enabled)
    }

    fun setClaimEnabled(enabled: Boolean) {
        gameData.animating.set(enabled)
    }

    /**
     * Runs on the countdown thread before round [index] starts: shows the round number and the
     * round's challenge candy.
     */
    fun onRoundStart(index: Int, challengeView: ImageView) {
        roundActive = false
        roundNumberLiveData.postValue(index + 1)
        val candyIndex = gameData.rounds?.getOrNull(index)?.challengeCandy?.index ?: return
        val url = gameData.candies?.getOrNull(candyIndex)?.url ?: return
        challengeView.post { Glide.with(challengeView).load(url).into(challengeView) }
    }

    fun startRound(index: Int) {
        gameData.roundIndex = index
        CandyRushController.instance.postJsEvent(2)
        ioScope.launch { repository.logEvent(index, gameData.id) }
    }

    fun resetRound() {
        CandyRushController.instance.postJsEvent(3)
        roundActive = false
    }

    fun isLastRound() = gameData.roundIndex >= gameData.maxCount - 1

    // true once a life is used for the coming round
    fun setRoundActive(active: Boolean) {
        roundActive = active
    }

    fun isRoundActive() = roundActive

    fun releaseRunner(runner: CountdownThread?) {
        runner?.cancel()
    }

    fun hasBeatHighScore() = pointsLiveData.value.toDoubleOrZero() > submittedScore.value.toLongOrZero()

    fun submitScore() {
        ioScope.launch { repository.reportPoints(3, gameData.id, submittedScore) }
    }

    // Event 101: the web game has started the round
    fun notifyRoundStart() {
        setBoardEnabled(true)
    }

    // Event 102: the web game has loaded, so it gets its configuration
    fun onLoadAck(event: LoadAckEvent) {
        loadAckLiveData.postValue(event)
        if (event.status) CandyRushController.instance.postJsEvent(1)
    }

    // Event 103: the points of a round
    fun onPointsReceived(stats: RewardStats) {
        ioScope.launch {
            repository.saveRewardStats(stats, gameData.id)
            pointsLiveData.postValue(repository.getScore(gameData.id))
        }
    }

    // Event 104: the web game has finished the round
    fun finishGame() {
        gameOverLiveData.postValue(gameData.roundIndex)
        ioScope.launch {
            val app = SpeakerswireApplication.instance
            scoreMap[app.getString(R.string.candy_rounds_played)] = repository.getRounds(gameData.id).size
            scoreMap[app.getString(R.string.candy_lives_used)] = repository.getCount(gameData.id)
        }
    }

    override fun getScoreBuckets() = gameData.scoreBuckets.orEmpty()

    override fun getCurrentRound() = roundNumberLiveData.value

    override fun canSelect(position: Int?, selectedBucket: Int?) = selectedBucket != null && position != selectedBucket

    override fun getPoints() = pointsLiveData

    override fun getBucketCounts() = bucketCounts
}
