/*
 * Fills SelectedListBinding from a list layout and keeps a dirty flag for a binding pass that has
 * nothing to bind. Three slots are mapped: the FrameLayout root at 0, then the TextView and the
 * RecyclerView by id. The private constructor passes them on in the base's order, then schedules
 * the first pass.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;

public class SelectedListBindingImpl extends SelectedListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.heading_tv, 1);
        sViewsWithIds.put(R.id.selected_rv, 2);
    }

    private long mDirtyFlags = -1L;
    public SelectedListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SelectedListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The TextView comes from slot 1 and the list from slot 2, matching the id table above.
        // The root is last in the argument list but first in the array.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.FrameLayout) bindings[0]
        );
        // initialize components
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough because no variable can change on its own; every rebind is a
            // full one.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts, including the initial -1 set before the first pass.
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

}
