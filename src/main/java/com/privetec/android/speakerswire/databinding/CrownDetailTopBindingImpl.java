/*
 * Creates the top crown detail binding by looking up eleven ids into a twelve-slot array. Slot 0,
 * the root ConstraintLayout, becomes the public rootLayout field and the other slots become the
 * named views. There are no variables or observed fields, so the dirty flag only records a
 * requested rebind, and executeBindings clears it without touching any view.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.views.TextViewFonted;

public class CrownDetailTopBindingImpl extends CrownDetailTopBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The crown detail binding also lists crown_detail_top_lay_iv, but each binding resolves
        // it only inside the tree it is given. Here slot 1 becomes crownImage, a plain View.
        sViewsWithIds.put(R.id.crown_detail_top_lay_iv, 1);
        sViewsWithIds.put(R.id.space, 2);
        sViewsWithIds.put(R.id.todays_rewards_tv, 3);
        sViewsWithIds.put(R.id.category_heading_tv, 4);
        sViewsWithIds.put(R.id.category_div, 5);
        sViewsWithIds.put(R.id.total_reward_heading_tv, 6);
        sViewsWithIds.put(R.id.total_reward_div, 7);
        sViewsWithIds.put(R.id.total_slot_heading_tv, 8);
        sViewsWithIds.put(R.id.total_slot_div, 9);
        sViewsWithIds.put(R.id.slot_left_heading_tv, 10);
        sViewsWithIds.put(R.id.bottom_space, 11);
    }

    public CrownDetailTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CrownDetailTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map by number; for example, 11 (bottom_space) becomes bottomSpace, 5
        // (category_div) becomes categoryDivider and 0 becomes rootLayout.
        super(bindingComponent, root, 0
            , (Space) bindings[11]
            , (View) bindings[5]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[1]
            , (TextViewFonted) bindings[10]
            , (Space) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[7]
            , (TextViewFonted) bindings[6]
            , (View) bindings[9]
            , (TextViewFonted) bindings[8]
            );
        // The root comes from the base field rather than a local copy. Its lookup tag is cleared
        // before this binding is stored as the root tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
