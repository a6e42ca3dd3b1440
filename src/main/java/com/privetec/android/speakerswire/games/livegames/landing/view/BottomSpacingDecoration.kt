/*
 * Gives every item of the decorated RecyclerView the same bottom offset, the value passed to the
 * constructor, and leaves the other sides untouched.
 */
package com.privetec.android.speakerswire.games.livegames.landing.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class BottomSpacingDecoration(private val bottomSpacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = bottomSpacing
    }
}
