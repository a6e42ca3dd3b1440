/*
 * Concrete binding for a winner summary layout, extending PlayerStatsBinding. mapBindings fills
 * thirteen slots: the ConstraintLayout root at slot 0 and twelve views found by id. These include
 * two PlayerStatsView widgets, a RoundedTextView, a CardView, a RecyclerView and a ProgressBar.
 * The constructor casts the views and passes them to the base in its parameter order. With no
 * variables or observed fields, binding passes only reset the single dirty flag.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.views.PlayerStatsView;
import com.privetec.android.speakerswire.views.RoundedTextView;

public class WinnerSummaryBindingImpl extends PlayerStatsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every non-root view is found by id rather than by binding tag, so only the root's tag is
        // cleared in the constructor.
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.user_score, 2);
        sViewsWithIds.put(R.id.user_rank, 3);
        sViewsWithIds.put(R.id.game_name, 4);
        sViewsWithIds.put(R.id.highest_score_card, 5);
        sViewsWithIds.put(R.id.best_score_header, 6);
        sViewsWithIds.put(R.id.share_text, 7);
        sViewsWithIds.put(R.id.best_score, 8);
        sViewsWithIds.put(R.id.performer_header, 9);
        sViewsWithIds.put(R.id.performer_list, 10);
        sViewsWithIds.put(R.id.play_again, 11);
        sViewsWithIds.put(R.id.winner_data_loading_pb, 12);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public WinnerSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes,
                sViewsWithIds));
    }

    private WinnerSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, so the slot numbers appear shuffled. A
        // type mismatch between the layout and a cast fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (CardView) bindings[5]
                , (TextView) bindings[9]
                , (RecyclerView) bindings[10]
                , (RoundedTextView) bindings[11]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[1]
                , (PlayerStatsView) bindings[3]
                , (PlayerStatsView) bindings[2]
                , (ProgressBar) bindings[12]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the single bit 0x1 set, so the first pass runs even though it has nothing to
        // apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change notification is declined.
        switch (localFieldId) {
        }
        return false;
    }


    /**
     * Clearing the flags is the whole pass; it makes hasPendingBindings return false until the
     * next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
