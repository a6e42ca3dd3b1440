/*
 * Creates the bottom crown detail binding. Five ids are looked up into a six-slot array with the
 * root ConstraintLayout in slot 0, and the private constructor casts each slot to its base field.
 * With no observed fields or variables, the dirty flag only marks that a rebind was requested, and
 * executeBindings simply clears it.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.views.TextViewFonted;

public class CrownDetailBottomBindingImpl extends CrownDetailBottomBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slot number of each id must match the index cast in the constructor; for example,
        // back_tv at 5 becomes backText and crown_detail_bottom_lay_iv at 1 becomes bottomImage.
        sViewsWithIds.put(R.id.crown_detail_bottom_lay_iv, 1);
        sViewsWithIds.put(R.id.cash_prize_heading_tv, 2);
        sViewsWithIds.put(R.id.cash_prize_tv, 3);
        sViewsWithIds.put(R.id.crown_detail_bottom_back_iv, 4);
        sViewsWithIds.put(R.id.back_tv, 5);
    }
    private final ConstraintLayout mRootLayout;

    public CrownDetailBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the five ids above plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CrownDetailBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextViewFonted) bindings[5]
            , (TextViewFonted) bindings[2]
            , (TextViewFonted) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's lookup tag, after which setRootTag stores this binding on the root
        // view.
        this.mRootLayout.setTag(null);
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
