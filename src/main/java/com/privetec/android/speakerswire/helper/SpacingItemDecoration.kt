/*
 * Sets only each item's bottom offset, converting spacing from dp to pixels with the view's
 * display metrics. For example, 8 dp at density 2.0 becomes 16 px, and the default of 0 adds no
 * gap.
 */
package com.privetec.android.speakerswire.helper

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing : Float = 0f): RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, view.resources?.displayMetrics).toInt()
    }
}
