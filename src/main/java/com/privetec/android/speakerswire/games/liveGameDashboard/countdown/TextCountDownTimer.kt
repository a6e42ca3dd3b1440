/*
 * Runs a countdown that rewrites a label each second, replacing both time placeholders with the
 * formatted remaining milliseconds, then clears the label and calls the finish callback. The label
 * is held weakly so the timer does not keep a discarded view alive. If the view has been
 * collected, ticks do nothing and onFinished is skipped.
 */
package com.privetec.android.speakerswire.games.liveGameDashboard.countdown

import android.os.CountDownTimer
import android.widget.TextView
import com.privetec.android.speakerswire.util.formatDuration
import java.lang.ref.WeakReference

class TextCountDownTimer(
    textView: TextView,
    countDown: Long,
    interval: Long = 1000L,
    private val text: String,
    private val onFinished: (() -> Unit)?
) : CountDownTimer(countDown, interval) {

    private val textViewRef = WeakReference<TextView>(textView)

    override fun onFinish() {
        textViewRef.get()?.let { label ->
            label.text = ""
            onFinished?.invoke()
        }

    }

    override fun onTick(millisUntilFinished: Long) {
        textViewRef.get()?.let { label ->
            val formattedTime = formatDuration(millisUntilFinished)
            label.text = text
                .replace("\${time_left_to_start}", formattedTime)
                .replace("\${time_left_to_end}", formattedTime)
        }
    }

}
