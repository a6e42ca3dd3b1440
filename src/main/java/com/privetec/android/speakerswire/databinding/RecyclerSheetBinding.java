/*
 * Binds a list sheet whose six views span several root views and carry no data expressions. The
 * constructor finds the views by their binding tags, clears those tags, records the binding on the
 * roots and queues one pass. After that only a single dirty flag is tracked, and executeBindings
 * just clears it.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerSheetBinding extends RecyclerListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No id map is used, so every view has to be found by its binding tag.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1;

    public RecyclerSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }

    private RecyclerSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots, @NonNull Object[] bindings) {
        // roots[0] serves as the binding root. footerText takes slot 0 and dividerMiddle slot 5,
        // so the slot order differs from the field order.
        super(bindingComponent, roots[0], 0
                , (View) bindings[1]
                , (View) bindings[5]
                , (View) bindings[3]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[0]
        );
        this.dividerTop.setTag(null);
        this.dividerMiddle.setTag(null);
        this.dividerBottom.setTag(null);
        this.titleText.setTag(null);
        this.itemList.setTag(null);
        this.footerText.setTag(null);
        // Tags each root view with this binding, so a lookup from any of them leads back to it.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because nothing is bound; 1 marks a pending full pass.
            mDirtyFlags = 1;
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
}
