/*
 * Binds a list layout with more than one root view. Its six tagged views are collected into slots
 * 0 to 5 with no id map and passed to the base class in an order that differs from slot order. The
 * constructor clears every tag, attaches the binding to each root and marks it dirty. The flags
 * word then only moves between bit 0x1 and zero, and executeBindings writes nothing.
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

public class ListBinding extends ListBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds = null;

    private long mDirtyFlags = -1L;

    public ListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Six slots, one per tagged view; adding or removing a tagged view means changing this
        // count and the casts below.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewIds));
    }
    private ListBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Casts pair slots with parameters by position: slot 0 is the header, 4 the RecyclerView,
        // 2 the footer, and 1, 5 and 3 the first, second and third dividers.
        super(bindingComponent, roots[0], 0
                , (View) bindings[1]
                , (TextView) bindings[0]
                , (View) bindings[5]
                , (View) bindings[3]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[4]
        );
        this.firstDivider.setTag(null);
        this.headerText.setTag(null);
        this.secondDivider.setTag(null);
        this.thirdDivider.setTag(null);
        this.footerText.setTag(null);
        this.itemList.setTag(null);
        setRootTag(roots);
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
}
