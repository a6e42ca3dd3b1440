/*
 * A click listener that runs onDebouncedClick only when at least 300 ms have passed since the
 * previous click; every click, including a suppressed one, restarts that window.
 */
package com.privetec.android.speakerswire.util

import android.os.SystemClock
import android.view.View

abstract class DebouncedClickListener : View.OnClickListener {
    private var lastClickTime: Long = 0
    private var debounceIntervalMs = 300L

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime >= debounceIntervalMs) {
          onDebouncedClick()
        }
        lastClickTime = SystemClock.elapsedRealtime()
    }

    abstract fun onDebouncedClick()
}
