/*
 * Gates all touch handling and horizontal scroll reporting of a ViewPager on one flag. The flag is
 * read once from the layout attribute at construction and can be changed later with
 * setPagingEnabled.
 */
package com.privetec.android.speakerswire.swooperstar.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.privetec.android.speakerswire.R

// ViewPager whose swiping can be switched off through its styled attribute or setPagingEnabled
class ScripViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    private var pagingEnabled: Boolean = true

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {

        // In the layout editor preview the styled attributes are skipped, so paging stays enabled.
        if (isInEditMode) {
            return
        }

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomViewPager, 0, 0)

        try {
            // Defaults to true when the attribute is absent.
            pagingEnabled = typedArray.getBoolean(R.styleable.CustomViewPager_pagingEnabled, true)
        } finally {
            // Recycling in finally releases the TypedArray even if reading it throws.
            typedArray.recycle()
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // When disabled, super is skipped, so the pager never starts a drag and the event is
        // reported as unhandled.
        return pagingEnabled && super.onTouchEvent(event)

    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return pagingEnabled && super.onInterceptTouchEvent(event)
    }

    /**
     * Returns the flag whatever the direction or current page, so with paging enabled it reports
     * scrollable even on the first or last page.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        return pagingEnabled
    }

    fun setPagingEnabled(pagingEnabled: Boolean) {
        this.pagingEnabled = pagingEnabled

    }


}
