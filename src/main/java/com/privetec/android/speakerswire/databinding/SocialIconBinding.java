/*
 * Binds a single-root layout whose ConstraintLayout root is slot 0 and whose social_icon ImageView
 * is slot 1, found through the static id map. The constructor hands the image to the base class,
 * keeps the root privately, and clears only the root's tag before attaching the binding and
 * marking it dirty. Only bit 0x1 of the flags word is used, and executeBindings clears it without
 * loading any image.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;

public class SocialIconBinding extends ImageBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        // The id map gives social_icon slot 1; slot 0 is the root.
        sViewIds.put(R.id.social_icon, 1);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public SocialIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Two slots: the root and the one id-mapped image.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewIds));
    }
    private SocialIconBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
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
