/*
 * Builds the indicator binding: mapBindings fills a two-slot array with the root FrameLayout in
 * slot 0 and the TextView from sViewsWithIds in slot 1. The layout binds no expressions or
 * observables, so onFieldChange never asks for a rebind and executeBindings only clears the
 * pending flag.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.privetec.android.speakerswire.R;

/**
 * Binding of a script tab indicator (layout script_indicator_item). It has no variables.
 */
public class TextOnlyBindingImpl extends TextOnlyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.count_number_tv, 1);
    }

    private final FrameLayout mboundView0;
    // dirty flags: 0x1 is a full rebind
    private long mDirtyFlags = -1L;

    public TextOnlyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TextOnlyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has read it, and setRootTag then records
        // this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // The flags are read under the binding's own lock, the same lock invalidateAll and
        // executeBindings take, so a check from another thread sees a whole update.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
