package com.privetec.android.speakerswire.games.cardgame.teenpatti.activity

import android.os.Handler
import android.os.Looper
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.games.cardgame.teenpatti.view.CardWorkerThread
import com.privetec.android.speakerswire.models.teenpatti.HostCardDefinition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object RepositoryProvider {
    fun create(): CardWorkerThread {
        return CardWorkerThread()
    }
}

object MainHandlerProvider {
    fun createMainHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }
}


class SetHostCardsCoroutine(private val activity: TeenPattiActivity) {

    suspend fun invoke() {
        activity.onMessage("setHostCards")
        // A null fetch ends here. Nothing is reset, drawn or tracked, including user card
        // analytics.
        val hostCards = getTeenPattiVmOf(activity).fetchHostCards() ?: return
        // Reset flipping before the new cards are posted, so the reveal does not carry on from the
        // previous flip state.
        getHostCardFlippingOf(activity).reset()
        getCardWorkerOf(activity).post(PostHostCardsTask(activity, hostCards))
        hostCards.hostCards?.let { hostCard ->
            Analytics.TeenPatti.trackHostCardFlipped(activity.onNext(), hostCard)
            // Fewer cards than totalHostCards means another sub-round follows. With a total of 3
            // and 2 shown, the next sub-round starts after resultDelay; at 3 of 3 the round ends
            // instead.
            if (hostCard.size != getTeenPattiVmOf(activity).gameData.totalHostCards) {
                getCardWorkerOf(activity).postDelayed(
                    DelayedUpdateRunnable(activity, hostCards),
                    getTeenPattiVmOf(activity).gameData.resultDelay
                )
            } else {
                // All host cards are shown: close the fold dialog on the main thread before ending the round
                withContext(Dispatchers.Main) {
                    DismissDialogCoroutine(activity).invoke()
                }
                // The round ends after the same resultDelay, once the fold dialog has been
                // dismissed.
                getCardWorkerOf(activity).postDelayed(
                    ApplyHostCardsRunnable(activity, hostCards),
                    getTeenPattiVmOf(activity).gameData.resultDelay
                )
            }
        }
        // User card analytics run even when hostCards.hostCards is null.
        hostCards.userCards?.let { Analytics.TeenPatti.trackUserCardFlipped(activity.onNext(), it) }
    }

    private class PostHostCardsTask(
        private val activity: TeenPattiActivity,
        private val hostCards: HostCardDefinition,
    ) : Runnable {
        override fun run() {
            getCardWorkerHandlerOf(activity).post {
                getBinding(activity).hostCardsView.showCards(
                    hostCards,
                    getTeenPattiVmOf(activity).gameData.cardRevealDelay
                )
            }
        }
    }

    private class DelayedUpdateRunnable(
        private val activity: TeenPattiActivity,
        private val hostCards: HostCardDefinition
    ) : Runnable {
        override fun run() {
            getCardWorkerHandlerOf(activity).post {
                startSubRoundOf(activity)
            }
        }
    }

    private class ApplyHostCardsRunnable(
        private val activity: TeenPattiActivity,
        private val hostCards: HostCardDefinition
    ) : Runnable {
        override fun run() {
            activity.endRoundOf(hostCards.isWinner)
        }
    }

    private class DismissDialogCoroutine(private val activity: TeenPattiActivity) {
        fun invoke() {
            // dismiss() is called only while the fold dialog is added; otherwise nothing happens.
            if (getFoldDialogOf(activity).isAdded) {
                getFoldDialogOf(activity).dismiss()
            }
        }
    }
}
