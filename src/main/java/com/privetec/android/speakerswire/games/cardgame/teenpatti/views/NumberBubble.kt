/*
 * Draws a teardrop-shaped speech bubble around a short text, and clears that text on a timer. At
 * construction, attributes set the radius, the text size and both colours. showText or
 * setProgressText store new text and invalidate the view. onDraw then builds the bubble path,
 * draws the text in the round part, calls fadeIn and posts a task that empties the text. The view
 * is a square three radii wide: the circle fills the top two radii and the tail points down into
 * the last one. With empty text onDraw draws nothing, so clearing the text is what makes the
 * bubble vanish.
 */
package com.privetec.android.speakerswire.games.cardgame.teenpatti.views

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.util.fadeIn
import kotlin.math.sqrt

class NumberBubble(context: Context?, attributeSet: AttributeSet?) : View(context, attributeSet) {
    private var radius = 0
    private var textSize = 0f
    private lateinit var bubblePaint: Paint
    private lateinit var bubblePath: Path
    private lateinit var bubbleRect: RectF
    private lateinit var textBounds: Rect
    private var text: String = ""
    private var textColor = (-1)
    private var bubbleColor = Color.RED

    private fun readAttributes(attributeSet: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.NumberBubble)
        // Radius and text size fall back to 18 px, and the radius is truncated to whole pixels.
        // Both colours fall back to -1, so the Color.RED initializer is always overwritten here,
        // because this runs from init after the property initializers.
        radius = typedArray.getDimension(1, 18.0f).toInt()
        textSize = typedArray.getDimension(4, 18.0f)
        bubbleColor = typedArray.getColor(0, -1)
        textColor = typedArray.getColor(3, -1)
        val attrText = typedArray.getString(2)
        if (attrText != null) {
            text = attrText
        }
        // The paint, path and rects are lateinit, so onMeasure and onDraw rely on init having run
        // this first.
        bubblePaint = Paint()
        bubblePaint.isAntiAlias = true
        bubblePaint.textAlign = Paint.Align.CENTER
        bubblePath = Path()
        bubbleRect = RectF()
        textBounds = Rect()
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Ignores the parent's measure specs. For example, radius 18 always gives 54 x 54 px.
        setMeasuredDimension(radius * 3, radius * 3)
        // The circle's box is two radii square, centred horizontally at the top. With radius 18 it
        // spans x 9..45 and y 0..36.
        val left = measuredWidth / 2.0f - radius
        val right = measuredWidth / 2.0f + radius
        bubbleRect[left.toFloat(), 0f, right.toFloat()] = (radius * 2).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Without the reset, each draw would add another bubble outline onto the path.
        bubblePath.reset()
        if (!TextUtils.isEmpty(text)) {
            val cx = measuredWidth / 2.0f
            // The tail tip sits a third of a radius above the bottom edge. With radius 18 and
            // height 54, cy is 48.
            val cy = measuredHeight - radius / 3.0f
            // Move to the bottom middle of the bubble
            bubblePath.moveTo(cx, cy)
            // This is the point at 150° on the circle centred at (cx, radius): (cx - 0.866r,
            // 1.5r). The tail curve therefore ends exactly where the arc starts. With radius 18:
            // about (11.4, 27).
            val leftCurveX = (measuredWidth / 2.0 - sqrt(3.0) / 2.0 * radius).toFloat()
            val leftCurveY = radius * 1.5f
            // The control point, 2 dp up and to the left of the end point, bows the tail's left
            // edge outward.
            bubblePath.quadTo(
                leftCurveX - dpToPx(2),
                leftCurveY - dpToPx(2),
                leftCurveX,
                leftCurveY
            )
            // Add the arc to the bubble
            bubblePath.arcTo(bubbleRect, 150f, 240f)
            // An arc from 150° sweeping 240° ends at 30°, which is (cx + 0.866r, 1.5r). These
            // values match that end point, so the right curve continues from the arc back to the
            // tip.
            val rightCurveX = (measuredWidth / 2.0 + sqrt(3.0) / 2.0 * radius).toFloat()
            val rightCurveY = radius * 1.5f
            bubblePath.quadTo(
                rightCurveX + dpToPx(2),
                rightCurveY - dpToPx(2),
                cx,
                cy
            )
            bubblePath.close()
            bubblePaint.color = bubbleColor
            canvas.drawPath(bubblePath, bubblePaint)
            // The same paint was just used to fill the bubble, so the text settings must be
            // applied after the fill.
            bubblePaint.typeface = Typeface.DEFAULT_BOLD
            bubblePaint.textSize = textSize
            bubblePaint.color = textColor
            bubblePaint.getTextBounds(text, 0, text.length, textBounds)
            val metrics = bubblePaint.fontMetrics
            // Places the baseline so the text is vertically centred on the circle's centre at y =
            // radius. For example, ascent -14 and descent 4 give radius + 9 - 4 = radius + 5.
            val textYPos = radius + (metrics.descent - metrics.ascent) / 2f - metrics.descent
            val textXPos = measuredWidth / 2.0f
            canvas.drawText(text, textXPos, textYPos, bubblePaint)
            fadeIn(2000L)
            // Five seconds later the text is emptied, and invalidate makes the next onDraw draw
            // nothing.
            postDelayed({
                text = ""
                invalidate()
            }, 5000L)
        }
    }

    /**
     * Does nothing on null or unchanged text. Unlike showText, it leaves visibility and colour as
     * they are.
     */
    internal fun setProgressText(progressText: String?) {
        if (progressText == null || this.text == progressText) {
            return
        }
        this.text = progressText
        invalidate()
    }

    init {
        readAttributes(attributeSet)
    }

    /**
     * Does nothing on null or unchanged text. Otherwise it makes the view visible and replaces the
     * attribute colour with colorInt.
     */
    fun showText(progressText: String?, colorInt: Int) {
        if (progressText == null || this.text == progressText) {
            return
        }
        visibility = VISIBLE
        this.text = progressText
        bubbleColor = colorInt
        invalidate()
    }

    /**
     * Uses the system display metrics, not this view's resources, and truncates the result. For
     * example, 2 dp at density 2.625 gives 5.25, which becomes 5 px.
     */
    fun dpToPx(dp: Int): Int {
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
            Resources.getSystem().displayMetrics
        )
        return px.toInt()
    }
}
