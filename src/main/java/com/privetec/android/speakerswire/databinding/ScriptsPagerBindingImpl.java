/*
 * Connects a paged layout's views to ScriptsPagerBinding and runs a binding cycle that only resets
 * a dirty flag, because the layout binds no expressions. Construction maps three slots and hands
 * them to the base class. It then clears the root's tag, registers the binding on the root, and
 * calls invalidateAll to schedule the first, empty pass.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.swooperstar.view.ScripViewPager;

public class ScriptsPagerBindingImpl extends ScriptsPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The pager is found at slot 1 and the tab strip at slot 2; slot 0 is reserved for the
        // root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scripts_vp, 1);
        sViewsWithIds.put(R.id.script_tab_indicator, 2);
    }

    /**
     * Non-zero from the start, so hasPendingBindings is true until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;
    public ScriptsPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ScriptsPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameter order, so slot 2 (tabs) is passed before slot 1 (pager).
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (TabLayout) bindings[2]
                , (ScripViewPager) bindings[1]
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
        // Setting the single bit and requesting a rebind forces a full refresh. With nothing
        // bound, the pass only resets the flag.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because the base was told to observe zero local fields.
        return false;
    }

}
