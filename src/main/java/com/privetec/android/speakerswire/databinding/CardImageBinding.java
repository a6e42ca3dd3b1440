/*
 * Binds a layout whose root is a CardView holding a ConstraintLayout, and it binds no variables.
 * The public constructor maps the view tree into an array. The private constructor hands the views
 * to the base class, tags the root with this binding and schedules a first pass. The dirty flag
 * only records whether a rebind is still pending.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;

public class CardImageBinding extends ConstraintBinding2 {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final CardView cardView;
    /**
     * Every bit is set at first; the constructor's invalidateAll then replaces this value.
     */
    private long dirtyFlags = -1;

    static {
        // The ConstraintLayout with this id goes to index 1 of the two-element array that
        // mapBindings returns; the CardView root is index 0.
        viewsWithIds.put(R.id.imageView, 1);
    }

    public CardImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private CardImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1]);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending rebind; executeBindings resets it to zero, so
            // hasPendingBindings turns false after that pass.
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
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
