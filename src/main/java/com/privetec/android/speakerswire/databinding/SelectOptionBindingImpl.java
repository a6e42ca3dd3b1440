/*
 * Ties a tabbed selection layout to SelectOptionBinding; its only state is a dirty flag that marks
 * a pending, empty binding pass. The public constructor asks mapBindings for three slots using the
 * id table below. The private one casts them in the base's parameter order. invalidateAll then
 * schedules the pass, which executeBindings completes by zeroing the flag.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.privetec.android.speakerswire.R;

public class SelectOptionBindingImpl extends SelectOptionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the pager and the tab strip are looked up by id; the root arrives at slot 0, so the
        // array size is 3.
        sViewsWithIds.put(R.id.select_option_vp, 1);
        sViewsWithIds.put(R.id.tab_indicator, 2);
    }

    private long mDirtyFlags = -1L;
    public SelectOptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SelectOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot order and parameter order match: root 0, pager 1, tabs 2.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (ViewPager) bindings[1]
                , (TabLayout) bindings[2]
        );
        // initialize components
        this.rootLayout.setTag(null);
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags inside the lock means a concurrent invalidateAll either
            // lands before the snapshot or leaves a fresh pending bit.
            mDirtyFlags = 0;
        }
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

}
