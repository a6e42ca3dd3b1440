/*
 * Binds the progress layout. The constructor maps the root ConstraintLayout and five child views
 * by id, passes the children to ProgressBaseBinding and marks the binding dirty. With no variables
 * or observed fields, invalidateAll sets a single bit and onFieldChange always returns false.
 * executeBindings only clears the flag, so hasPendingBindings returns false once the first rebind
 * has run.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;

public class ProgressBinding extends ProgressBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Indices start at 1 because mapBindings places the root at 0, and the count of 6 passed
        // to mapBindings covers the root plus these five views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.progress_TextView, 2);
        sViewsWithIds.put(R.id.downloadSpeedTextView, 3);
        sViewsWithIds.put(R.id.remaining_TextView, 4);
        sViewsWithIds.put(R.id.status_TextView, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public ProgressBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private ProgressBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Each cast uses the slot given by the id map; for example R.id.downloadSpeedTextView was
        // stored as 3, so bindings[3] becomes downloadSpeedTextView.
        super(component, root, 0
                , (TextView) bindings[3]
                , (ProgressBar) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
