/*
 * Builds a GradientDrawable background for a text view from rtv XML attributes: corner radii, a
 * stroke, and either a solid fill or a two- or three-colour gradient. All the work happens once,
 * in init during construction. The private fields are written only there, so nothing outside init
 * reads or changes them.
 */
package com.privetec.android.speakerswire.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.appcompat.widget.AppCompatTextView
import com.privetec.android.speakerswire.R
import kotlin.math.roundToInt

class RoundedTextView : AppCompatTextView {

    constructor(context: Context?, attrs: AttributeSet?):super(context, attrs){
        init(attrs)
    }

    private var cornerRadius : Float = 0f
    private var topLeftRadius : Float = 0f
    private var topRightRadius : Float = 0f
    private var bottomRightRadius : Float = 0f
    private var bottomLeftRadius : Float = 0f
    private var strokeWidth : Float = 0f


    private var orientation = 0
    private var backgroundColor: Int = -1
    private var strokeColor:Int = -1
    private var startColor: Int = -1
    private var endColor: Int = -1
    private var centerColor: Int = -1

    private fun init(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedTextView)
        cornerRadius = typedArray.getDimension(R.styleable.RoundedTextView_rtvCornerRadius,0f)
        topLeftRadius = typedArray.getDimension(R.styleable.RoundedTextView_rtvTopLeftRadius,0f)
        topRightRadius = typedArray.getDimension(R.styleable.RoundedTextView_rtvTopRightRadius,0f)
        bottomRightRadius = typedArray.getDimension(R.styleable.RoundedTextView_rtvBottomRightRadius,0f)
        bottomLeftRadius = typedArray.getDimension(R.styleable.RoundedTextView_rtvBottomLeftRadius,0f)
        strokeWidth = typedArray.getDimension(R.styleable.RoundedTextView_rtvStrokeWidth,0f)

        // Transparent doubles as the unset marker, so a colour attribute explicitly set to
        // transparent is treated like a missing one in the checks below.
        val defaultColor = ContextCompat.getColor(context, android.R.color.transparent)
        startColor = typedArray.getColor(R.styleable.RoundedTextView_rtvStartColor, defaultColor)
        endColor = typedArray.getColor(R.styleable.RoundedTextView_rtvEndColor, defaultColor)
        centerColor = typedArray.getColor(R.styleable.RoundedTextView_rtvCenterColor, defaultColor)

        orientation = typedArray.getInteger(R.styleable.RoundedTextView_rtvGradientOrientation, 0)
        backgroundColor = typedArray.getColor(R.styleable.RoundedTextView_rtvSolidColor, defaultColor)
        strokeColor = typedArray.getColor(R.styleable.RoundedTextView_rtvStrokeColor, defaultColor)
        val drawable = background
        // An existing GradientDrawable background is modified in place; any other background is
        // replaced by a new one.
        val gradientDrawable = if(drawable is GradientDrawable) {
            drawable
        }
        else{
            GradientDrawable()
        }
        // A uniform rtvCornerRadius wins over the per-corner values, which are used only when it
        // is zero or negative.
        if(cornerRadius > 0.0){
            gradientDrawable.cornerRadius = cornerRadius
        }
        else if(topLeftRadius > 0.0 || topRightRadius > 0.0 || bottomRightRadius > 0.0 || bottomLeftRadius > 0.0){
            // cornerRadii takes an x and a y radius per corner, ordered top-left, top-right,
            // bottom-right, bottom-left, so each value is repeated to give circular corners.
            gradientDrawable.cornerRadii = floatArrayOf(
                topLeftRadius,
                topLeftRadius,
                topRightRadius,
                topRightRadius,
                bottomRightRadius,
                bottomRightRadius,
                bottomLeftRadius,
                bottomLeftRadius
            )
        }
        // Any set gradient colour switches to gradient mode and rtvSolidColor is ignored; for
        // example, setting only rtvStartColor gives a gradient from it to transparent.
        if(startColor != defaultColor || endColor != defaultColor || centerColor != defaultColor){
            when{
                centerColor != defaultColor -> {
                    gradientDrawable.colors = intArrayOf(startColor, centerColor, endColor)
                    // rtvGradientOrientation is matched by enum ordinal, so it must be 0 to 7 with
                    // TOP_BOTTOM as 0; any other value makes first() throw NoSuchElementException.
                    GradientDrawable.Orientation.values().first {
                        it.ordinal == this.orientation
                    }.let {
                        gradientDrawable.orientation = it
                        gradientDrawable.setStroke(strokeWidth.roundToInt(), strokeColor)
                    }
                }
                else -> {
                    // Without a centre colour the gradient has two stops, start and end.
                    gradientDrawable.colors = intArrayOf(startColor, endColor)
                    GradientDrawable.Orientation.values().first {
                        it.ordinal == this.orientation
                    }.let {
                        gradientDrawable.orientation = it
                        gradientDrawable.setStroke(strokeWidth.roundToInt(), strokeColor)
                    }
                }
            }
        }
        else{
            // Solid mode fills with rtvSolidColor; every branch applies the same stroke colour and
            // the stroke width rounded to whole pixels.
            gradientDrawable.setColor(backgroundColor)
            gradientDrawable.setStroke(strokeWidth.roundToInt(), strokeColor)
        }
        background = gradientDrawable
        typedArray.recycle()
    }

}
