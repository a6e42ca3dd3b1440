/*
 * Finds the winners layout's views by id, hands them to WinnersBinding and tracks pending rebinds.
 * The root ConstraintLayout in slot 0 goes straight to the base as rootLayout, so no separate root
 * field is kept here. A dirty flag guarded by the instance lock is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetec.android.speakerswire.R;

public class WinnersBindingImpl extends WinnersBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The seven ids take slots 1 to 7. Slot 0 is the root, which becomes rootLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_iv, 1);
        sViewsWithIds.put(R.id.banner_iv, 2);
        sViewsWithIds.put(R.id.winner_title_tv, 3);
        sViewsWithIds.put(R.id.prize_money_message_tv, 4);
        sViewsWithIds.put(R.id.total_prize_money_tv, 5);
        sViewsWithIds.put(R.id.shared_tv, 6);
        sViewsWithIds.put(R.id.winners_rv, 7);
    }

    /**
     * Starts with all bits set, so hasPendingBindings is true before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public WinnersBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private WinnersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (RecyclerView) bindings[7]
        );
        // Works only after super(...), which is what assigns rootLayout; earlier it would still be
        // null.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Must follow the field setup, because it flags the binding dirty and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never triggers a rebind, because no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Just clears the flags, so hasPendingBindings becomes false; no view is updated here.
            mDirtyFlags = 0;
        }
    }
}
