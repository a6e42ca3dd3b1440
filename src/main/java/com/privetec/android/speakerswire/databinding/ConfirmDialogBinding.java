/*
 * Binds the confirm dialog layout. mapBindings walks the inflated tree into a six-slot array, and
 * the private constructor casts each slot. It passes the title, yes and no labels, the image and
 * the inner layout to the parent, and keeps the root layout in its own field. One dirty bit drives
 * rebinding, and executeBindings only clears it because no variables are bound here.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;

public class ConfirmDialogBinding extends ConfirmDialogLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes
             = null;
    /**
     * Index 0 is the root, kept in mboundView0; the five ids fill indices 1 to 5, matching the
     * size 6 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds
            = new SparseIntArray();static {
        sViewsWithIds.put(R.id.relativeLayout, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.no, 3);
        sViewsWithIds.put(R.id.yes, 4);
        sViewsWithIds.put(R.id.placeholder_image, 5);
    };

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1 before
     * any read.
     */
    private long mDirtyFlags = -1L;

    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the plain tag the layout left on the root, then setRootTag attaches this binding
        // to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
