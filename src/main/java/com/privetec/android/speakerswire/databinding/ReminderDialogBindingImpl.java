/*
 * Binds the reminder sheet, whose root is a LinearLayout. A single mapBindings pass finds the root
 * and five id'd views, and slots 1 to 5 are passed to ReminderDialogBinding. A dirty flag set at
 * construction marks the first rebind as pending until executeBindings clears it.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.privetec.android.speakerswire.R;

/**
 * Binding of the reminder options sheet (layout ringer_bottomsheet). It has no variables.
 */
public class ReminderDialogBindingImpl extends ReminderDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The frame, the list and the three labels take slots 1 to 5 in that order, matching the
        // base constructor's parameters.
        sViewsWithIds.put(R.id.content_frame, 1);
        sViewsWithIds.put(R.id.dialog_content_rv, 2);
        sViewsWithIds.put(R.id.everyday_at_tv, 3);
        sViewsWithIds.put(R.id.everyday_all_text, 4);
        sViewsWithIds.put(R.id.no_thanks_text, 5);
    }

    private final LinearLayout mboundView0;
    // dirty flags: 0x1 is a full rebind
    private long mDirtyFlags = -1L;

    public ReminderDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the LinearLayout root at 0 and the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ReminderDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]);
        // The root here is a LinearLayout rather than a ConstraintLayout, so the layout's root
        // must stay that class or this cast throws.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // No observable is tracked, so field changes never dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
