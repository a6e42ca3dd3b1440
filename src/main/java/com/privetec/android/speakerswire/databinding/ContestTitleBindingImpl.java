/*
 * Concrete binding for the contest title layout. It maps an already inflated root into two slots,
 * the root ConstraintLayout and the title TextView, and hands the text view to the base class.
 * With no variables and no observed fields, every rebind only clears the dirty flag, so the views
 * keep whatever content other code sets on them.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;

public class ContestTitleBindingImpl extends AbstractContestTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the view id to its slot in the array that mapBindings fills. The root is read from
        // slot 0 below and the title from slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contest_title, 1);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public ContestTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 2 sizes the bindings array and must exceed every slot index read in the
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds));
    }

    private ContestTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root; setRootTag then links the root view
        // back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag and means everything must be rebound; it replaces the initial
            // -1.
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
        switch (localFieldId) {
        }
        return false;
    }


    /**
     * Takes and clears the flags under the lock, so hasPendingBindings reports false afterwards.
     * There are no expressions to apply, so nothing else happens.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
