/*
 * Binds the remove-confirmation layout. mapBindings collects the root and three id-tagged text
 * views into a four-slot array, and the constructor hands them to ConfirmRemoveBinding. The root
 * layout is kept privately and no data is bound. One dirty bit is set by invalidateAll and cleared
 * by executeBindings.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;

public class ConfirmRemoveBindingImpl extends ConfirmRemoveBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers decide where each view lands in the bindings array: prompt 1, remove 2,
        // cancel 3.
        sViewsWithIds.put(R.id.are_you_sure_tv, 1);
        sViewsWithIds.put(R.id.remove_tv, 2);
        sViewsWithIds.put(R.id.cancel_tv, 3);
    }
    // views
    private final ConstraintLayout rootLayout;

    public ConfirmRemoveBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private ConfirmRemoveBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 3 and 2 are read in swapped order relative to the table, so cancel and remove
        // reach the matching base fields.
        super(bindingComponent, view, 0
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the root carried for mapBindings.
        this.rootLayout.setTag(null);
        setRootTag(view);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
