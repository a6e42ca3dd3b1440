/*
 * Binds a multi-root layout holding a SeekBar and two TextViewFonted labels, one for the minimum
 * and one for the maximum. It has no variables or observables. The constructor finds all three
 * views by binding tag and hands them to SeekRangeBindingBase. It then clears their tags and tags
 * each root with this binding. The synchronized mDirtyFlags is only set by invalidateAll, tested
 * by hasPendingBindings and cleared by executeBindings.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.views.TextViewFonted;

public class SeekRangeBinding extends SeekRangeBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public SeekRangeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Three tag-indexed slots: slot 0 is the SeekBar, slot 1 the minimum label and slot 2 the
        // maximum label.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }

    private SeekRangeBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The superclass takes the labels first and the SeekBar last, so the argument order is
        // slots 1, 2, 0. The 0 reserves no observable slots.
        super(bindingComponent, roots[0], 0
                , (TextViewFonted) bindings[1]
                , (TextViewFonted) bindings[2]
                , (SeekBar) bindings[0]
        );
        this.minLabel.setTag(null);
        this.maxLabel.setTag(null);
        this.seekBar.setTag(null);

        // Every root view gets this binding as its tag.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag and means a full refresh. It replaces the all-ones initial
            // value.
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
