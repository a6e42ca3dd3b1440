/*
 * A grid layout manager that absorbs index errors raised while its children are laid out.
 */
package com.privetec.android.speakerswire.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridLayoutManagerWrapper extends GridLayoutManager {
    public GridLayoutManagerWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public GridLayoutManagerWrapper(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An IndexOutOfBoundsException during layout is logged, and that layout pass ends early
        // instead of crashing. Other exceptions still propagate.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("GridLayoutManagerWrap", "IndexOutOfBoundsException: " + e.getMessage());
        }
    }
}
