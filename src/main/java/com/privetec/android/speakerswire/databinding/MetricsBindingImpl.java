/*
 * Concrete binding for the metrics row, built from a set of root views. mapBindings locates five
 * tagged views, and the constructor hands them to the parent, clears their tags and registers the
 * binding on the roots before requesting a rebind. With no bound expressions, executeBindings only
 * reads and clears the dirty flags.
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

public class MetricsBindingImpl extends MetricsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public MetricsBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View[] array) {
        this(bindingComponent, array, mapBindings(bindingComponent, array, 5, MetricsBindingImpl.sIncludes, MetricsBindingImpl.sViewsWithIds));
    }

    private MetricsBindingImpl(final DataBindingComponent bindingComponent, final View[] array, final Object[] bindings) {
        // The slots map as imageOne 0, imageTwo 1, textOne 2, textTwo 3 and textThree 4. Slot 0 is
        // itself a bound view rather than a container, and array[0] serves as the root.
        super(bindingComponent, array[0], 0, (ImageView) bindings[0], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (ImageView) bindings[1]);
        this.imageOne.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.imageTwo.setTag(null);
        // Tags each root view with this binding so the binding can be found from any of them.
        setRootTag(array);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses; it stands for a full rebind.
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
        long mDirtyFlags = 0L;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

}
