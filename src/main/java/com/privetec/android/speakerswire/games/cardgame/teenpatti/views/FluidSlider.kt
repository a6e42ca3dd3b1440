/*
 * Draws a rounded track with start and end labels and a filled circle above the thumb, and turns
 * horizontal touches into a position from 0 to 1. A touch's x is measured inside the padding, then
 * clamped and handed to the listener by the position setter, which also redraws.
 */
package com.privetec.android.speakerswire.games.cardgame.teenpatti.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Horizontal bet slider of the teen patti board: a track with start and end labels and a bubble
 * over the thumb that shows bubbleText. Dragging moves position (0..1) and reports each new
 * position to positionListener, which sets the bubble's text.
 */
class FluidSlider(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var positionListener: ((Float) -> Unit)? = null

    /**
     * Kept within 0..1. Every assignment, including one from code, reaches positionListener.
     */
    var position = 0f
        set(value) {
            // A touch left of the padding gives a negative value, which is stored as 0.
            field = value.coerceIn(0f, 1f)
            // The listener runs on every assignment, even when the clamped value has not changed.
            positionListener?.invoke(field)
            invalidate()
        }

    private var bubble: String? = null
    private var startText = ""
    private var endText = ""
    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 14 * density }

    val bubbleText: String?
        get() = bubble

    fun setBubbleText(text: String) {
        bubble = text
        invalidate()
    }

    fun setStartText(text: String) {
        startText = text
        invalidate()
    }

    fun setEndText(text: String) {
        endText = text
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is 64dp unless the parent's spec forces or caps it.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize((64 * density).toInt(), heightMeasureSpec))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Skipping a view with no width inside its padding avoids dividing by zero or by a
        // negative width.
        if (!isEnabled || width <= paddingLeft + paddingRight) return false
        when (event.actionMasked) {
            // For example, with width 300 and padding 20 on each side, x = 160 gives (160 - 20) /
            // 260 ≈ 0.54. Any other action returns true only for ACTION_UP.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE ->
                position = (event.x - paddingLeft) / (width - paddingLeft - paddingRight)
            else -> return event.actionMasked == MotionEvent.ACTION_UP
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        // At the default 64dp height the track centre is at 44.8dp. The circle's centre sits 28dp
        // higher, at 16.8dp, and with its 16.8dp radius its top touches the view's top edge.
        val trackY = height * 0.7f
        val thumbX = left + (right - left) * position
        val radius = 14 * density
        paint.color = Color.DKGRAY
        canvas.drawRoundRect(left, trackY - radius, right, trackY + radius, radius, radius, paint)
        paint.color = Color.WHITE
        paint.textAlign = Paint.Align.LEFT
        // A third of the text size, added to the baseline, roughly centres the text on the track;
        // the labels are inset by one radius from the rounded ends.
        canvas.drawText(startText, left + radius, trackY + paint.textSize / 3, paint)
        paint.textAlign = Paint.Align.RIGHT
        canvas.drawText(endText, right - radius, trackY + paint.textSize / 3, paint)
        paint.color = Color.rgb(255, 193, 7)
        canvas.drawCircle(thumbX, trackY - 2 * radius, radius * 1.2f, paint)
        paint.color = Color.BLACK
        paint.textAlign = Paint.Align.CENTER
        canvas.drawText(bubble.orEmpty(), thumbX, trackY - 2 * radius + paint.textSize / 3, paint)
    }
}
