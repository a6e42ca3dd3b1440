/*
 * Runs a Candy Rush round by linking server game-state signals, a CandyRushViewModel and a
 * JavaScript board game loaded in a WebView. Server states come in through onSignal and
 * onGameState and become view-model calls and GameCallback notifications. The page calls back
 * through a JsBridge whose onEvent dispatches numeric event ids, while postJsEvent serialises
 * config, round-start and round-end payloads and passes them to callback.onStatusChanged. Scoring
 * helpers compute round points through FormulaEvaluator and a 0..1 progress value across score
 * buckets, and preparePostPayload packs stored round and candy stats into checksummed,
 * Base64-encoded JSON. One shared instance is used, and bind must run before any method that reads
 * candyRushVm.
 */
package com.privetec.android.speakerswire.games.candyrush

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.os.Build
import android.util.Base64
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import com.c.a.a_2
import com.privetec.android.speakerswire.BuildConfig
import com.privetec.android.speakerswire.db.entity.CRCandyStatsEntity
import com.privetec.android.speakerswire.games.candyrush.bridge.GameJsBridge
import com.privetec.android.speakerswire.games.candyrush.bridge.JsBridge
import com.privetec.android.speakerswire.games.candyrush.viewmodels.CandyRushViewModel
import com.privetec.android.speakerswire.games.common.support.buildSecureKey
import com.privetec.android.speakerswire.games.common.support.hashWithJni
import com.privetec.android.speakerswire.models.candyrush.CandyItem
import com.privetec.android.speakerswire.models.candyrush.CandyRushCurrRndNwModel
import com.privetec.android.speakerswire.models.candyrush.CandyRushRndsNwModel
import com.privetec.android.speakerswire.models.candyrush.MatchedCandy
import com.privetec.android.speakerswire.models.candyrush.RoundScoreBoard
import com.privetec.android.speakerswire.models.candyrush.RoundScores
import com.privetec.android.speakerswire.models.candyrush.RoundScoresWrapper
import com.privetec.android.speakerswire.models.candyrush.RoundsItem
import com.privetec.android.speakerswire.models.candyrush.jsmodels.JSEvent
import com.privetec.android.speakerswire.models.candyrush.jsmodels.LoadAckEvent
import com.privetec.android.speakerswire.models.candyrush.jsmodels.RewardStats
import com.privetec.android.speakerswire.models.candyrush.jsmodels.RoundEnd
import com.privetec.android.speakerswire.models.candyrush.jsmodels.RoundStart
import com.privetec.android.speakerswire.models.game.CheckSumBody
import com.privetec.android.speakerswire.models.game.GameScoreBucket
import com.privetec.android.speakerswire.models.game.Signal
import com.privetec.android.speakerswire.repo.CandyRushRepository
import com.privetec.android.speakerswire.repo.RepoNetworkResult
import com.privetec.android.speakerswire.util.Logger
import com.privetec.android.speakerswire.util.gsonInstance
import com.privetec.android.speakerswire.util.orFalse
import com.privetec.android.speakerswire.util.toDoubleOrZero
import com.privetec.android.speakerswire.util.toIntOrZero
import java.lang.ref.WeakReference

/**
 * Implements GameJsBridge so that the JsBridge registered in setupWebView can route page events to
 * onEvent.
 */
class CandyRushController : GameJsBridge {

    companion object {
        /**
         * Taken lazily from InstanceHolder, so every access returns the same controller and all
         * screens share its bound view model and callback.
         */
        val instance: CandyRushController by lazy { InstanceHolder.instance }
    }

    /**
     * Set only by bind; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var candyRushVm: CandyRushViewModel

    /**
     * Nullable so clearCallback can detach the listener; every notification goes through ?. and is
     * skipped while this is null.
     */
    private var callback: GameCallback? = null

    private object InstanceHolder {
        val instance = CandyRushController()
    }

    /**
     * The controller is a singleton, so a later bind replaces the view model and callback for
     * every caller.
     */
    fun bind(candyRushVM:CandyRushViewModel,callback: GameCallback){
        this.candyRushVm = candyRushVM
        this.callback = callback
    }


    /**
     * The state is handled first; only BROADCAST_STARTED also forwards sendAt to onTimeUpdate.
     */
    fun onSignal(signal: Signal){
        a_2.b(javaClass.simpleName, " signal received , state ${signal.gameState} thread ${Thread.currentThread().name}")
        onGameState(signal.gameState)
        if(signal.gameState == "BROADCAST_STARTED"){
            callback?.onTimeUpdate(signal.sendAt)
        }
    }

    /**
     * States not listed here are ignored without error.
     */
    fun onGameState(gameState : String){
        when(gameState){

            "GAME_STARTED" -> {
                candyRushVm.startGame()
                callback?.onLoadBannerAd()
            }
            "DISPLAY_WINNERS" -> callback?.onDisplayWinners()

            "CLAIM_CARD" -> {
                // The scoreboard is shown only when roundReadyLiveData is not true; a null value
                // counts as false through orFalse, so the scoreboard shows.
                candyRushVm.setScoreboardVisible(!candyRushVm.roundReadyLiveData.value.orFalse())
                callback?.onLoadBannerAd()
            }

            "SEQUENCE_ENDED" -> callback?.onSequenceEnded()

            "ENDED" -> callback?.onReset()
        }
    }


    /**
     * Maps gameData onto the builder: roundIndex as start count, maxCount, roundTime as delay,
     * bonusTime as total and pendingTime as elapsed; the listener is passed as a WeakReference
     * rather than a strong reference.
     */
    fun buildRequest(callback: WeakReference<ProgressListener>): CountdownThread {
        return CountdownThread.Builder()
            .setStartCount(candyRushVm.gameData.roundIndex)
            .setMaxCount(candyRushVm.gameData.maxCount)
            .setDelay(candyRushVm.gameData.roundTime)
            .setTotal(candyRushVm.gameData.bonusTime)
            .setElapsed(candyRushVm.gameData.pendingTime)
            .setListener(callback)
            .build()
    }

    /**
     * The runner starts from the round the server reports as current (rounds are numbered from 1).
     * A round state of GAME_STARTED starts the game, so a join after the start signal still plays.
     */
    fun updateRoundState(round: CandyRushCurrRndNwModel?) {
        round ?: return
        // Converts the 1-based server number to the 0-based roundIndex: "3" gives 2, and a value
        // that yields 0 would give -1, which is clamped to 0.
        candyRushVm.gameData.roundIndex = (round.roundNumber.toIntOrZero() - 1).coerceAtLeast(0)
        // A null gameState leaves the view-model state unchanged.
        round.gameState?.let { candyRushVm.setGameState(it) }
        if (round.gameState == "GAME_STARTED") candyRushVm.startGame()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView(boardWebview: WebView) {
        try {
            boardWebview.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            with(boardWebview.settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            // The WebResourceRequest overload of onReceivedError exists from API 23. Older devices
            // get the deprecated overload instead, and both report description and code under
            // "page_error".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boardWebview.webViewClient = object : WebViewClient() {

                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        e: WebResourceError?
                    ) {
                        super.onReceivedError(view, request, e)
                        a_2.b(javaClass.simpleName, "unable to load page $e")
                        callback?.onMessage("page_error","${e?.description} ${e?.errorCode}")
                    }
                }
            } else {
                boardWebview.webViewClient = @TargetApi(Build.VERSION_CODES.CUPCAKE)
                object : WebViewClient() {
                    override fun onReceivedError(
                        view: WebView?,
                        errorCode: Int,
                        description: String?,
                        failingUrl: String?
                    ) {
                        super.onReceivedError(view, errorCode, description, failingUrl)
                        a_2.b(javaClass.simpleName, "unable to load page $description")
                        callback?.onMessage("page_error","$description $errorCode")
                    }
                }
            }

            // Console forwarding and remote WebView debugging are turned on only for the qa build
            // type; setWebContentsDebuggingEnabled needs API 19.
            if (BuildConfig.BUILD_TYPE.equals("qa")) {
                boardWebview.webChromeClient = object : WebChromeClient() {
                    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                        a_2.b(javaClass.simpleName, consoleMessage?.message())
                        return super.onConsoleMessage(consoleMessage)
                    }
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    WebView.setWebContentsDebuggingEnabled(true)
                }
            }

            // Page scripts reach onEvent through the global object named "Interface".
            boardWebview.addJavascriptInterface(JsBridge(this), "Interface")

            boardWebview.loadUrl(candyRushVm.gameData.webAppUrl)

        } catch (e: Exception){
            // Both catch blocks report to the callback and then rethrow, so the caller still
            // receives the failure.
            a_2.b(javaClass.simpleName, "unable to load page $e")
            callback?.onMessage("webview_Exception","${e.message.orEmpty()}")
            throw e;
        } catch (e:Error){
            a_2.b(javaClass.simpleName, "unable to load page " + e)
            callback?.onMessage("webview_error","${e.message.orEmpty()}")
            throw e;
        }
    }

    fun clearWebStorage() {
        // WebStorage.deleteAllData clears Web Storage for every origin used by this app's
        // WebViews, not only the game page.
        WebStorage.getInstance().deleteAllData()
    }

    /**
     * A null event or an unknown id does nothing. Gson throws on malformed payload JSON, and that
     * is caught and logged, so a bad page event does not propagate back into the bridge call.
     */
    override fun onEvent(event: JSEvent?) {

        val gson = gsonInstance
        a_2.b(javaClass.simpleName, "jsevent received $event")
        try {
            // Event ids sent from the web game
            when(event?.eventId){

               101 -> candyRushVm.notifyRoundStart()

               102 -> candyRushVm.onLoadAck(gson.fromJson(event?.payload, LoadAckEvent::class.java))

               103 -> candyRushVm.onPointsReceived(gson.fromJson(event?.payload, RewardStats::class.java))

               104 -> candyRushVm.finishGame()
            }
        } catch (e: Exception) {
            Logger.logError(e)
        }

    }

    @SuppressLint("SwitchIntDef")
    fun postJsEvent(evetId: Int) {
        a_2.b(javaClass.simpleName, "jsevent posted $evetId")
        val gson = gsonInstance
        // Event ids sent to the web game: 1 load config, 2 round start, 3 round over
        when(evetId){
            1 -> {
                callback?.let {
                    val payload = gson.toJson(candyRushVm.gameData.config)
                    val event = JSEvent(evetId,payload)
                    val jsEvent = gson.toJson(event,JSEvent::class.java)
                    it.onStatusChanged(jsEvent)
                }
            }

            2 -> {
                 callback?.let {
                     val event = buildRoundStartEvent(evetId)
                     val jsEvent = gson.toJson(event, JSEvent::class.java)
                     it.onStatusChanged(jsEvent)
                 }

            }

            3 -> {
                callback?.let {
                    val event = buildRoundEndEvent(evetId)
                    val jsEvent = gson.toJson(event,JSEvent::class.java)
                    it.onStatusChanged(jsEvent)
                }

            }
        }
    }

    /**
     * Reports the 1-based round number: roundIndex 2 sends round 3.
     */
    private fun buildRoundEndEvent(eventId: Int): JSEvent {
        val round = candyRushVm.gameData.roundIndex +1
        val end = RoundEnd(round)
        val payload = gsonInstance.toJson(end)
        return JSEvent(eventId, payload)
    }

    /**
     * Reads the current round from gameData.rounds by the 0-based roundIndex. For example,
     * roundIndex 0 with levelNumber "2" and challenge candy index 4 gives RoundStart(1,
     * isRoundActive(), 2, 4). Null rounds give 0 and a null position.
     */
    private fun buildRoundStartEvent(eventId: Int): JSEvent {
        val roundIndex = candyRushVm.gameData.roundIndex
        val rounds = candyRushVm.gameData.rounds
        val startingPos = roundIndex + 1
        val lifesAvailable = candyRushVm.isRoundActive()
        val lives = rounds?.get(roundIndex)?.levelNumber.toIntOrZero()
        val pos = rounds?.get(roundIndex)?.challengeCandy?.index

        val start = RoundStart(startingPos, lifesAvailable, lives, pos)

        val payload = gsonInstance.toJson(start)

        return JSEvent(eventId, payload)
    }

    /**
     * rndNum is 1-based. Each stat adds mcc×points to the match total and smcc×specialPoints to
     * the special total. For example, candy 2 with points 10, specialPoints 25, mcc 3 and smcc 1
     * adds 30 and 25, but if candy 2 is the challenge candy worth 40, it adds 120 and 40. Stats
     * whose idx is not below the candies size are skipped, and null candies count as size 0. A
     * null formula is passed as an empty string.
     */
    fun calculatePoints(rndNum: Int, matchedCandies: List<MatchedCandy>, perfectRound: Boolean, level: Int): Double {
        val rounds = candyRushVm.gameData.rounds
        val round = rounds?.get(rndNum - 1)

        var totalMatchPoints = 0.0
        var totalSpecialPoints = 0.0

        for (stat in matchedCandies) {

            // The round's challenge candy points replace the regular points of the candy at that index
            if (stat.idx < candyRushVm.gameData.candies?.size.toIntOrZero()) {
                if (stat.idx == round?.challengeCandy?.index) {
                    val points = round?.challengeCandy?.points.toIntOrZero()
                    totalMatchPoints += (stat.mcc * points)
                    totalSpecialPoints += (stat.smcc * points)
                } else {
                    val candy = candyRushVm.gameData.candies?.get(stat.idx)
                    totalMatchPoints += (stat.mcc * candy?.points.toIntOrZero())
                    totalSpecialPoints += (stat.smcc * candy?.specialPoints.toIntOrZero())
                }
            }
        }

        val multiplier = candyRushVm.gameData.multiplier
        val formula = candyRushVm.gameData.formula
        val points = FormulaEvaluator.evaluate(level, totalMatchPoints, totalSpecialPoints, perfectRound, multiplier, formula.orEmpty())

        a_2.b(javaClass.simpleName, "calculated points $points")

        return points
    }


    /**
     * Returns (false, null) on an exception, null data, or empty rounds or candies. Otherwise it
     * re-sorts by roundNumber and index, where sortedBy places null keys first, and returns both
     * lists.
     */
    fun processRoundsResult(result: RepoNetworkResult<CandyRushRndsNwModel>): Pair<Boolean, Pair<List<RoundsItem?>?, List<CandyItem?>?>?> {

        if (result.exception != null) {
            return Pair(false, null)
        }

        val data = result.response.data ?: return Pair(false, null)
        val rounds = data.sortedRoundsByRndNum
        val candies = data.sortedCandiesByIndex

        if (rounds.isNullOrEmpty() || candies.isNullOrEmpty()) {
            return Pair(false, null)
        }

        val sortedRounds = rounds.sortedBy { it?.roundNumber }
        val sortedCandies = candies.sortedBy { it?.index }

        // Clears challengeCandy in place on the round objects themselves, so later calls to
        // calculatePoints and buildRoundStartEvent treat that round as having no challenge.
        sortedRounds.forEach { round ->
            if (isChallengeMatch(round, sortedCandies)) {
                round?.challengeCandy = null
            }
        }


        return Pair(true, Pair(sortedRounds,sortedCandies))
    }

    private fun isChallengeMatch(round: RoundsItem?, candies: List<CandyItem?>?): Boolean {
        if (round == null) {
            return false
        }

        if (round.challengeCandy == null) {
            return false
        }

        if (candies == null) {
            return false
        }

        /** A challenge candy whose index lies outside the candy list is treated as a match,
         * so that it gets dropped from the round
         **/

        if (round.challengeCandy?.index.toIntOrZero() >= candies.size.toIntOrZero()) {
            return true
        }

        // Looks up by list position, which equals the candy index when the sorted indices run 0,
        // 1, 2 and so on. For example, challenge index 1 worth 15 against candies[1].points 15
        // counts as a match and is cleared, while a value of 20 is kept.
        val matchingPoints: Int? = candies[round.challengeCandy?.index.toIntOrZero()]?.points
        val mainPoints = round.challengeCandy?.points

        return matchingPoints == mainPoints
    }

    /**
     * Progress is a fraction of the bucket count. With buckets [0,100], [100,200] and [200,-1], a
     * score of 150 lands in bucket 2, normalises to 0.5 within buckets[1] and returns (2+0.5)/3 ≈
     * 0.83. A score of 250 reaches the open bucket 3, which is at least numBuckets, so it returns
     * 1. A score of 50 gives (1+0.5)/3 = 0.5.
     */
    fun calculateProgress(totalRewardPoints: Double, sortedBuckets: List<GameScoreBucket>?): Float {

        if (totalRewardPoints == 0.0) {
            return 0f
        }
        if (sortedBuckets.isNullOrEmpty()) {
            return 0f
        }

        val numBuckets = sortedBuckets.size.toIntOrZero()
        val bucketIndex = findBucketIndex(totalRewardPoints, sortedBuckets)

        // Below the first bucket, the score is scaled against the last bucket's maxScore (its
        // minScore when it is open-ended) and shrunk by numBuckets.
        if (bucketIndex == 0) {
            val lastBucket = sortedBuckets.last()
            val topScore = if (lastBucket.maxScore == -1.0) lastBucket.minScore.toDoubleOrZero() else lastBucket.maxScore.toDoubleOrZero()
            val normalized = normalize(totalRewardPoints, 0.0, topScore)
            return normalized / numBuckets
        }

        if (bucketIndex >= numBuckets) {
            return 1f
        }

        val minScore = sortedBuckets[bucketIndex - 1].minScore.toDoubleOrZero()
        val maxScore = sortedBuckets[bucketIndex - 1].maxScore.toDoubleOrZero()

        val normalizedScore = normalize(totalRewardPoints, minScore, maxScore)


        return (bucketIndex + normalizedScore) / numBuckets
    }

    /**
     * Returns the 1-based position of the first bucket containing score, or the open-ended bucket
     * (maxScore -1) as soon as it is reached. The minimum check runs per bucket in order, so a
     * score in a gap also gives 0: with [0,100] and [150,200], a score of 120 returns 0. If no
     * bucket matches, it returns size+1.
     */
    fun findBucketIndex(score: Double, sortedBuckets: List<GameScoreBucket>): Int {
        var bucketIndex = 1

        for (bucket in sortedBuckets) {
            if (score < bucket.minScore.toDoubleOrZero()) {
                return 0
            } else if (bucket.maxScore == -1.0) {
                // Last bucket
                return bucketIndex
            } else if (score >= bucket.minScore.toDoubleOrZero() && score <= bucket.maxScore.toDoubleOrZero()) {
                return bucketIndex
            }
            bucketIndex++
        }
        return bucketIndex
    }

    /**
     * Linear position of score between minScore and maxScore, computed in Float: min 100, max 200
     * and score 150 give 0.5.
     */
    private fun normalize(score: Double, minScore: Double, maxScore: Double): Float {
        return (score.toFloat() - minScore.toFloat()) / (maxScore.toFloat() - minScore.toFloat())
    }

    /**
     * For each stored round, the scoreboard is serialised once and that exact string is both sent
     * and passed to hashWithJni with a key from buildSecureKey(gameTrxnId, roundNum). Null rounds
     * give an empty wrapper list. Base64.DEFAULT wraps lines and appends a newline to the encoded
     * string.
     */
    suspend fun preparePostPayload(gameTrxnId: String): CheckSumBody {
        val repo = CandyRushRepository.instance

        val rounds = repo.getRounds(gameTrxnId)
        val candies = repo.getCandies(gameTrxnId)

        val gson = gsonInstance
        val wrappers = mutableListOf<RoundScoresWrapper>()

        for (round in rounds.orEmpty()) {
            val swipes = round.swipesMade
            val rndNum = round.roundNum
            val matches = filterMatchedCandies(round.roundNum, candies)
            val lifeConsumed = round.lifeConsumed
            val scoreboard = RoundScoreBoard(swipes, rndNum,matches,lifeConsumed)
            val stringBoard = gson.toJson(scoreboard)
            val key = buildSecureKey(gameTrxnId, round.roundNum.toString())
            val checksum = hashWithJni(key, stringBoard)
            wrappers.add(RoundScoresWrapper(stringBoard, checksum))
        }

        val scores = RoundScores(wrappers)
        val json = gson.toJson(scores)

        val byteArray = json.toByteArray(Charsets.UTF_8)

        val base64 = Base64.encodeToString(byteArray, Base64.DEFAULT)

        return CheckSumBody(base64)
    }

    /**
     * Keeps only the stats for rndNum and maps each one to MatchedCandy(candyId, matchCount,
     * specialMatchCount); null candies give an empty list.
     */
    private fun filterMatchedCandies(rndNum: Int, candies: List<CRCandyStatsEntity>?): List<MatchedCandy> {

        val matchedCandies = mutableListOf<MatchedCandy>()

        var filtered = candies?.filter { it.roundNum == rndNum }
        // Replaces a null filter result with an empty list, so the loop below can iterate without
        // a null check.
        filtered = if (filtered.isNullOrEmpty()) emptyList() else filtered


        for (candy in filtered) {
            matchedCandies.add(MatchedCandy(candy.candyId, candy.matchCount, candy.specialMatchCount))
        }
        return matchedCandies
    }

    /**
     * Only the callback is dropped; candyRushVm stays bound, so view-model calls still work.
     */
    fun clearCallback(){
        this.callback = null
    }
}
