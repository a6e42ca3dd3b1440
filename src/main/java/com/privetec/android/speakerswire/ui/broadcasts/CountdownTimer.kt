package com.privetec.android.speakerswire.ui.broadcasts

import android.os.Handler
import android.os.SystemClock

/**
 * Schedule a countdown until a time in the future, with
 * regular notifications on intervals along the way.
 */
abstract class CountdownTimer
/**
 * @param millisInFuture    The number of millis in the future from the call
 * to [.start] until the countdown is done and [.onFinish]
 * is called.
 * @param countDownInterval The interval along the way to receive
 * [.onTick] callbacks.
 */
(
		private val millisInFuture: Long,
		/**
		 * The interval in millis that the user receives callbacks
		 */
		private val countdownInterval: Long) {

	private var stopTimeMillis: Long = 0

	/**
	 * boolean representing if the timer was cancelled
	 */
	private var cancelled = false

	/**
	 * boolean representing if the timer was completed
	 */
	private var finished = false

	/**
	 * Cancel the countdown.
	 */
	fun cancel() {
		handler.removeMessages(MSG)
		cancelled = true
	}


	/**
	 * Start the countdown.
	 */
	@Synchronized
	fun start(): CountdownTimer {
		// A non-positive duration finishes at once, with nothing scheduled and the cancelled and
		// finished flags left as they were.
		if (millisInFuture <= 0) {
			onFinish()
			return this
		}
		// elapsedRealtime counts from boot and ignores wall-clock changes, so the deadline does
		// not move if the clock is set.
		stopTimeMillis = SystemClock.elapsedRealtime() + millisInFuture
		handler.sendMessage(handler.obtainMessage(MSG))
		cancelled = false
		finished = false
		return this
	}


	/**
	 * Callback fired on regular interval.
	 * @param millisUntilFinished The amount of time until finished.
	 */
	abstract fun onTick(millisUntilFinished: Long)

	/**
	 * Callback fired when the time is up.
	 */
	abstract fun onFinish()


	// Handler() binds to the Looper of the thread that constructs the timer, and all callbacks run
	// there.
	private val handler = object : Handler() {

		override fun handleMessage(msg: android.os.Message) {

			synchronized<Unit>(this@CountdownTimer) {
				if (finished) {
					return
				}

				val millisLeft = stopTimeMillis - SystemClock.elapsedRealtime()

				if (millisLeft <= 0) {
					onFinish()
				} else if (millisLeft < countdownInterval) {
					// no tick, just delay until done
					sendMessageDelayed(obtainMessage(MSG), millisLeft)
				} else {
					val lastTickStart = SystemClock.elapsedRealtime()
					onTick(millisLeft)

					// take into account user's onTick taking time to execute
					var delay = lastTickStart + countdownInterval - SystemClock.elapsedRealtime()

					// special case: user's onTick took more than interval to
					// complete, skip to next interval
					while (delay < 0) delay += countdownInterval

					// Checked after onTick, so a cancel() made inside onTick stops any further
					// ticks.
					if (!cancelled) {
						sendMessageDelayed(obtainMessage(MSG), delay)
					}
				}
			}
		}
	}

	companion object {
		private val MSG = 1
	}
}
