/*
 * Concrete binding for the title and description layout. mapBindings finds the root by tag and
 * both texts by id, and the constructor passes the texts to the parent, clears the root tag and
 * registers the binding before requesting a rebind. Nothing is bound by expression, so
 * executeBindings only clears the dirty flags.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;

public class TitleDescriptionBindingImpl extends TitleDescriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mRoot;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.title, 1);
        TitleDescriptionBindingImpl.sViewsWithIds.put(R.id.description, 2);
    }

    public TitleDescriptionBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, TitleDescriptionBindingImpl.sIncludes, TitleDescriptionBindingImpl.sViewsWithIds));
    }

    private TitleDescriptionBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The parent expects the description first, so slot 2 is passed before slot 1.
        super(bindingComponent, view, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(view);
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
        return false;
    }

}
