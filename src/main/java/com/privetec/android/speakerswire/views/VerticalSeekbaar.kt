package com.privetec.android.speakerswire.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar

/**
 * A SeekBar laid out and drawn bottom to top: the track is rotated by -90 degrees, so the
 * minimum sits at the bottom and the maximum at the top.
 */
class VerticalSeekbaar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SeekBar(context, attrs) {

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(h, w, oldh, oldw)
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.rotate(-90f)
        canvas.translate(-height.toFloat(), 0f)
        super.onDraw(canvas)
    }

    // A touch at the bottom gives 0 and one at the top gives max
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val usable = height - paddingTop - paddingBottom
                if (usable > 0) {
                    val fraction = (height - paddingBottom - event.y) / usable
                    progress = (fraction.coerceIn(0f, 1f) * max).toInt()
                    onSizeChanged(width, height, 0, 0)
                }
            }
        }
        return true
    }
}
