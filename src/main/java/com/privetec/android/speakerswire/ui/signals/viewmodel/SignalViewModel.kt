/*
 * Keeps signals per game, keyed by signal id, plus a contest list for screens that share this
 * model. addSignal stores a wrapper under its signalId, replacing any earlier entry with the same
 * id. hasSignal answers false when the game is unknown. removeGame drops a game's signals under a
 * lock that no other method takes.
 */
package com.privetec.android.speakerswire.ui.signals.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.privetec.android.speakerswire.games.liveGameDashboard.uimodel.ContestUIModel
import com.privetec.android.speakerswire.models.game.SignalWrapper
import com.privetec.android.speakerswire.util.firstNonNull
import com.privetec.android.speakerswire.util.orFalse
import java.util.concurrent.ConcurrentHashMap

class SignalViewModel: ViewModel() {

    private val loading = MutableLiveData<Boolean>()
    /**
     * The outer map is concurrent, but each inner per-game map is a plain HashMap.
     */
    private var gameIdVsSignals: ConcurrentHashMap<String, HashMap<String, SignalWrapper>> = ConcurrentHashMap()
    private val lock = Any()
    private var contests = ArrayList<ContestUIModel>()

    fun getContests() = contests
    /**
     * The list is refilled in place, so a reference obtained earlier from getContests sees the new
     * contents.
     */
    fun setContests(list: ArrayList<ContestUIModel>){
        contests.clear()
        contests.addAll(list)
    }

    fun clearContests() {
        contests.clear()
    }

    init {
        // postValue is asynchronous, so the false value reaches loading on the main thread later.
        loading.postValue(false)
    }

    fun addSignal(gameId: String, signalWrapper: SignalWrapper) {
        val signals = gameIdVsSignals[gameId].firstNonNull(HashMap())
        signals[signalWrapper.data.signalId] = signalWrapper
        // Putting the map back registers a newly created one; for an existing game it re-stores
        // the same map.
        gameIdVsSignals[gameId] = signals
    }

    fun hasSignal(gameId: String, signalId: String): Boolean {
        val signals = gameIdVsSignals[gameId]
        return signals?.containsKey(signalId).orFalse()
    }

    fun removeGame(gameId: String) {
        synchronized(lock) {
            gameIdVsSignals.remove(gameId)
        }
    }


}
