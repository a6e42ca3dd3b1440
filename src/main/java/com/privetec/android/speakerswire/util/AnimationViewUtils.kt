/*
 * Extension helpers that start, stop, show and fade Lottie animation views and plain views.
 * playAnimation resets the repeat count and progress before it loads a resource, so a view reused
 * for another clip does not keep an earlier loop. hide zeroes alpha and disables the view, while
 * hideAnimation sets it INVISIBLE. animateAlpha cancels any running view animation before handing
 * off to animateVisibility.
 */
package com.privetec.android.speakerswire.util

import android.view.View
import androidx.core.view.ViewCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.privetec.android.speakerswire.view.animateVisibility

fun LottieAnimationView.playAnimation(resourceId: Int, repeat: Boolean)
{
    // Reset first because repeatCount is only assigned when repeat is true; without the reset, an
    // earlier INFINITE value would carry over to a non-repeating clip.
    resetAnimation(this)
    if (repeat)
        repeatCount = LottieDrawable.INFINITE
    alpha = 1f
    isEnabled = true
    setAnimation(resourceId)
    visibility = View.VISIBLE
    playAnimation()
}

private fun resetAnimation(view: LottieAnimationView)
{
    view.repeatCount = 0
    view.progress = 0f
    view.clearAnimation()
    view.animate().setListener(null)
}

fun LottieAnimationView.hide()
{
    cancelAnimation()
    alpha = 0f
    isEnabled = false
}

fun LottieAnimationView.clearProgress()
{
    // Capping the maximum progress at 0 before resuming keeps the animation at its start frame.
    setMaxProgress(0f)
    resumeAnimation()
}

fun View.fadeIn(duration: Long)
{
    ViewCompat.animate(this).setDuration(duration).alpha(1f)
}

fun LottieAnimationView.fadeInAnimation()
{
    show()
    fadeIn(1000)
}

fun LottieAnimationView.show()
{
    isEnabled = true
    visibility = View.VISIBLE
    playAnimation()
}

fun LottieAnimationView.hideAnimation()
{
    if (isAnimating)
        cancelAnimation()
    visibility = View.INVISIBLE
}

fun View.animateAlpha(visible: Boolean, duration: Long = 1000, delay: Long = 1000)
{
    // Cancelling first keeps a pending fade from competing with the new one.
    animate().cancel()
    animateVisibility(this, visible, duration, delay)
}
