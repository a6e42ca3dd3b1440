/*
 * Concrete binding for the cancel-dialog layout. The public constructor maps the inflated view
 * tree into seven slots, and the private one casts each slot into the base class fields. The
 * dirty-flag methods keep the data-binding rebind cycle running even though no variables are
 * bound. The flags are read and reset under the instance lock.
 */
package com.privetec.android.speakerswire.databinding;

import com.privetec.android.speakerswire.R;

public class CancelDialogBindingImpl extends CancelDialogBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root
     * ConstraintLayout.
     */
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.cross, 1);
        viewsWithIds.put(R.id.crossIcon, 2);
        viewsWithIds.put(R.id.cancel_view, 3);
        viewsWithIds.put(R.id.cancel, 4);
        viewsWithIds.put(R.id.progressBar, 5);
        viewsWithIds.put(R.id.progress_TextView, 6);
    }

    /**
     * Starts at -1, with every bit set, so the binding counts as pending until invalidateAll
     * narrows it to 0x1.
     */
    private long dirtyFlags = -1;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CancelDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private CancelDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot order differs from parameter order: cancel is slot 4, cancelView 3, cross 1,
        // crossIcon 2, progressBar 5 and progressText 6.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[4], (android.view.View) bindings[3], (android.widget.TextView) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.ProgressBar) bindings[5], (android.widget.TextView) bindings[6]);

        // root layout
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
        // Takes a snapshot of the flags and clears them under the lock; with no bound variables,
        // the snapshot is not used further.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
