/*
 * Turns bingo network updates and signals into changes to BingoGame's sequence index and state
 * string, and into GameStateListener callbacks. Both handleSequenceUpdate and handleSignal feed
 * dispatchState, which picks a branch by state string. Most branches go through runIfStateChanged,
 * so a repeated state does nothing. A sequence index of -2 marks an ended sequence, and the
 * lifeline methods read and change game.lives and game.role.
 */
package com.privetec.android.speakerswire.games.bingo

import android.text.TextUtils
import com.privetec.android.speakerswire.games.common.GameStateListener
import com.privetec.android.speakerswire.models.bingo.BingoSignal
import com.privetec.android.speakerswire.models.bingo.NetworkCurrSequence
import com.privetec.android.speakerswire.util.Logger
import com.privetec.android.speakerswire.util.firstNonNull
import com.privetec.android.speakerswire.util.toIntOrZero

class BingoController(
        private val gameView: GameStateListener,
        private val game: BingoGame) {

    fun onGridReady() {
        // A sequence counts as complete when the index is -2 or equals fetchedSequenceIndex;
        // either way the index is set to fetchedSequenceIndex, so a -2 marker is replaced.
        if (game.isSequenceComplete()) {
            game.getSequenceIndex().set(game.fetchedSequenceIndex)
        } else if (game.isResumable()) {
            Logger.debugWithTag("BINGOGAME", "onGridLoaded")
            gameView.startSequence()
        }
    }

    fun onStartGame() {
        gameView.onGameStarted()
    }

    fun handleSequenceUpdate(networkCurrSequence: NetworkCurrSequence) {
        Logger.debugWithTag("BINGOGAME", "New Index-${networkCurrSequence.currentIndex.toIntOrZero()}")
        // A missing gameState becomes an empty string, which matches no dispatchState branch, so
        // the update has no effect.
        dispatchState(networkCurrSequence.gameState ?: "",
                networkCurrSequence.currentIndex.toIntOrZero(),
                0)
    }

    fun handleSignal(signal: BingoSignal) {
        // DISPLAY_WINNERS only starts a timer tick, using 30 when no duration is sent; other
        // states go to dispatchState with the signal's send time.
        when (signal.gameState) {
            "DISPLAY_WINNERS" -> gameView.onTimerTick(signal.displayDuration ?: 30L)
            else -> {
                Logger.debugWithTag("BINGOGAME", "handleSignal-${signal.gameState}")
                val data = signal.data
                dispatchState(signal.gameState,
                        data?.currentIndex.toIntOrZero(),
                        signal.sendAt)
            }
        }
    }

    fun incrementSequence() {
        // getSequenceIndex first turns -1 into 0, so from -1 the index becomes 1; from the -2
        // marker it becomes -1.
        game.getSequenceIndex().set(game.getSequenceIndex().get() + 1)
    }

    fun onGameEnd() {
        gameView.onNext()
    }

    fun refreshState() {
        gameView.onError()
    }

    fun pauseGame() {
        dispatchState("PAUSED", game.getSequenceIndex().get())
    }

    /**
     * Needs a positive life count and a userNumber strictly below minimumSequence; with the
     * default of 1, only 0 or less passes. The role is not checked here.
     */
    fun canUseLifeline(userNumber: Int) = (game.lives.value.firstNonNull(-1) > 0
            && userNumber < game.minimumSequence)

    fun useLifeline() {
        // Only a PLAYER can spend a life, and the role change that follows makes a second call do
        // nothing.
        if (game.role == "PLAYER") {
            val lives = game.lives.value.firstNonNull(-1)
            if (lives > 0) {
                game.lives.value = lives - 1
                game.role = "PLAYER_WITH_LIFELINE_USED"
            }
        }
    }

    private fun dispatchState(state: String,
                              sequenceIndex: Int = 0,
                              sendAt: Long = 0) {
        when (state) {
            "GAME_STARTED", "RESUME" -> resumePlay(state, sequenceIndex)
            "BROADCAST_STARTED" -> runIfStateChanged(state) {
                // A broadcast start is ignored while paused, so within this class only
                // GAME_STARTED or RESUME leave PAUSED.
                if (game.state != "PAUSED") {
                    game.updateState(sequenceIndex, state)
                    gameView.onTimerStart(sendAt)
                }
            }
            "PAUSED" -> runIfStateChanged(state) { game.updateState(sequenceIndex, state); refreshState() }
            "SEQUENCE_ENDED" -> endSequence()
            "CLAIM_CARD" -> {
                // CLAIM_CARD leaves the state and index as they are.
                gameView.onRetry()
                gameView.onFinish()
            }
            "ENDED" -> gameView.onGameEnded()
        }
    }

    private fun runIfStateChanged(state: String, callback: () -> Unit) {
        if (!TextUtils.equals(game.state, state)) {
            callback()
        }
    }

    private fun resumePlay(state: String, sequenceIndex: Int) = runIfStateChanged(state) {
        Logger.debugWithTag("BINGOGAME", "resumePlay-$state")
        // The state is updated before onReset, and onRetry comes after both.
        runCallback {
            game.updateState(sequenceIndex.decrementPositionIndex(), state)
        }
        gameView.onRetry()
    }

    private fun endSequence() {
        // Only the index moves to the -2 marker, and the state string is kept. Because this is not
        // guarded, each SEQUENCE_ENDED signal calls onSequenceEnded again.
        game.updateState(-2, game.state)
        gameView.onSequenceEnded()
    }

    private fun runCallback(callback: () -> Unit) {
        callback()
        Logger.debugWithTag("BINGOGAME", "resumePlay")
        gameView.onReset()
    }

    fun isEqual(last: Int, currentIndex: Int): Boolean {
        return last == currentIndex
    }

    interface Callback {
        fun onComplete()
    }

}
