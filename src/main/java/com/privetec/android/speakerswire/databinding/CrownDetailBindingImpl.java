/*
 * Creates the crown detail binding by looking up seven views by id into an eight-slot array, with
 * the root ConstraintLayout in slot 0, and casting each slot into the base fields. There are no
 * variables or observed fields, so the dirty flags only record that an initial or full rebind was
 * requested, and executeBindings just clears them.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetec.android.speakerswire.R;

public class CrownDetailBindingImpl extends CrownDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each number is a slot in the lookup array, and the private constructor reads the same
        // numbers; for example, slot 7 for bottom_divider becomes bottomDivider.
        sViewsWithIds.put(R.id.crown_detail_top_lay_iv, 1);
        sViewsWithIds.put(R.id.crown_detail_top_header_iv, 2);
        sViewsWithIds.put(R.id.cross, 3);
        sViewsWithIds.put(R.id.grid, 4);
        sViewsWithIds.put(R.id.top_divider, 5);
        sViewsWithIds.put(R.id.footer, 6);
        sViewsWithIds.put(R.id.bottom_divider, 7);
    }
    private final ConstraintLayout mRootLayout;

    public CrownDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CrownDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (View) bindings[7]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (View) bindings[1]
            , (View) bindings[6]
            , (RecyclerView) bindings[4]
            , (View) bindings[5]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
