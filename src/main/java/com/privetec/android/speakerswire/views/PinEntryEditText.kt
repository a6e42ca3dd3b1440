/*
 * Draws one underline per PIN slot inside an EditText and centres each typed character above its
 * slot. init converts dp values to pixels, takes the slot count from maxLength and removes the
 * default background. onDraw recomputes slot widths from the current width on every pass and calls
 * updateLineColor before each line, because all lines share one paint. Taps move the cursor to the
 * end before reaching the caller's listener, and the text selection action mode is blocked.
 */
package com.privetec.android.speakerswire.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.privetec.android.speakerswire.R

@SuppressLint("AppCompatCustomView")
class PinEntryEditText(context: Context, attrs: AttributeSet) : EditText(context,attrs) {

    private var spacing = 24f
    private var charWidth = 0f
    private var numChars = 4f
    private var lineWidth = 1f // 1dp by default
    private var focusedLineWidth = 2f // 2dp by default
    private var maxLength = 4

    private var clickListener: View.OnClickListener? = null

    private var linePaint: Paint? = null

    private var textOffset = 8f

    init {

        val density = context.resources.displayMetrics.density
        lineWidth *= density
        focusedLineWidth *= density
        // Copies the text paint so line strokes start from its settings without changing the paint
        // used for the characters.
        linePaint = Paint(paint)
        linePaint?.strokeWidth = lineWidth

        if (!isInEditMode){
            val outValue = TypedValue()
            context.theme.resolveAttribute(R.attr.colorControlActivated, outValue, true)

        }
        // Removes the view's default background drawable, leaving only the lines drawn in onDraw.
        setBackgroundResource(0)
        spacing *= density
        textOffset *= density
        // Reads maxLength from the standard android namespace and falls back to 4 slots when it is
        // absent; the same value becomes numChars.
        maxLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 4)
        numChars = maxLength.toFloat()
        // Disable the action mode
        super.setCustomSelectionActionModeCallback(SelectionCallback())
        // super is used because the override below only stores the caller's listener; this
        // internal listener always runs first and then forwards to it.
        super.setOnClickListener { v ->
            // When tapped, move cursor to end of text.
            setSelection(text.length)
            clickListener?.onClick(v)
        }
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        clickListener = listener
    }

    /**
     * Throws for any caller so the blocking SelectionCallback set in init cannot be replaced.
     */
    override fun setCustomSelectionActionModeCallback(actionModeCallback: ActionMode.Callback) {
        throw RuntimeException("setCustomSelectionActionModeCallback() not supported.")
    }

    internal class SelectionCallback : ActionMode.Callback {
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return false
        }

        /**
         * Returning false makes Android cancel the action mode, so no selection toolbar appears.
         */
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode) {}

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }
    }

    override fun onDraw(canvas: Canvas) {
        val availableWidth = width - paddingRight - paddingLeft
        // Negative spacing makes gaps as wide as slots, so n slots and n-1 gaps share the width:
        // 700 px and 4 chars give 100 px each. Otherwise the fixed gaps are removed first: 400 px,
        // 48 px spacing (24 dp at density 2) and 4 chars give (400 - 144) / 4 = 64 px.
        if (spacing < 0) {
            charWidth = availableWidth / (numChars * 2 - 1)
        } else {
            charWidth = (availableWidth - spacing * (numChars - 1)) / numChars
        }

        var startX = paddingLeft
        val bottom = height - paddingBottom

        // Text Width
        val textLength = text.length
        val textWidths = FloatArray(textLength)
        // Per-character widths let each glyph be centred over its slot instead of left-aligned.
        paint.getTextWidths(this.text, 0, textLength, textWidths)

        // Only numChars slots are drawn, so any characters past that index are not shown.
        for (i in 0 until numChars.toInt()) {
            updateLineColor(i == textLength)
            canvas.drawLine(
                startX.toFloat(),
                bottom.toFloat(),
                startX + charWidth,
                bottom.toFloat(),
                linePaint!!
            )
            // Character i is drawn textOffset above the line, with its centre at the slot's
            // middle.
            if (text.length > i) {
                val middle = startX + charWidth / 2
                canvas.drawText(
                    text,
                    i,
                    i + 1,
                    middle - textWidths[i] / 2,
                    bottom - textOffset,
                    paint
                )
            }

            // startX is an Int, so each advance is truncated to whole pixels.
            if (spacing < 0) {
                startX += (charWidth * 2).toInt()
            } else {
                startX += (charWidth + spacing).toInt()
            }
        }
    }

    /**
     * When focused, all lines are thicker and the next-to-fill slot gets text_color_3. Unfocused,
     * every line is thin text_color_1. linePaint is shared, so both values are reset for every slot.
     */
    private fun updateLineColor(atEnd: Boolean) {
        if (isFocused) {
            linePaint?.strokeWidth = focusedLineWidth
            linePaint?.color = ContextCompat.getColor(context, R.color.text_color_1)
            if (atEnd) {
                linePaint?.color = ContextCompat.getColor(context, R.color.text_color_3)
            }
        } else {
            linePaint?.strokeWidth = lineWidth
            linePaint?.color = ContextCompat.getColor(context, R.color.text_color_1)
        }
    }

    companion object
}
