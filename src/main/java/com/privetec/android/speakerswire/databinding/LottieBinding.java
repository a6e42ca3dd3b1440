/*
 * Binds a layout with more than one root view in which slot 0 holds the animation view and slot 1
 * the title text, both collected by mapBindings with no id map. The constructor clears both tags,
 * attaches the binding to every root and marks it dirty. After that the flags word only moves
 * between bit 0x1 and zero, and executeBindings neither sets text nor touches the animation.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public class LottieBinding extends LottieBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds = null;

    private long mDirtyFlags = -1L;

    public LottieBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewIds));
    }
    private LottieBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 1 becomes titleText and slot 0 animationView; a mismatch with the layout shows up
        // as a ClassCastException here.
        super(bindingComponent, roots[0], 0
                , (TextView) bindings[1]
                , (LottieAnimationView) bindings[0]
        );
        this.titleText.setTag(null);
        this.animationView.setTag(null);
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
