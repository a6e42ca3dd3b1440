/*
 * Sets grid item spacing in a RecyclerView: each item starts with the spacing on all four sides.
 * The item at adapter position 0 then loses its top, left and right spacing, and other items get a
 * doubled outer edge based on position modulo spanCount.
 */
package com.privetec.android.speakerswire.games.p2p

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    private val spacing: Int,
    spanCount: Int
) : RecyclerView.ItemDecoration() {
    private val spanCount : Int

    init {
        this.spanCount = spanCount
    }
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.apply {
            top = spacing
            left = spacing
            right = spacing
            bottom = spacing
        }
        val index = parent.getChildAdapterPosition(view)
        if (index == 0) {
            outRect.apply {
                top = 0
                left = 0
                right = 0
            }
        } else {
            // With spanCount 3, positions 1 and 4 give remainder 1 and get a doubled left edge,
            // positions 3 and 6 give remainder 0 and get a doubled right edge, and position 2
            // keeps plain spacing.
            if (index % spanCount == 1) {
                outRect.apply {
                    left = spacing * 2
                }
            } else if (index % spanCount == 0) {
                outRect.apply {
                    right = spacing * 2
                }
            }
        }

    }
}
