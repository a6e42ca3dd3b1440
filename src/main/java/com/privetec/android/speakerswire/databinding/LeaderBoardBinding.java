/*
 * Concrete binding for the leaderboard layout. mapBindings resolves the root and five header views
 * by id into an array, and the constructor hands the five views to LeaderBoardBaseBinding and
 * clears the root's tag. The dirty-flag word, read and written under synchronized(this), only
 * tracks whether the initial pass has run.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;

/**
 * Binds no data. The header views are looked up by id, and executeBindings only clears the dirty flags.
 */
public class LeaderBoardBinding extends LeaderBoardBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_leader_board_iv, 1);
        sViewsWithIds.put(R.id.leader_board_iv, 2);
        sViewsWithIds.put(R.id.leader_board_title_tv, 3);
        sViewsWithIds.put(R.id.all_time_tv, 4);
        sViewsWithIds.put(R.id.frineds_tv, 5);
    }

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public LeaderBoardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at slot 0 plus the five mapped ids at slots 1 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LeaderBoardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order differs from parameter order. allTimeText comes from slot 4, closeButton
        // from slot 1, friendsText from slot 5, the image from slot 2 and the title from slot 3,
        // matching the id table above.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[5]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This single bit marks the initial pass, so hasPendingBindings returns true until executeBindings has run once.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is never read here. Only the reset to 0 matters, because it makes
            // hasPendingBindings return false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * No observable fields are registered, since the local field count passed to super is 0, so
     * every change callback is ignored and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
