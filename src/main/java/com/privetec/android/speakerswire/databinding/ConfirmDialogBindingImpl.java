/*
 * Binds the rewarded-video dialog's root ConstraintLayout and passes its four text views, found by
 * id, to the base class. The dialog has no expressions. After construction invalidates it, each
 * rebind only clears the dirty flag, so all dialog texts and click handling are set by the code
 * that shows it.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.privetec.android.speakerswire.R;

/**
 * Binding of the rewarded-video dialog: title, message and two actions (layout rewarded_video_ad_dialog). It has no variables.
 */
public class ConfirmDialogBindingImpl extends ConfirmDialogBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots: title 1, content 2, ok_text 3, cancel 4. Slot 0 is the root.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.ok_text, 3);
        sViewsWithIds.put(R.id.cancel, 4);
    }

    private final ConstraintLayout mboundView0;
    // dirty flags: 0x1 is a full rebind
    private long mDirtyFlags = -1L;

    public ConfirmDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 5 is the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ConfirmDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast to TextView in the base class's parameter order. If the layout used
        // another view type at one of these ids, this would throw a ClassCastException.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flags go from -1 to 0x1, and one rebind is scheduled.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock is the whole rebind. No view is written here.
            mDirtyFlags = 0;
        }
    }
}
