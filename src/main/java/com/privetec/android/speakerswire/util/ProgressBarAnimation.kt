/*
 * Animates a progress bar from one value to another, setting its progress on every animation
 * frame.
 */
package com.privetec.android.speakerswire.util

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

class ProgressBarAnimation(private val progressBar: ProgressBar, private val from: Float, private val to: Float)
    : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        super.applyTransformation(interpolatedTime, t)
        // Linear blend, e.g. from 20 to 80 at time 0.5 gives 50; toInt drops any fraction.
        val value = from + (to - from) * interpolatedTime
        progressBar.progress = value.toInt()
    }

}
