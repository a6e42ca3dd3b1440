/*
 * Builds the age-restriction binding from an inflated root. mapBindings walks the view tree once,
 * putting the root at index 0 and each id in sViewsWithIds at its listed index, and the private
 * constructor casts those slots into the base fields. The layout declares no expressions or
 * observables, so mDirtyFlags is only set by invalidateAll and cleared by executeBindings.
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

public class AgeRestrictionBindingImpl extends AgeRestrictionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout container;
    private long mDirtyFlags;

    public AgeRestrictionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 4 covers the root at index 0 plus the three ids registered in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AgeRestrictionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the static table (1 title, 2 close image, 3 list), and zero observable
        // slots are requested.
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (TextView) bindings[1], (ImageView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Reading and resetting the flags under the lock keeps hasPendingBindings consistent
            // with a concurrent invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.age_tv_title, 1);
        sViewsWithIds.put(R.id.close_iv, 2);
        sViewsWithIds.put(R.id.age_rv, 3);
    }
}
