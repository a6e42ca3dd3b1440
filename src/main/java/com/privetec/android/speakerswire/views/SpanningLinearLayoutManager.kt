/*
 * Linear layout manager that divides the RecyclerView's padded width or height evenly among all
 * items, so every item is visible at once and scrolling is disabled.
 */
package com.privetec.android.speakerswire.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpanningLinearLayoutManager : LinearLayoutManager{
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)

    private fun getContentWidth(): Int {
        return width - paddingRight - paddingLeft
    }

    private fun getContentHeight(): Int {
        return height - paddingBottom - paddingTop
    }

    /**
     * All three params factories pass through applySpanSize, so the size is reapplied whenever
     * params are generated.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return super.generateDefaultLayoutParams().apply { applySpanSize(this) }
    }

    override fun generateLayoutParams(context: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
        return super.generateLayoutParams(context, attrs).apply { applySpanSize(this) }
    }

    override fun generateLayoutParams(params: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        return super.generateLayoutParams(params).apply { applySpanSize(this) }
    }

    private fun applySpanSize(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        if(orientation == HORIZONTAL)
            // Size is the content size divided by itemCount and rounded to the nearest pixel: 1000
            // px and 3 items give 333 px each, leaving 1 px unused. Only the axis matching the
            // orientation is changed.
            layoutParams.width = Math.round(getContentWidth().toDouble().div(itemCount.toDouble())).toInt()
        else if(orientation == VERTICAL)
            layoutParams.height = Math.round(getContentHeight().toDouble().div(itemCount.toDouble())).toInt()
        return layoutParams
    }

    override fun canScrollHorizontally() = false
    override fun canScrollVertically() = false

}
