/*
 * Binds a layout with more than one root view whose four tagged views fill slots 0 to 3 with no id
 * map: slot 0 is the left icon, 1 the right icon, 3 the left text and 2 the right text. The
 * constructor clears all four tags, attaches the binding to every root and marks it dirty. After
 * that the flags word only moves between bit 0x1 and zero, and no view values are written.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TwoImageBinding extends TwoImageBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds = null;

    private long mDirtyFlags = -1L;

    public TwoImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Four slots, one per tagged view; the count and the casts below must change together.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewIds));
    }
    private TwoImageBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
                , (ImageView) bindings[0]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.leftIcon.setTag(null);
        this.leftText.setTag(null);
        this.rightIcon.setTag(null);
        this.rightText.setTag(null);
        setRootTag(roots);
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
