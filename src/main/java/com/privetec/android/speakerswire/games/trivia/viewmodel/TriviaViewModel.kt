/*
 * Runs the client side of a live trivia game. It fills the shared GameState from the game info and
 * records which question and stats signals have arrived. As answers are judged it changes the
 * player's role, and it orders incoming signals for the UI. Signals enter through
 * onTriviaMessageSignalReceived and are mapped; winner and end signals go straight to the Handler,
 * and the rest wait in a priority queue that processNextSignal releases one at a time depending on
 * uiState, which the UI sets through setUIState. Polling for the next question uses intervals and
 * a URL that fetchAppConfig must load first.
 */
package com.privetec.android.speakerswire.games.trivia.viewModel

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Base64
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import com.google.gson.annotations.SerializedName
import com.privetec.android.speakerswire.analytics.Analytics.TriviaEvents
import com.privetec.android.speakerswire.analytics3.SWAnalyticsTag
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.db.dao.getLong
import com.privetec.android.speakerswire.db.dao.getString
import com.privetec.android.speakerswire.games.GameState
import com.privetec.android.speakerswire.games.mapper.RewardMapper
import com.privetec.android.speakerswire.games.common.viewmodel.GameViewModel
import com.privetec.android.speakerswire.games.common.models.InGameRewardModel
import com.privetec.android.speakerswire.games.common.support.ChecksumData
import com.privetec.android.speakerswire.games.common.support.buildSecureKey
import com.privetec.android.speakerswire.games.common.support.hashWithJni
import com.privetec.android.speakerswire.games.trivia.ActionUserModel
import com.privetec.android.speakerswire.games.trivia.AnswerSubmissionData
import com.privetec.android.speakerswire.games.trivia.QuestionAnswerState
import com.privetec.android.speakerswire.games.trivia.QuestionOrderComparator
import com.privetec.android.speakerswire.games.trivia.utils.TaskScheduler
import com.privetec.android.speakerswire.games.trivia.utils.findPreferredLanguage
import com.privetec.android.speakerswire.models.game.CheckSumBody
import com.privetec.android.speakerswire.models.game.SignalWrapper
import com.privetec.android.speakerswire.models.game.TriviaGameTypeDetails
import com.privetec.android.speakerswire.models.trivia.GameInfoModel
import com.privetec.android.speakerswire.models.trivia.GameLanguageModel
import com.privetec.android.speakerswire.models.trivia.QuestionHistory
import com.privetec.android.speakerswire.models.trivia.TriviaSignal
import com.privetec.android.speakerswire.models.trivia.TriviaSignalV2
import com.privetec.android.speakerswire.repo.AnswerErrorBody
import com.privetec.android.speakerswire.repo.GameRepository
import com.privetec.android.speakerswire.util.AppPreferences
import com.privetec.android.speakerswire.util.TriviaMapper
import com.privetec.android.speakerswire.util.gsonInstance
import com.privetec.android.speakerswire.util.isTrue
import com.privetec.android.speakerswire.util.logMessage
import com.privetec.android.speakerswire.util.firstNonNull
import com.privetec.android.speakerswire.util.secondsToMillis
import com.privetec.android.speakerswire.util.toIntOrZero
import com.urbanairship.UAirship
import kotlinx.coroutines.launch
import java.util.concurrent.PriorityBlockingQueue

class TriviaViewModel(game: GameState) : GameViewModel(game) {

    /**
     * Read straight from GameState, so the list that setProperties assigns there is the one that
     * the reward checks below use.
     */
    val inGameRewards: ArrayList<InGameRewardModel>
        get() = game.rewards

    var lastReceivedQuestionFromQuestionSignal = 0 //last received question
        private set
    var lastReceivedQuestionFromStatSignal = 0

    /**
     * The higher of the two counters. For example, a question signal at 4 and a stat signal at 5
     * give 5; on a tie the stat value is returned, which is the same number.
     */
    val lastReceivedQuestionAsPerAnySignal
        get() = when {
            lastReceivedQuestionFromQuestionSignal > lastReceivedQuestionFromStatSignal -> lastReceivedQuestionFromQuestionSignal
            else -> lastReceivedQuestionFromStatSignal
        }

    /**
     * Taken from numberOfQuestions in setProperties; isLastQuestion compares against it.
     */
    var noOfQuestions: Int = 0
        private set

    var popupDialogDuration: Long = 0
        private set
    /**
     * Filled from the first "pass" reward: passes apply only while the previous question number is
     * at most allowPassTillQuestions, and passedAllowed is the count of questions still allowed to
     * be skipped, lowered in skipQuestionHandling.
     */
    private var allowPassTillQuestions = 0
    private var passedAllowed = 0

    /**
     * Question number at which a life was spent; stays -1 until handleAnswerStates spends one.
     */
    var lifeUsedIndex = -1
        private set
    var supportedLanguages: ArrayList<GameLanguageModel>? = null
        private set
    /**
     * game.timerSoundOff holds the negated timer-sound flag set in setProperties.
     */
    val isTimerSoundOff: Boolean
        get() = game.timerSoundOff

    /**
     * Defaults in milliseconds until fetchAppConfig overwrites them; poll uses the first interval
     * while no question has been seen yet.
     */
    private var pollFreqPriorQ1 = 10000L
    var pollFreqPostQ1 = 5000L
        private set
    /**
     * Holds a placeholder token that fetchAppConfig replaces with the game id.
     */
    private var pollUrl: String = "/game/v4/user/latest-signal/\${gameId}"
    var quesLiveData: MutableLiveData<TriviaSignalV2> = MutableLiveData()
    var onConfigFetch: MutableLiveData<Boolean> = MutableLiveData()
    var answerSubmissonErrorCode: MutableLiveData<AnswerErrorBody> = MutableLiveData()

    /**
     * These arrays are keyed by question number; didHandleQuestion and didHandleQuestionStats test
     * key presence, so a repeated signal for the same number is ignored.
     */
    private val questionSignalData: SparseArray<TriviaSignal> = SparseArray()
    private var answerSubmissionData: SparseArray<AnswerSubmissionData> = SparseArray()
    private val statsSignalData: SparseArray<TriviaSignal> = SparseArray()

    /**
     * Initial capacity 10 is only a sizing hint; the queue grows and hands out signals in
     * QuestionOrderComparator order.
     */
    private val signalQueue = PriorityBlockingQueue<TriviaSignal>(10, QuestionOrderComparator())

    /**
     * Result code per question: clearAnswer writes 1, checkHistory writes 2 for a matching choice
     * and 3 otherwise, and handleAnswerStates acts only on 1 and 3.
     */
    var answerStates: SparseArray<QuestionAnswerState> = SparseArray()
        private set

    internal val userRoleLiveData = MutableLiveData<ActionUserModel>()

    /**
     * Lazy, so the database is first touched inside the coroutine in fetchAppConfig.
     */
    private val appConfigDao by lazy {
        SpeakerswireApplication.instance.appDatabase.keyValueDao()
    }

    /**
     * A null code changes nothing. Otherwise game.language switches at once, while the preferences
     * and tracking wait for the fetched language list on ioScope; the trivia preference is saved
     * only if the code is in that list, but the current-game preference is always saved.
     */
    internal fun changeLanguage(language: GameLanguageModel) {
        val langCode = language.code
        if (langCode != null) {
            game.language = langCode
            ioScope.launch {
                val countryCode = AppPreferences.getString("COUNTRY_CODE")
                val supportedLanguages = GameRepository.instance.getLanguageOptions("Trivia", countryCode)

                // A null list from the repository counts as unsupported.
                val saveLang = supportedLanguages?.any { it.code == langCode }?: false

                if (saveLang)
                    AppPreferences.putString("USER_PREFERRED_TRIVIA_GAME_LANGUAGE", langCode)
                AppPreferences.putString("USER_PREFERRED_CURRENT_GAME_LANGUAGE", langCode)
                trackLanguageSelection(langCode)
            }
            // Runs on the calling thread without waiting for the coroutine: every push tag with
            // the "language_" prefix is removed, then one lowercased tag for the new code is
            // added.
            val tags = UAirship.shared().pushManager.tags
            for (tag in tags) {
                if (tag.startsWith("language_"))
                    SWAnalyticsTag.getLazyInstance().removeTag(tag)
            }
            val languageTag = "language_".plus(language.code).toLowerCase()
            SWAnalyticsTag.getLazyInstance().addTag(languageTag)
        }
    }

    /**
     * game.language is written up to three times in order: the info language, then the preferred
     * one from the type details, then the info language again if it is not empty, so a non-empty
     * info language always wins. gameId is asserted non-null and throws if missing.
     */
    fun setProperties(gameInfoModel: GameInfoModel<TriviaGameTypeDetails>) {
        val triviaGameTypeDetails = gameInfoModel.gameTypeDetails
        game.id = gameInfoModel.gameId!!
        game.mode = gameInfoModel.streamContentType.firstNonNull("HOST")
        // Stored negated, so the timer sound is off whenever isTrue reports false for the enabled
        // flag, including when gameDetails is null.
        game.timerSoundOff  = !(gameInfoModel.gameDetails?.isTimerSoundEnabled).isTrue()
        popupDialogDuration = gameInfoModel.gameDetails?.popupDialogDuration.secondsToMillis()
        game.currencyCode = gameInfoModel.currency?.code ?: ""
        gameInfoModel.language?.code?.let { game.language = it }
        game.timestamp = gameInfoModel.startTime
        if (triviaGameTypeDetails != null) {
            noOfQuestions = triviaGameTypeDetails.numberOfQuestions.toIntOrZero()
            val rewardMapper = RewardMapper()
            val allRewards = triviaGameTypeDetails.inGameRewardDetailNwModels
            // The pass entry is kept out of the mapped rewards and read separately below; only the
            // first pass entry counts.
            val inGameRewardDetailNwModels = allRewards?.filter { !it?.type.equals("pass", true) }
            game.rewards = rewardMapper.mapRewards(inGameRewardDetailNwModels)

            allRewards?.firstOrNull { it?.type.equals("pass", true) }?.apply {
                allowPassTillQuestions = sequenceNumber.toIntOrZero()
                passedAllowed = value.toIntOrZero()
            }
            findPreferredLanguage(triviaGameTypeDetails.languages)?.let {
                game.language = it
            }
        }
        // Assigned even when the type details are null, leaving the list null.
        supportedLanguages = gameInfoModel.gameTypeDetails?.languages
        val language = gameInfoModel.language?.code ?: ""
        if (language.isNotEmpty())
            game.language = language
    }

    /**
     * Reads the intervals and URL on ioScope, keeps the default URL when the stored one is blank,
     * fills in the game id in either case, and only then posts true so observers can begin polling
     * with final values.
     */
    fun fetchAppConfig() {
        ioScope.launch {
            pollFreqPriorQ1 = appConfigDao.getLong("POLL_FREQ_PRIOR_Q1", 10000L)
            pollFreqPostQ1 = appConfigDao.getLong("POLL_FREQ_POST_Q1", 5000L)
            appConfigDao.getString("url", "").apply {
                if (isNotBlank()) pollUrl = this
            }
            pollUrl = pollUrl.replace("\${gameId}", gameId)
            onConfigFetch.postValue(true)
        }
    }

    /**
     * Compared with queued signal states in processNextSignal to decide whether the next signal
     * may be released.
     */
    var uiState: String = "NONE"
        private set

    fun setUIState(state : String) {
        uiState = state
    }

    fun addAnswerResult(qNo: Int, res: Int) {
        val answerState = QuestionAnswerState(res)
        answerStates.put(qNo, answerState)
    }

    private fun addQuestionSignal(qNo: Int, signal: TriviaSignal) {
        lastReceivedQuestionFromQuestionSignal = qNo
        questionSignalData.put(qNo, signal)
    }

    private fun addStatSignal(qNo: Int, signal: TriviaSignal) {
        lastReceivedQuestionFromStatSignal = qNo
        statsSignalData.put(qNo, signal)
    }

    /**
     * The submission is recorded before any network call, so answerSubmissionState and
     * checkHistory see it whatever the call returns; prefix is passed on as the time-left text for
     * tracking.
     */
    fun submitAnswer(questionId: String, qNo: Int, answerId: String?, prefix: String) {
        answerSubmissionData.put(qNo, AnswerSubmissionData(questionId, answerId, game.role))
        actionOverAnswerSubmission(questionId, qNo, answerId, prefix)
    }

    /**
     * Keeps the record but clears its answer id, so answerSubmissionState becomes NOT_ANSWERED and
     * the result is set to 1.
     */
    fun clearAnswer(qNo: Int) {
        answerSubmissionData.get(qNo)?.answerId = null
        addAnswerResult(qNo, 1)
    }

    /**
     * Serialized with the short keys in SerializedName; callAnswerSubmission signs this JSON.
     */
    data class AnsweData(@SerializedName("gid") val gid: String, @SerializedName("qid") val qid: String, @SerializedName("cid") val cid: String, @SerializedName("qn") val qn: Int)

    private fun callConsumeLife(questionId: String) {
        GameRepository.instance.consumeLife(gameId, questionId)
    }

    /**
     * The body is built in layers: the answer as JSON, a signature over it from a key made from
     * game and question id, both wrapped as ChecksumData JSON, then Base64 of its UTF-8 bytes;
     * Base64.DEFAULT also inserts line breaks. Errors go to answerSubmissonErrorCode.
     */
    private fun callAnswerSubmission(qNo: Int, questionId: String, answerId: String) {
        GameRepository.instance.submitAnswer(gameId, gsonInstance.run {
            val ansData = AnsweData(gid = gameId, qid = questionId, cid = answerId, qn = qNo)
            val payLoad = toJson(ansData)
            val sk = buildSecureKey(gameId, questionId)
            val sign = hashWithJni(sk, payLoad)
            val answerData = ChecksumData(payLoad, sign)
            val checksumData = toJson(answerData)
            val hash = Base64.encodeToString(checksumData.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
            return@run CheckSumBody(hash)
        }, answerSubmissonErrorCode, qNo)
    }

    /**
     * True when the highest question seen equals noOfQuestions; with noOfQuestions 0 this holds
     * before any signal arrives.
     */
    internal fun isLastQuestion(): Boolean {
        return noOfQuestions == lastReceivedQuestionAsPerAnySignal
    }

    /**
     * Null lives count as -1, so no life is usable; the role must be exactly PLAYER and the
     * current question must not be the last.
     */
    fun isLifeBeUsable(): Boolean {
        return game.lives.value.firstNonNull(-1) > 0 && game.role == "PLAYER" && !isLastQuestion()
    }

    /**
     * A player who already used a lifeline still counts as playing.
     */
    private fun isPlaying() = (userRole == "PLAYER" || userRole == "PLAYER_WITH_LIFELINE_USED")

    private fun makeUserWatcher() {
        userRole("WATCHER")
    }

    internal fun didHandleQuestion(qNo: Int) = questionSignalData.get(qNo, null) != null

    private fun didHandleQuestionStats(qNo: Int) = statsSignalData.get(qNo, null) != null

    /**
     * Returns NONE when nothing was recorded for qNo, NOT_ANSWERED when the record has no answer
     * id, and ANSWERED otherwise.
     */
    fun answerSubmissionState(qNo: Int): String {
        answerSubmissionData.get(qNo)?.let {
            if (it.answerId == null) {
                return "NOT_ANSWERED"
            }
        } ?: return "NONE"

        return "ANSWERED"
    }

    /**
     * Judges the answer to the previous question using the history in the new signal: matches
     * history by the stored question id, compares the chosen id with the correct choice, records
     * the result unless one exists, then applies it when the role is PLAYER or equals the role
     * saved at submission.
     */
    private fun checkHistory(
        questionsHistory: List<QuestionHistory>,
        lastReceivedQ: Int
    ) {
        if (!isPlaying())
            return

        if (questionsHistory.isNotEmpty() && answerSubmissionData.size() != 0) {
            answerSubmissionData.get(lastReceivedQ)?.let {
                val answerId = it.answerId
                val history = questionsHistory.filter { qHistory: QuestionHistory ->
                    qHistory.question_id == it.questionId
                }

                val isAnswerIncorrect = answerId != history[0].correct_choice_id

                if (answerStates.get(lastReceivedQ) == null)
                    addAnswerResult(lastReceivedQ, if (isAnswerIncorrect) 3 else 2)

                if(game.role == "PLAYER")
                    handleAnswerStates(lastReceivedQ)
                else if(game.role == it.userRole)
                    handleAnswerStates(lastReceivedQ)
            }
        }
    }

    /**
     * Example: current 5 and last received 2 give a gap of 2, questions 3 and 4. If 4 is at most
     * allowPassTillQuestions the result is (passedAllowed >= 2, 2); otherwise (false, 0).
     */
    private fun canUserContinue(currentQuestion: Int, lastReceived: Int): Pair<Boolean, Int> {
        val gapCount = currentQuestion - 1 - lastReceived
        return if (currentQuestion - 1 <= allowPassTillQuestions) {
            Pair(passedAllowed - gapCount >= 0, gapCount)
        } else {
            Pair(false, 0)
        }
    }

    /**
     * No gap when lastReceived is qNo - 1, so moving from 0 to 1 is normal. On a gap, an allowed
     * skip tracks each missed question and lowers the allowance by the gap; otherwise the user
     * becomes a watcher.
     */
    private fun skipQuestionHandling(qNo: Int, lastReceived: Int) {
        val gapDetected = lastReceived != qNo - 1
        if (isPlaying() && gapDetected) {
            val canUserContinue = canUserContinue(qNo, lastReceived)
            if (canUserContinue.first) {
                for (i in 1..canUserContinue.second) {
                    TriviaEvents.trackTriviaWalkoverUsed(lastReceived + i, gameId)
                }
                passedAllowed -= canUserContinue.second
            } else {
                makeUserWatcher()
            }
        }
    }

    /**
     * Only states 1 and 3 act. A player who already used a lifeline is eliminated; a PLAYER spends
     * a life only when one is usable and isAnswerGiven is true, otherwise is eliminated. Calls
     * from checkHistory pass no isAnswerGiven, so they take the elimination path.
     */
    internal fun handleAnswerStates(qNo: Int = -1, isAnswerGiven: Boolean = false) {
        when (answerStates.get(qNo)?.answerState.toIntOrZero()) {
            1, 3 -> when (game.role) {
                "PLAYER_WITH_LIFELINE_USED" -> {
                    logMessage("eliminating user(life used) at questionNo " + qNo + " , userrole is " + userRole)
                    userRole("WATCHER_WHO_WAS_ELIMINATED")
                    userRoleLiveData.postValue(ActionUserModel(game.role))
                }
                "PLAYER" -> {
                    if (isLifeBeUsable() && isAnswerGiven) {
                        logMessage("using life at questionNo " + qNo + " , userrole is " + userRole)
                        game.lives.value  = game.lives.value.firstNonNull(-1) - 1
                        lifeUsedIndex = qNo
                        userRole("PLAYER_WITH_LIFELINE_USED")
                        val balance = game.lives.value.firstNonNull(-1)
                        TriviaEvents.trackTriviaLifelineUsed(lastReceivedQuestionAsPerAnySignal, balance, gameId)
                    } else {
                        logMessage("eliminating user at questionNo " + qNo + " , userrole is " + userRole)
                        userRole("WATCHER_WHO_WAS_ELIMINATED")
                    }
                    // Posted after either branch so observers learn the new role.
                    userRoleLiveData.postValue(ActionUserModel(game.role))
                }
            }
        }
    }

    /**
     * A null answer submits nothing and only consumes a life when one is usable; a real answer is
     * sent and tracked.
     */
    private fun actionOverAnswerSubmission(
        questionId: String,
        qNo: Int = -1,
        answerId: String? = null,
        timeLeft: String = ""
    ) {
        if(null == answerId) {
            if(isLifeBeUsable()) {
                callConsumeLife(questionId)
            }
        } else {
            callAnswerSubmission(qNo, questionId, answerId)
            eventsOnAnswerSubmission(qNo, timeLeft)
        }
    }

    private fun eventsOnAnswerSubmission(qNo: Int, timeLeft: String) {
        TriviaEvents.trackTriviaAnswerSelected(qNo, timeLeft, gameId)
    }

    /**
     * Scheduled tasks are identified by the next question number.
     */
    private val pollHandler by lazy { TaskScheduler() }
    private var pollingShouldBeCalled = true

    /**
     * Built lazily on first use, so the URL and question number are the values present at that
     * moment.
     */
    private val pollArgs by lazy {
        Bundle().apply {
            putString("GAME_ID", gameId)
            putString("url", pollUrl)
            putInt("QUESTION_NO", lastReceivedQuestionFromQuestionSignal + 1)
        }
    }

    internal fun poll() {
        if (!pollingShouldBeCalled) {
            logMessage("cancelling polling " + userRole)
            cancelPolling()
            return
        }
        logMessage("start polling : looking for " + (lastReceivedQuestionFromQuestionSignal + 1))
        // While no question has been seen, the longer pre-question interval applies.
        val delay = if (lastReceivedQuestionAsPerAnySignal == 0) pollFreqPriorQ1 else pollFreqPostQ1
        pollHandler.schedule(QuestionRunnable(quesLiveData, pollArgs), delay, id = lastReceivedQuestionFromQuestionSignal + 1)
    }

    internal fun startPolling() {
        // Avoids scheduling a second poll while one is still waiting.
        if (!pollHandler.hasPendingTasks())
            poll()
    }

    internal fun cancelPolling() {
        pollHandler.cancelAll()
    }

    private fun isRewardApplicable(signal: TriviaSignal): Boolean {
        return isPlaying() && game.rewards.any { r -> signal.data?.questionNumber == r.sequenceNumber }
    }

    /**
     * Text of the first reward whose sequence number equals the signal's question number; empty
     * when the user is not playing or nothing matches.
     */
    internal fun rewardText(signal: TriviaSignal): String {
        return if(isRewardApplicable(signal)) {
            game.rewards.first { r -> signal.data?.questionNumber == r.sequenceNumber }.displayText
        } else ""
    }

    /**
     * Returns true for a duplicate or stale question and false for a new one. The previous
     * question number is saved before addQuestionSignal overwrites it, because checkHistory and
     * skipQuestionHandling both need it; for example, with 3 last seen, a signal for 3 returns
     * true at once.
     */
    internal fun handleQuestionSignal(signal: TriviaSignal): Boolean {
        val currentQuestionNo = signal.data?.questionNumber.toIntOrZero()
        if (didHandleQuestion(currentQuestionNo))
            return true
        if (currentQuestionNo <= lastReceivedQuestionAsPerAnySignal)
            return true
        val lastReceivedQ = lastReceivedQuestionFromQuestionSignal
        addQuestionSignal(currentQuestionNo, signal)
        signal.data?.questionsHistory?.run { checkHistory(this, lastReceivedQ) }
        skipQuestionHandling(currentQuestionNo, lastReceivedQ)
        return false
    }

    /**
     * Unlike questions, stats for the current highest number are accepted; only older numbers or
     * repeats return true.
     */
    internal fun handleStatSignal(signal: TriviaSignal): Boolean {
        val currentQuestionNo = signal.data?.questionNumber.toIntOrZero()
        if (didHandleQuestionStats(currentQuestionNo))
            return true
        if (currentQuestionNo < lastReceivedQuestionAsPerAnySignal)
            return true
        addStatSignal(currentQuestionNo, signal)
        return false
    }

    /**
     * Counts DISPLAY_QUESTION signals queued but not yet sent, so stats can be shortened when
     * questions are waiting.
     */
    private var questionsInQueue = 0

    /**
     * Looks at the head without removing it first. A question waits while one is shown; while
     * stats are shown, a bare message with what 0 is sent and the question stays queued for a
     * later call. Stats wait while a question is shown and get a 2-second display if questions are
     * waiting. Any other state is dropped.
     */
    fun processNextSignal(handler: Handler) {
        if (signalQueue.isEmpty())
            return
        when (signalQueue.peek().gameState) {
            "BROADCAST_STARTED", "DISPLAY_BROADCAST_STARTED" -> {
                logMessage("processing the signal BROADCAST_STARTED where uistate is " + uiState)
                process(signalQueue.poll(), handler)
            }
            "DISPLAY_QUESTION" -> {
                logMessage("processing the signal DISPLAY_QUESTION where uistate is " + uiState)
                if (uiState == "DISPLAY_QUESTION")
                    return
                if (uiState == "DISPLAY_STATS") {
                    process(null, handler, 0)
                } else {
                    questionsInQueue--
                    process(signalQueue.poll(), handler)
                }
            }
            "DISPLAY_STATS" -> {
                logMessage("processing the signal DISPLAY_STATS where uistate is " + uiState)
                if (uiState == "DISPLAY_QUESTION")
                    return
                val signal = signalQueue.poll()
                if (questionsInQueue > 0)
                    signal.displayDuration = 2
                process(signal, handler)
            }
            else -> {
                logMessage("not processing the signal which is of type " + signalQueue.peek().gameState)
                signalQueue.poll()
            }
        }
    }

    /**
     * Signals go out with what 1 by default; the stats-to-question case sends what 0 with no
     * object.
     */
    private fun process(signal: TriviaSignal? = null, handler: Handler, what: Int = 1) {
        val msg = Message()
        msg.what = what
        if (signal != null) {
            msg.obj = signal
        }
        logMessage("sending signal to main Handler " + signal)
        handler.sendMessage(msg)
    }

    /**
     * Winners and end signals bypass the queue: an empty message is sent first, then the signal.
     * An end signal also stops polling. Everything else is queued and the queue is checked at
     * once.
     */
    private fun insertSignal(signal: TriviaSignal, handler: Handler) {
        if (signal.gameState == "DISPLAY_WINNERS" || signal.gameState == "ENDED") {
            if(signal.gameState == "ENDED")
                cancelPolling()
            handler.sendMessage(Message())
            process(signal, handler)
        } else {
            signalQueue.add(signal)
            if(signal.gameState == "DISPLAY_QUESTION")
                questionsInQueue++
            processNextSignal(handler)
        }
    }

    private fun trackLanguageSelection(language: String) {
        when {
            language.equals("hi", true) -> TriviaEvents.trackHindiLang(gameId)
            language.equals("en", true) -> TriviaEvents.trackEnglishLang(gameId)
        }
    }

    /**
     * Data that is not a TriviaSignalV2 is ignored; the rest is mapped using the base class's
     * languageCode before it is queued.
     */
    fun onTriviaMessageSignalReceived(signalWrapper: SignalWrapper, handler: Handler) {
        (signalWrapper.data as? TriviaSignalV2)?.run {
            logMessage("transforming signal received from ${signalWrapper.signalSource} where question no is ${data?.questionNumber} and type is $gameState")
            val signal = TriviaMapper.mapSignal(this, this@TriviaViewModel.languageCode)
            logMessage("inserting the signal to queue " + signal)
            insertSignal(signal, handler)
        }
    }

}
