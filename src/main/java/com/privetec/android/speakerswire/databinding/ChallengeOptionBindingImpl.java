/*
 * Wires the challenge option layout to ChallengeOptionBinding. A static table maps view ids to
 * slots in the array that mapBindings fills, the constructors cast those slots into the base
 * fields, and a single dirty flag tracks whether a rebind is pending. No variables or expressions
 * are bound, so executeBindings only clears that flag.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;

public class ChallengeOptionBindingImpl extends ChallengeOptionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, and the ids map to slots 1 to 3, so mapBindings needs an array of 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.option_text, 2);
        sViewsWithIds.put(R.id.correct_count, 3);
    }

    /**
     * Takes an array of root views; only roots[0] becomes the binding's root view, while
     * setRootTag tags every entry.
     */
    public ChallengeOptionBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private ChallengeOptionBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (ProgressBar) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit; setting it makes hasPendingBindings true until
                // executeBindings runs.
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
        // No observable fields are registered (local field count is 0), so there is never a change
        // to react to.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock ends the pending state that the
            // constructor's invalidateAll began.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
