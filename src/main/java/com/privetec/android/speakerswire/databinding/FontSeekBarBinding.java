/*
 * Binds a layout with more than one root view, whose slot 0 is a TextViewFonted label and slot 1 a
 * SeekBar, both handed to the base class as valueLabel and seekBar. After clearing their tags and
 * tagging every root, the constructor marks the binding dirty. The flags word then moves between
 * bit 0x1, set by invalidateAll, and zero, restored by executeBindings, which pushes no values to
 * either view.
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

public class FontSeekBarBinding extends SeekValueBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds = null;

    private long mDirtyFlags = -1L;

    public FontSeekBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Two slots are requested, one per tagged view across all roots.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewIds));
    }
    private FontSeekBarBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
                , (TextViewFonted) bindings[0]
                , (SeekBar) bindings[1]
        );
        this.valueLabel.setTag(null);
        this.seekBar.setTag(null);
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
        // Read and reset in one locked block, so an invalidateAll from another thread cannot be
        // lost between the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
