/*
 * Binds an inflated personal-details root. mapBindings collects the root and six ids into a
 * seven-slot array, and the private constructor casts them into the base fields, keeps the root
 * separately in container2 and attaches this binding to the root. Nothing in the layout is
 * observed, so invalidateAll and executeBindings only set and clear mDirtyFlags.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetec.android.speakerswire.R;

public class PersonalDetailsBindingImpl extends PersonalDetailsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root view at index 0, kept apart from the base class's container, which is the top_view
     * at index 1.
     */
    private final ConstraintLayout container2;
    private long mDirtyFlags;

    public PersonalDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots hold the root plus the six ids in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PersonalDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices are 1 top view, 2 heading, 3 back button, 4 list, 5 continue button and 6
        // info container, rearranged into the base constructor's argument order.
        super(bindingComponent, root, 0, (Button) bindings[3], (AppCompatButton) bindings[5], (RecyclerView) bindings[4], (FrameLayout) bindings[6], (TextView) bindings[2], (ConstraintLayout) bindings[1]);
        this.mDirtyFlags = -1L;
        this.container2 = (ConstraintLayout) bindings[0];
        this.container2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, because any nonzero value keeps hasPendingBindings true until
            // executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.personal_details_tv, 2);
        sViewsWithIds.put(R.id.action_button, 3);
        sViewsWithIds.put(R.id.details_recycler_view, 4);
        sViewsWithIds.put(R.id.continue_btn, 5);
        sViewsWithIds.put(R.id.info_capture_container, 6);
    }
}
