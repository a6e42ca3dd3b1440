/*
 * Grid layout manager that sizes each item so that all lines of the grid fit inside the
 * RecyclerView, with scrolling turned off in both directions.
 */
package com.privetec.android.speakerswire.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil

class SpanningGridLayoutManager : GridLayoutManager{
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int): super(context,attrs,defStyleAttr,defStyleRes)

    private fun getContentWidth() : Int{
        return width - paddingRight - paddingLeft
    }

    private fun getContentHeight(): Int{
        return height - paddingBottom - paddingTop
    }

    override fun generateDefaultLayoutParams() : RecyclerView.LayoutParams{
        // All three layout params factories end in applySpanSize, so each child gets the computed
        // size however its params are created.
        return super.generateDefaultLayoutParams().apply { applySpanSize(this) }
    }

    override fun generateLayoutParams(context: Context?, attrs: AttributeSet?) : RecyclerView.LayoutParams {
        return super.generateLayoutParams(context, attrs).apply { applySpanSize(this) }
    }

    override fun generateLayoutParams(params: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        return super.generateLayoutParams(params).apply { applySpanSize(this) }
    }

    private fun applySpanSize(layoutParams: RecyclerView.LayoutParams) : RecyclerView.LayoutParams{
        if(orientation == HORIZONTAL)
            // The number of lines along the layout axis is ceil(itemCount / spanCount): 900 px of
            // content, 7 items and 3 spans give ceil(7/3) = 3 lines of 300 px. Only the size along
            // that axis is set; the span axis is left to the grid.
            layoutParams.width = Math.round(getContentWidth().toDouble().div(ceil(itemCount.toDouble().div(spanCount.toDouble())))).toInt()
        else if(orientation == VERTICAL)
            layoutParams.height = Math.round(getContentHeight().toDouble().div(ceil(itemCount.toDouble().div(spanCount.toDouble())))).toInt()
        return layoutParams
    }

    override fun canScrollHorizontally() = false
    override fun canScrollVertically() = false

}
