/*
 * Gathers game signals from realtime-database and Firestore listeners, filters them to one game,
 * and passes them one at a time to a SignalReceiver. The constructor builds the listeners from the
 * numeric source types and starts them. The attached Lifecycle then subscribes them on resume,
 * unsubscribes them on pause and stops them on destroy. Listeners send raw text to sendSignal,
 * which parses it off the main thread and hands it to handleSignal. Most signals go into a queue,
 * and processQueue drains it, dropping ids that swooSharedVM already holds, so a signal delivered
 * by both backends reaches the callback once.
 */
package com.privetec.android.speakerswire.games.trivia.signalling

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.games.bingo.siganling.FirebaseClaimListener as BingoFirebaseClaimListener
import com.privetec.android.speakerswire.games.bingo.siganling.FirebaseSignalListener as BingoFirebaseSignalListener
import com.privetec.android.speakerswire.games.bingo.siganling.FirestoreClaimListener as BingoFirestoreClaimListener
import com.privetec.android.speakerswire.games.bingo.siganling.FirestoreSignalListener as BingoFirestoreSignalListener
import com.privetec.android.speakerswire.games.candyrush.listeners.BucketsFirestoreListener
import com.privetec.android.speakerswire.games.candyrush.listeners.BucketsRealtimeListener
import com.privetec.android.speakerswire.games.candyrush.listeners.SignalsFirestoreListener as CandySignalsFirestoreListener
import com.privetec.android.speakerswire.games.candyrush.listeners.SignalsRealtimeListener as CandySignalsRealtimeListener
import com.privetec.android.speakerswire.games.cardgame.a.BucketsDatabaseListener
import com.privetec.android.speakerswire.games.cardgame.a.BucketsFirestoreListener as CardBucketsFirestoreListener
import com.privetec.android.speakerswire.games.cardgame.a.SignalsFirestoreListener as CardSignalsFirestoreListener
import com.privetec.android.speakerswire.games.cardgame.a.SignalsDatabaseListener
import com.privetec.android.speakerswire.games.common.SignalParser
import com.privetec.android.speakerswire.models.game.Signal
import com.privetec.android.speakerswire.models.game.SignalWrapper
import com.privetec.android.speakerswire.swooperstar.signals.FirebaseSignalListener
import com.privetec.android.speakerswire.swooperstar.signals.FirestoreSignalListener
import com.privetec.android.speakerswire.ui.signals.viewmodel.SignalViewModel
import com.privetec.android.speakerswire.util.AppPreferences
import com.privetec.android.speakerswire.util.Logger
import com.privetec.android.speakerswire.util.getGlobalSettingInt
import com.privetec.android.speakerswire.util.logMessage
import com.privetec.android.speakerswire.util.logSignalReceived
import com.privetec.android.speakerswire.util.runIfContains
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.Date
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Acts as the SignalMessageInterface and ViewerCountCallback passed to every listener it creates,
 * so all incoming data flows back through this instance; lifecycleOwner may be null, in which case
 * nothing subscribes the listeners automatically.
 */
class SignalManager(
        private val lifecycleOwner: Lifecycle?,
        private val gameId: String,
        sources: List<Int>,
        private val gameType: String,
        private val swooSharedVM: SignalViewModel,
        private var callback: SignalReceiver?,
        private val signalConfig: SignalConfig
) : LifecycleObserver, ViewerCountCallback, SignalMessageInterface {

    /**
     * Read without queueLock in handleSignal as a quick pre-check, so it is volatile; the
     * authoritative test-and-set happens inside the lock in processQueue.
     */
    @Volatile
    private var isProcessing = false
    /**
     * Guards startSources so that repeated calls subscribe the disabled listeners only once per
     * resume/pause cycle; onPause clears it.
     */
    private var isStarted = false
    private val sourceHandlers: MutableList<SignalSubscription> = mutableListOf()
    private val signalQueue: ConcurrentLinkedQueue<SignalWrapper> = ConcurrentLinkedQueue()
    /**
     * Pairs of signal id and source, used only to report each source of a given signal id to
     * analytics the first time it is seen.
     */
    private val seenSignals: MutableSet<ReceivedMessage> = Collections.synchronizedSet(HashSet())
    /**
     * Serialises the isProcessing test-and-set and the check-then-add on swooSharedVM, so two
     * threads cannot both deliver the same signal id.
     */
    private val queueLock = Any()
    /**
     * Read once at construction and passed with every received-signal analytics event.
     */
    private var autoTime: Int = 0

    /**
     * Listeners are created and started before lifecycle registration, so they exist by the time
     * the first ON_RESUME arrives; unknown source types produce null and are skipped.
     */
    init {
        sources.forEach {
            createSources(it)?.apply {
                sourceHandlers.addAll(this)
            }
        }
        sourceHandlers.forEach {
            it.onStart()
        }
        lifecycleOwner?.apply {
            addObserver(this@SignalManager)
        }
        autoTime = getGlobalSettingInt("auto_time")
    }

    /**
     * When autoResubscriptionAllowed is set, disabled listeners are subscribed as well; otherwise
     * only listeners reporting isEnabled are subscribed, and the rest wait for an explicit
     * startSources call.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (signalConfig.autoResubscriptionAllowed) {
            startSources()
        }
        sourceHandlers.filter { it.isEnabled() }.forEach { subscription -> subscription.subscribe() }
    }

    /**
     * Subscribes only listeners that report not enabled, leaving the enabled ones to onResume.
     */
    fun startSources() {
        if (isStarted) return
        sourceHandlers.filter { !it.isEnabled() }.forEach { subscription -> subscription.subscribe() }
        isStarted = true
    }

    /**
     * Unsubscribes every listener regardless of its enabled state and resets isStarted so the next
     * startSources call runs again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        sourceHandlers.forEach { it.unsubscribe() }
        isStarted = false
    }

    /**
     * Stops all listeners and drops the callback, so any signal still in flight on an IO coroutine
     * afterwards is processed but delivered nowhere.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cleanUp() {
        sourceHandlers.forEach { it.onStop() }
        lifecycleOwner?.apply {
            removeObserver(this@SignalManager)
        }
        callback = null
    }

    /**
     * The gameId parameter shadows the field; it is the id the listener reports and is compared
     * with the parsed signal's own gameId in handleSignal.
     */
    override fun sendSignal(gameId: String, msg: String, source: String, type: Int) {
        // Parsing runs on the IO dispatcher, so handleSignal and processQueue execute on
        // background threads and callbacks arrive off the main thread; unparseable messages (null)
        // are dropped silently.
        GlobalScope.launch(Dispatchers.IO) {
            val signal = SignalParser.parseSignal(type, msg)
            signal?.let {
                handleSignal(gameId, source, type, signal)
            }
        }
    }

    /**
     * Analytics for the source runs before the game check, so signals for other games still count
     * toward source tracking.
     */
    fun handleSignal(gameId: String, source: String, type: Int, signal: Signal) {
        val receiveMessage = ReceivedMessage(signal.signalId, source)
        if (seenSignals.add(receiveMessage)) {
            Analytics.GamesEvents.trackSignalSource(source, gameId)
        }
        try {
            // Returning here also skips the processQueue call below, so a mismatched signal does
            // not trigger draining.
            if (gameId != signal.gameId) return
            val signalWrapper = SignalWrapper(source, type, signal)
            // these signal types bypass the queue and go straight to the callback
            when (type) {
                // Because these bypass the queue, they also bypass the duplicate check against
                // swooSharedVM and may reach the callback more than once.
                4, 6, 9 -> {
                    callback?.onSignalReceived(gameId, signalWrapper)
                }
                else -> signalQueue.add(signalWrapper)
            }
        } catch (exception: Exception) {
            Logger.logError(exception)
        }
        // Any thread that finds no drain in progress starts one; processQueue rechecks under the
        // lock, so two threads racing here still drain one at a time.
        if (!isProcessing) {
            processQueue()
        }
    }


    /**
     * Takes one signal per call and calls itself again while the queue is non-empty, so a burst of
     * queued signals is delivered in queue order by a single thread.
     */
    fun processQueue() {
        synchronized(queueLock) {
            if (isProcessing || signalQueue.isEmpty()) return
            isProcessing = true
        }
        val signalWrapper = signalQueue.poll() ?: return
        val signal = signalWrapper.data
        var valid = true
        val emptySignalId = TextUtils.isEmpty(signal.signalId)
        // Example: signal "q7" arrives from both FIREBASE and FIRESTORE listeners; the first drain
        // finds no "q7" in swooSharedVM, adds it and delivers it, the second finds it present and,
        // since the id is non-empty, marks it invalid.
        synchronized(queueLock) {
            if (!swooSharedVM.hasSignal(gameId, signal.signalId)) {
                swooSharedVM.addSignal(gameId, signalWrapper)
            } else {
                // a signal without an id cannot be recognised as a duplicate
                valid = emptySignalId
            }
        }
        // Valid covers both first-seen ids and empty-id signals, which are delivered every time
        // because an empty id cannot be told apart from another.
        if (valid) {
            logMessage("Signal is received at" + Date(System.currentTimeMillis()) + " " + valid)
            logSignalReceived(signal, signalWrapper.signalSource)
            Analytics.GamesEvents.trackSignalReceived(gameType, gameId, signalWrapper, autoTime)
            callback?.onSignalReceived(gameId, signalWrapper)
        } else {
            logMessage("signal is invalid")
        }
        // Cleared before the recursive call so that the nested processQueue passes its own
        // isProcessing check.
        isProcessing = false
        if (!signalQueue.isEmpty()) {
            processQueue()
        }
    }

    /**
     * A null count from a listener is reported as 0 rather than skipped.
     */
    override fun onViewerCountChanged(viewerCount: Long?, source: String, sourceType: Int) {
        callback?.onCountReceived(gameId, viewerCount ?: 0L)
    }


    /**
     * Each numeric type may yield a realtime-database listener, a Firestore listener, both or
     * neither, depending on which of FIREBASE and FIRESTORE runIfContains finds in gameType; an
     * unrecognised type returns null rather than an empty list.
     */
    private fun createSources(sourceType: Int): MutableList<SignalSubscription>? {
        val subscriptions: MutableList<SignalSubscription> = mutableListOf()
        when (sourceType) {
            // viewer count
            2 -> {
                gameType.runIfContains("FIREBASE") {
                    subscriptions.add(
                            ViewersRealtimeListener.create(
                                    gameId,
                                    gameType,
                                    this
                            )
                    )
                }
                gameType.runIfContains("FIRESTORE") {
                    subscriptions.add(
                            ViewersFirestoreListener.create(
                                    gameId,
                                    gameType,
                                    this
                            )
                    )
                }
            }
            // questions and stats
            1 -> {
                // Question and stat listeners can each be switched off by a stored preference; if
                // both are set, type 1 contributes an empty list.
                if (!AppPreferences.getBoolean("DISABLE_SIGNALLING_FOR_QUESTIONS", false)) {
                    gameType.runIfContains("FIREBASE") {
                        subscriptions.add(SignalsRealtimeListener.create(gameId, gameType, this))
                    }
                    gameType.runIfContains("FIRESTORE") {
                        subscriptions.add(SignalsFirestoreListener.create(gameId, gameType, this))
                    }
                }
                if (!AppPreferences.getBoolean("DISABLE_SIGNALLING_FOR_STATS", false)) {
                    gameType.runIfContains("FIREBASE") {
                        subscriptions.add(StatSignalsRealtimeListener.create(gameId, gameType, this))
                    }
                    gameType.runIfContains("FIRESTORE") {
                        subscriptions.add(StatSignalsFirestoreListener.create(gameId, gameType, this))
                    }
                }
            }
            // bingo
            3 -> {
                gameType.runIfContains("FIREBASE") {
                    subscriptions.add(BingoFirebaseSignalListener.create(gameId, gameType, this))
                }
                gameType.runIfContains("FIRESTORE") {
                    subscriptions.add(BingoFirestoreSignalListener.create(gameId, gameType, this))
                }
            }
            4 -> {
                gameType.runIfContains("FIREBASE") {
                    subscriptions.add(BingoFirebaseClaimListener.create(gameId, gameType, this))
                }
                gameType.runIfContains("FIRESTORE") {
                    subscriptions.add(BingoFirestoreClaimListener.create(gameId, gameType, this))
                }
            }
            // candy rush
            5 -> {
                gameType.runIfContains("FIREBASE") {
                    subscriptions.add(CandySignalsRealtimeListener.create(gameId, gameType, this))
                }
                gameType.runIfContains("FIRESTORE") {
                    subscriptions.add(CandySignalsFirestoreListener.create(gameId, gameType, this))
                }
            }
            6 -> {
                gameType.runIfContains("FIREBASE") {
                    subscriptions.add(BucketsRealtimeListener.create(gameId, gameType, this))
                }
                gameType.runIfContains("FIRESTORE") {
                    subscriptions.add(BucketsFirestoreListener.create(gameId, gameType, this))
                }
            }
            // swooperstar
            7 -> {
                gameType.runIfContains("FIREBASE") {
                    subscriptions.add(FirebaseSignalListener.create(gameId, gameType, this))
                }
                gameType.runIfContains("FIRESTORE") {
                    subscriptions.add(FirestoreSignalListener.create(gameId, gameType, this))
                }
            }
            // card game
            8 -> {
                gameType.runIfContains("FIREBASE") {
                    subscriptions.add(SignalsDatabaseListener.create(gameId, gameType, this))
                }
                gameType.runIfContains("FIRESTORE") {
                    subscriptions.add(CardSignalsFirestoreListener.create(gameId, gameType, this))
                }
            }
            9 -> {
                gameType.runIfContains("FIREBASE") {
                    subscriptions.add(BucketsDatabaseListener.create(gameId, gameType, this))
                }
                gameType.runIfContains("FIRESTORE") {
                    subscriptions.add(CardBucketsFirestoreListener.create(gameId, gameType, this))
                }
            }
            else -> return null
        }

        // May be empty when gameType matches neither backend; init then adds nothing for this
        // type.
        return subscriptions
    }

    companion object {
        /**
         * Defaults signalConfig, so callers that omit it get a SignalConfig built with its own
         * defaults, which decide whether onResume also subscribes disabled listeners.
         */
        fun create(
                lifecycleOwner: Lifecycle?,
                gameId: String,
                sources: List<Int>,
                gameType: String,
                swooSharedVM: SignalViewModel,
                callback: SignalReceiver?,
                signalConfig: SignalConfig = SignalConfig()
        ) = SignalManager(lifecycleOwner, gameId, sources, gameType, swooSharedVM, callback, signalConfig)
    }
}
