/*
 * Runs a paced sequence of steps on its own thread and reports each step to a weakly held
 * ProgressListener. Each pass of run reports the current count, waits elapsedSeconds and signals
 * sleep begin. It then waits delaySeconds, signals sleep end, advances the count and waits out the
 * rest of totalSeconds, and onFinished follows the loop. Builder collects the settings, and build
 * returns a thread with running already true, which the caller still has to start. cancel stops it
 * and drops the listener.
 */
package com.privetec.android.speakerswire.games.candyrush

import com.c.a.a_2
import com.privetec.android.speakerswire.util.Logger
import com.privetec.android.speakerswire.util.toIntOrZero
import com.privetec.android.speakerswire.util.toLongOrZero
import java.lang.ref.WeakReference

class CountdownThread(
    private var delaySeconds: Long?,
    private val totalSeconds: Long?,
    private val maxCount: Int?,
    @Volatile private var count: Int?,
    private var elapsedSeconds: Long?,
    private var listener: WeakReference<ProgressListener>?,
    @Volatile private var running: Boolean) : Thread() {

    override fun run() {
        while (running && count.toIntOrZero() < maxCount.toIntOrZero()) {
            try {
                listener?.get()?.onTimeRemaining(count.toIntOrZero())
                // elapsedSeconds is never updated, so the same offset is waited on every pass.
                sleep(elapsedSeconds.toLongOrZero() * 1000)
                listener?.get()?.onSleepBegin(count.toIntOrZero())
                a_2.b(javaClass.simpleName, "run sequence $running callback hashcode ${listener?.hashCode()}")
                a_2.b(javaClass.simpleName, "sleeping for ${delaySeconds.toLongOrZero() * 1000} ${Thread.currentThread().name} state : $state callback hashcode ${listener?.hashCode()}")
                sleep(1000 * delaySeconds.toLongOrZero())
                listener?.get()?.onSleepEnd(count.toIntOrZero())
                count = count.toIntOrZero() + 1
                // Together with the first wait this makes a pass last totalSeconds plus
                // delaySeconds: with total 5, elapsed 2 and delay 1 it waits 2, 1 and 3 seconds,
                // and on the last pass remainingSleep gives 0.
                sleep(remainingSleep() * 1000)
            } catch (e: Exception) {
                // An interrupt from cancel lands here as an InterruptedException, is logged, and
                // the loop then rechecks running.
                Logger.logError(e)
            }
        }
        // Skipped when cancel has already cleared the listener or the referent was collected.
        listener?.get()?.onFinished()
    }

    private fun remainingSleep(): Long {
        if(count.toIntOrZero() >= maxCount.toIntOrZero()){
            return 0L
        }
        val remainingSleep = totalSeconds.toLongOrZero() - elapsedSeconds.toLongOrZero()
        a_2.b(javaClass.simpleName, "sleeping for $remainingSleep ${Thread.currentThread().name} state : $state")
        return remainingSleep
    }

    fun cancel() {
        if (state == State.WAITING || state == State.TIMED_WAITING) {
            a_2.b(javaClass.simpleName, "interrupting thread")
            try {
                interrupt()
            } catch (ignored: Exception) {
            }
        }
        listener = null
        running = false
    }

    class Builder {
        private var delay: Long? = null
        private var total: Long? = null
        private var maxCount: Int? = null
        private var startCount: Int? = null
        private var listener: WeakReference<ProgressListener>? = null
        private var elapsed: Long? = null

        fun setDelay(delay: Long): Builder {
            this.delay = delay
            return this
        }

        fun setStartCount(startCount: Int): Builder {
            this.startCount = startCount
            return this
        }

        fun setMaxCount(maxCount: Int): Builder {
            this.maxCount = maxCount
            return this
        }

        fun setTotal(total: Long): Builder {
            this.total = total
            return this
        }

        fun setListener(listener: WeakReference<ProgressListener>?): Builder {
            this.listener = listener
            return this
        }

        fun setElapsed(elapsed: Long): Builder {
            this.elapsed = elapsed
            return this
        }

        fun build(): CountdownThread {
            return CountdownThread(delay, total, maxCount, startCount, elapsed, listener, true)
        }
    }
}
