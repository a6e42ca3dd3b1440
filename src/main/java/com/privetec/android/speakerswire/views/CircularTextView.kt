package com.privetec.android.speakerswire.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class CircularTextView : AppCompatTextView {


    internal var solidColor: Int = 0

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    // Keeps the view square by using the measured width for both sides
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {


        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height from super is discarded, so a height limit from the parent does not shrink
        // the square.
        var size = measuredWidth

        setMeasuredDimension(size, size)
    }

}
