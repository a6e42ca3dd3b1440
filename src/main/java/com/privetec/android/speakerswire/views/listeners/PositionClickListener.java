package com.privetec.android.speakerswire.views.listeners;

import android.view.View;

/**
 * A click listener that hands a fixed position together with the clicked view to a callback.
 */
@SuppressWarnings("WeakerAccess")
public final class PositionClickListener
        implements View.OnClickListener {

    final ItemClickCallback callback;
    final int position;

    /**
     * The position is fixed when the listener is made, so it stays the same even if the item later
     * moves.
     */
    public PositionClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // callback must not be null; the click passes the stored position, not a looked-up one.
        callback.onItemClick(position, v);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View v);
    }
}
