/*
 * Binds a layout with several root views that holds a plain divider view and a TextViewFonted
 * label. It has no variables and no observables, so a rebind only clears the dirty flags. The
 * constructor finds both views by their binding tags through mapBindings, hands them to
 * DividerLabelBindingBase, clears those tags and stores this binding on every root. invalidateAll
 * and hasPendingBindings share the synchronized mDirtyFlags.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.views.TextViewFonted;

public class DividerLabelBinding extends DividerLabelBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public DividerLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings fills a two-slot array by binding index: slot 0 is the divider and slot 1
        // the label. No view is looked up by id, because sViewsWithIds is null.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }

    private DividerLabelBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding root. The trailing 0 reserves no observable slots, which is
        // why onFieldChange always returns false.
        super(bindingComponent, roots[0], 0
                , (View) bindings[0]
                , (TextViewFonted) bindings[1]
        );
        // The tags have served their purpose once mapBindings has placed the views in the array.
        this.divider.setTag(null);
        this.label.setTag(null);

        // Each root view gets this binding as its tag, so the binding can be looked up from any of
        // them.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag and means a full refresh. It overwrites the all-ones initial
            // value that was set before this constructor call.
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
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
