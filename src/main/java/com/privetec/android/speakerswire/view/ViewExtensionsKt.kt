/*
 * Provides top-level helpers that act on a view passed as the first argument: image loading,
 * fading visibility, horizontal padding, backgrounds chosen by state, and formatted or cleared
 * text. Image loading goes through BitmapUtil or GlideUtil. loadImageWithGlide logs any exception
 * instead of passing it on. fadeVisibility stops any running animation and passes durations from
 * resources to animateVisibility. animateVisibility leaves the view either fully opaque and
 * visible or GONE once the animation ends.
 */
@file:JvmName("ViewExtensionsKt")

package com.privetec.android.speakerswire.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.app.GlideUtil
import com.privetec.android.speakerswire.util.BitmapUtil
import com.privetec.android.speakerswire.util.Logger
import com.privetec.android.speakerswire.util.Utility
import com.privetec.android.speakerswire.util.getColoredDrawable
import com.privetec.android.speakerswire.util.toIntOrZero
import kotlin.math.roundToInt

fun setOnKeyListener(view: EditText, pOnKeyListener: View.OnKeyListener) {
    view.setOnKeyListener(pOnKeyListener)
}

/**
 * A null url loads nothing. A null imageSize is not equal to 0, so it also takes the first branch.
 */
fun loadImage(imageView: ImageView, url: String?, errorPlaceHolder: Drawable?, imageSize: Int?) {
    url?.let {
        if (imageSize != 0) {
            // The error placeholder used when none is given is a coloured drawable here, but a
            // plain drawable in the other branch.
            BitmapUtil.loadImageWithErrorPlaceholder(imageView, url, errorPlaceHolder ?: imageView.context.getColoredDrawable(R.drawable.placeholder_profile), imageSize.toIntOrZero())
        } else {
            BitmapUtil.loadImageWithPlaceholder(
                imageView,
                url,
                errorPlaceHolder ?: ContextCompat.getDrawable(
                    imageView.context,
                    R.drawable.placeholder_profile
                )
            )
        }
    }
}

fun loadImageWithGlide(view: ImageView, imageUrl: String?, placeholderId: Drawable?) {
    try {
        GlideUtil.with(view.context)
            .loadString(imageUrl)
            .override(Utility.getScreenWidth(view.context), Utility.getScreenWidth(view.context) * 4 / 3)
            .optionalCenterCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(placeholderId)
            .onlyRetrieveFromCache(false)
            .fallbackId(15000)
            .priority(Priority.IMMEDIATE)
            .into(view)
    } catch (exception: Exception) {
        Logger.logError(exception)
    }

}

fun setElevationCompat(view: View, amount: Float) = ViewCompat.setElevation(view, amount)

fun fadeVisibility(view: View, visibility: Boolean) {
    // Cancelling first stops any earlier fade, so only this call's animation drives the view.
    view.animate().cancel()
    animateVisibility(
        view,
        visibility,
        view.resources.getInteger(R.integer.fade_in_animation_duration).toLong(),
        view.resources.getInteger(R.integer.fade_out_animation_duration).toLong()
    )
}

fun animateVisibility(view: View, visibility: Boolean, inDuration: Long, outDuration: Long) {
    if (visibility) {
        view.visibility = View.VISIBLE
        // The view is made visible but fully transparent, so the fade starts from alpha 0.
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(inDuration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Sets alpha to exactly 1 once the fade-in ends.
                    view.alpha = 1f
                }
            })
    } else {
        // The fade-out starts from the current alpha, and the view is set to GONE only at the end,
        // so it keeps its layout space while fading.
        view.animate().alpha(0f).setDuration(outDuration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.GONE
                }
            })
    }
}

fun setPaddingDp(view: View, padding: Int) {
    // The padding is given in dp and converted to pixels. Only the left and right sides change,
    // and top and bottom keep their values.
    val dp = Utility.dpToPx(padding)
    view.setPadding(dp, view.paddingTop, dp, view.paddingBottom)
}

fun View.setVisibleOrInvisible(show: Boolean) {
    // INVISIBLE keeps the view's layout space, unlike the GONE used by animateVisibility.
    this.visibility = if (show) View.VISIBLE else View.INVISIBLE
}

fun setCellBackground(view: ImageView, cellState: String) {
    // Matching is exact and case-sensitive, and any other state leaves the current background
    // unchanged.
    when (cellState) {
        "SELECTED" -> view.setBackgroundResource(R.drawable.bg_number_selected)
        "CLAIMED" -> view.setBackgroundResource(R.drawable.bg_number_claimed)
        "LIFECONSUMED" -> view.background = ContextCompat.getDrawable(view.context, R.drawable.bg_number_life_consumed)
    }
}

// Clears the text unless it is already empty
fun clearTextIfEmpty(view: TextView, limit: Int) {
    if (view.text.isEmpty()) return
    view.text = ""
}

fun setImageResourceByName(view: ImageView, drawableRes: String) {
    // Finds the drawable id by name in the app's own package at runtime, and getIdentifier returns
    // 0 when no drawable has that name.
    view.setImageResource(view.context.resources.getIdentifier(drawableRes, "drawable", view.context.packageName))
}

fun setPointsText(view: TextView, points: Double) {
    // The points are rounded to the nearest whole number, with halves rounded up (12.5 becomes 13
    // and 12.4 becomes 12), before being formatted into the string resource.
    view.text = String.format(view.context.getString(R.string.points_full_form), points.roundToInt())
}
