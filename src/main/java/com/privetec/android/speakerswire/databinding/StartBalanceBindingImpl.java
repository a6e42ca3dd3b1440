/*
 * Maps the balance layout's root and three id-tagged views into a four-slot array via mapBindings
 * and passes them to StartBalanceBinding, keeping the root layout in its own field. With no
 * variables, its binding cycle comes down to one dirty bit that invalidateAll sets and
 * executeBindings clears.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;

public class StartBalanceBindingImpl extends StartBalanceBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order is image 1, balance text 2, add button 3; the constructor reads them back in
        // reverse for the base class.
        sViewsWithIds.put(R.id.start_img, 1);
        sViewsWithIds.put(R.id.balance, 2);
        sViewsWithIds.put(R.id.add, 3);
    }
    // views
    private final ConstraintLayout rootLayout;

    public StartBalanceBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private StartBalanceBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // bindings[3], [2] and [1] feed addButton, balanceText and startImage, matching the base
        // constructor's parameter order.
        super(bindingComponent, view, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only defined bit; it marks a pending pass for hasPendingBindings.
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
        // With local field count 0 there is nothing observed to change.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the bit is all a pass does here, since no view has a bound value.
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
