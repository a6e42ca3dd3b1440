/*
 * Finds a verification layout's header, info and retry views by id and passes them to
 * TextLabelsBaseBinding. It keeps the root ConstraintLayout from slot 0 of a four-slot array, tags
 * the root and calls invalidateAll. A dirty flag guarded by the instance lock tracks pending
 * rebinds: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;

public class VerificationBindingImpl extends TextLabelsBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Each of the three ids gets a slot from 1 to 3; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.verification_header, 1);
        sViewsWithIds.put(R.id.verification_info, 2);
        sViewsWithIds.put(R.id.retry_action, 3);
    }

    private long mDirtyFlags = -1L;

    public VerificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private VerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes retry_action, verification_header and verification_info (slots 3, 1 and 2) in the
        // order the base constructor's parameters expect.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Runs after all fields are assigned, because it flags the binding dirty and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Returns false for every change, because the binding observes no fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Only clears the flags, so hasPendingBindings turns false; no text is set here.
            mDirtyFlags = 0;
        }
    }
}
