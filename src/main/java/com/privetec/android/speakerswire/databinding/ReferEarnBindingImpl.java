/*
 * Concrete binding for the refer-and-earn layout. It maps a two-slot array, hands the root and the
 * image to the base constructor, then keeps a one-bit dirty flag so the rebind cycle can finish
 * with nothing to bind.
 */
package com.privetec.android.speakerswire.databinding;

import com.privetec.android.speakerswire.R;

public class ReferEarnBindingImpl extends ReferEarnBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the image, found by id; slot 0 is the root.
        viewsWithIds.put(R.id.refer_earn_iv, 1);
    }

    private long dirtyFlags = -1;

    public ReferEarnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private ReferEarnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.ImageView) bindings[1]);

        // root layout
        this.rootLayout.setTag(null);

        // Tags the root with this binding, after the root's mapping tag has been cleared above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs, replacing the initial -1 with just 0x1 before asking for a
        // rebind.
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
