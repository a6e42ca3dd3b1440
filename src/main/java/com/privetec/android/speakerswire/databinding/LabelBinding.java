/*
 * Binds a label layout whose ConstraintLayout root fills slot 0 and whose two TextViews, located
 * by id, fill slots 1 and 2. The constructor passes the two text views to the base class, keeps
 * the root in a private field and clears its tag. After that only the dirty flag changes:
 * invalidateAll sets bit 0x1 and requests a rebind, and executeBindings clears it without setting
 * any text.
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

public class LabelBinding extends LabelBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds;
    static {
        // Maps view ids to slots, so mapBindings stores label_tv at 1 and action_tv at 2. A slot
        // number changed here must also be changed in the casts of the private constructor.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.label_tv, 1);
        sViewIds.put(R.id.action_tv, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public LabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Three slots: the root plus the two id-mapped text views.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewIds));
    }
    private LabelBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(roots);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
