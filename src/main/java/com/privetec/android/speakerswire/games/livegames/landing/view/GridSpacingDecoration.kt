/*
 * Pads every item by the spacing on all sides and doubles one outer side by position parity: with
 * spacing 8, even positions get 16 left and 8 right, and odd positions get 8 left and 16 right.
 */
package com.privetec.android.speakerswire.games.livegames.landing.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = spacing
        outRect.left = spacing
        outRect.right = spacing
        outRect.bottom = spacing
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.left = spacing * 2
        } else {
            outRect.right = spacing * 2
        }
    }

}
