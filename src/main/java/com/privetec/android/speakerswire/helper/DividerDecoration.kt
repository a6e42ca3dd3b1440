/*
 * Draws grid dividers for a RecyclerView in which spacing is the number of columns. getItemOffsets
 * leaves a gap left of every column but the first, as wide as mHorizontalDivider, and a gap above
 * every row but the first, as tall as mVerticalDivider. onDraw then fills those gaps:
 * mHorizontalDivider is drawn as vertical lines between columns and mVerticalDivider as horizontal
 * lines between rows. Both draw passes locate cells by child index.
 */
package com.privetec.android.speakerswire.helper

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privetec.android.speakerswire.util.toIntOrZero

class DividerDecoration(
    private val mHorizontalDivider: Drawable,
    private val mVerticalDivider: Drawable,
    private val spacing: Int
) :
    RecyclerView.ItemDecoration() {
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        drawVerticalDividers(canvas, parent)
        drawHorizontalDividers(canvas, parent)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // With 3 columns, position 4 gives 4 % 3 = 1, so it gets a left gap. Position 2 is below
        // 3, so it sits in the first row and gets no top gap.
        val isFirstColumn = parent.getChildAdapterPosition(view) % spacing == 0
        if (!isFirstColumn) {
            outRect.left = mHorizontalDivider.intrinsicWidth
        }
        val isFirstRow = parent.getChildAdapterPosition(view) < spacing
        if (!isFirstRow) {
            outRect.top = mVerticalDivider.intrinsicHeight
        }
    }

    /**
     * With 7 children and 3 columns, rowCount is 2 and lastRowItemCount is 1. Column 1 therefore
     * ends at child 4 and column 2 at child 5. Each line runs from the top of child i to the
     * bottom of that last child, just left of child i.
     */
    private fun drawVerticalDividers(c: Canvas, parent: RecyclerView) {
        val itemCount = parent.childCount
        val columnCount = spacing
        val rowCount = itemCount / columnCount
        val lastRowItemCount = itemCount % columnCount
        for (i in 1 until columnCount) {
            val lastInColumn: Int
            if (i < lastRowItemCount) {
                lastInColumn = (i + columnCount * rowCount)
            } else {
                lastInColumn = (i + columnCount * (rowCount - 1))
            }
            val leftChild = parent.getChildAt(i)
            val rightChild = parent.getChildAt(lastInColumn)
            val top = leftChild?.top.toIntOrZero()
            val right = leftChild?.left.toIntOrZero()
            val left = right - mHorizontalDivider.intrinsicWidth
            val bottom = rightChild?.bottom.toIntOrZero()
            mHorizontalDivider.setBounds(left, top, right, bottom)
            mHorizontalDivider.draw(c)
        }
    }

    /**
     * With 7 children and 3 columns, rowCount is (7 - 1) / 3 = 2. Row 1 spans children 3..5 and
     * row 2, the last, spans child 6 to the final child. Each line sits just above the row's first
     * child and runs to the right edge of its last child.
     */
    private fun drawHorizontalDividers(c: Canvas, parent: RecyclerView) {
        val rowCount = (parent.childCount - 1) / spacing
        for (i in 1..rowCount) {
            val lastInRow = if (i == rowCount) {
                parent.childCount - 1
            } else {
                i * spacing + spacing - 1
            }
            val topChild = parent.getChildAt(i * spacing)
            val bottomChild = parent.getChildAt(lastInRow)
            val left = topChild?.left.toIntOrZero()
            val bottom = topChild?.top.toIntOrZero()
            val top = bottom - mVerticalDivider.intrinsicHeight
            val right = bottomChild?.right.toIntOrZero()
            mVerticalDivider.setBounds(left, top, right, bottom)
            mVerticalDivider.draw(c)
        }
    }
}
