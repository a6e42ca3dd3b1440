/*
 * Shows or hides a tap-to-retry layout looked up once in the given view; if that layout is absent,
 * both calls do nothing.
 */
package com.privetec.android.speakerswire.util

import android.view.View
import android.widget.RelativeLayout
import com.privetec.android.speakerswire.R

class RetryView(mainView: View) {
    private val retryLayout: RelativeLayout?= mainView.findViewById(R.id.tap_to_retry_rlay)

    fun show() {
        retryLayout?.visibility = View.VISIBLE
    }

    fun hide() {
        retryLayout?.visibility = View.GONE
    }

}
