/*
 * Builds the category-winning binding from an inflated view tree. A static table lists two
 * included crown layouts and one RecyclerView id, and the lookup fills a four-slot array that the
 * private constructor casts into the base fields. A long bit set tracks pending work: 0x1 for the
 * bottom binding, 0x2 for the top binding and 0x4 for a full invalidation. Invalidation, pending
 * checks, the lifecycle owner and binding execution are all forwarded to both nested bindings.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetec.android.speakerswire.BR;
import com.privetec.android.speakerswire.R;

public class CategoryWinningBindingImpl extends CategoryWinningBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slots 1 and 2 are the included top and bottom layouts, and slot 3 is
        // the RecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes sit inside the view in slot 0, and entry i of the name, slot and layout
        // arrays describes the same include.
        sIncludes.setIncludes(0,
            new String[] {"dialog_crown_top_lay", "dialog_crown_bottom_lay"},
            new int[] {1, 2},
            new int[] {R.layout.dialog_crown_top_lay,
                R.layout.dialog_crown_bottom_lay});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.category_winning_status_rv, 3);
    }
    private final ConstraintLayout mRootLayout;

    public CategoryWinningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CategoryWinningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, ids 0 and 1, which onFieldChange routes to the bottom and top
        // bindings.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[3]
            , (CrownDetailBottomBinding) bindings[2]
            , (CrownDetailTopBinding) bindings[1]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This is an assignment, not an OR, so any earlier bits are replaced by the single
                // full-rebind bit.
                mDirtyFlags = 0x4L;
        }
        crownTopBinding.invalidateAll();
        crownBottomBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (crownTopBinding.hasPendingBindings()) {
            return true;
        }
        if (crownBottomBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        crownTopBinding.setLifecycleOwner(lifecycleOwner);
        crownBottomBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCrownBottomChanged((CrownDetailBottomBinding) object, fieldId);
            case 1 :
                return onCrownTopChanged((CrownDetailTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onCrownBottomChanged(CrownDetailBottomBinding object, int fieldId) {
        switch (fieldId) {
            // Only BR._all, a change to every property, marks the bit; any other field id returns
            // false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCrownTopChanged(CrownDetailTopBinding object, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a change reported during binding sets fresh
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The nested bindings run every time, whatever the bits say.
        executeBindingsOn(crownTopBinding);
        executeBindingsOn(crownBottomBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
