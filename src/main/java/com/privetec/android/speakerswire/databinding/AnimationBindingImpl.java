/*
 * Concrete binding for the animation layout. It finds the Lottie view among a set of root views,
 * registers itself on those roots and then tracks rebind requests in a dirty-flag word. The layout
 * has no bound expressions, so a rebind only reads and clears the flags and changes no view.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public class AnimationBindingImpl extends AnimationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AnimationBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View[] array) {
        // mapBindings fills a one-slot array from the root views. With no includes and no id map,
        // slot 0 is the tagged Lottie view.
        this(bindingComponent, array, mapBindings(bindingComponent, array, 1, AnimationBindingImpl.sIncludes, AnimationBindingImpl.sViewsWithIds));
    }

    private AnimationBindingImpl(final DataBindingComponent bindingComponent, final View[] array, final Object[] bindings) {
        super(bindingComponent, array[0], 0, (LottieAnimationView) bindings[0]);
        // Clears the binding tag that mapBindings used to identify the view.
        this.animationView.setTag(null);
        setRootTag(array);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever asks for a rebind.
        return false;
    }

}
