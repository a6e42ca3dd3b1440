/*
 * Binds a multi-root layout holding a LottieAnimationView and an AppCompatTextView label. It has
 * no variables or observables. The constructor finds both views by binding tag through mapBindings
 * and hands them to LottieLabelBindingBase. It then clears those tags and stores this binding on
 * every root. After that, invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear the synchronized mDirtyFlags.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public class LottieLabelBinding extends LottieLabelBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public LottieLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // A two-slot array by binding index: slot 0 is the animation and slot 1 the label.
        // sViewsWithIds is null, so no id lookups are made.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }

    private LottieLabelBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] acts as the binding root. The 0 reserves no observable slots, which matches
        // onFieldChange always returning false.
        super(bindingComponent, roots[0], 0
                , (LottieAnimationView) bindings[0]
                , (AppCompatTextView) bindings[1]
        );
        this.animation.setTag(null);
        this.label.setTag(null);

        // Each root view is tagged with this binding, so any of them can lead back to it.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single full-refresh flag. It replaces the all-ones field initializer.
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
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
