/*
 * Adds horizontal gaps around list items. Each side gets half the spacing, so with spacing 10
 * neighbouring items sit 10 apart, while the first item's left edge and the last item's right edge
 * get 20.
 */
package com.privetec.android.speakerswire.games.livegames.landing.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EdgeSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = spacing / 2
        outRect.right = spacing / 2
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount
        if (itemCount != null) {
            if (childAdapterPosition == 0) {
                outRect.left = spacing * 2
            } else if (childAdapterPosition == itemCount - 1) {
                outRect.right = spacing * 2
            }
        }
    }
}
