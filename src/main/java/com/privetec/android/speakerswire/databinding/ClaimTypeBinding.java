/*
 * Turns the inflated claim-type layout into typed view fields. The public constructor walks the
 * view tree once through mapBindings, and the private constructor casts each slot and passes the
 * views to the parent class. One dirty bit records that a rebind was asked for: invalidateAll sets
 * it and requestRebind schedules executeBindings, which clears it and sets no view values.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetec.android.speakerswire.R;

public class ClaimTypeBinding extends ClaimTypeLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes
             = null;
    /**
     * Maps each view id to its index in the array that mapBindings fills; index 0 holds the root
     * layout, so ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds
            = new SparseIntArray();static {
        sViewsWithIds.put(R.id.top_divider, 1);
        sViewsWithIds.put(R.id.claim_type_rv, 2);
    };

    private long mDirtyFlags = -1L;

    public ClaimTypeBinding(DataBindingComponent bindingComponent, View root) {
        // The size 3 covers the root plus the two mapped ids; a new id needs both an entry above
        // and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ClaimTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[1]
            );
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
