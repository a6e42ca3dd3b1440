/*
 * Binds the button bar layout, which has no data variables. mapBindings finds the row and its
 * three buttons once, and each rebind only clears the dirty flags.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.views.TextViewFonted;

public class ButtonBarBindingImpl extends ButtonBarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are positive 1, negative 2 and cancel 3; slot 0 is the root row, found
        // through its tag, which gives the slot count of 4 passed to mapBindings.
        sViewsWithIds.put(R.id.positive, 1);
        sViewsWithIds.put(R.id.negative, 2);
        sViewsWithIds.put(R.id.cancel, 3);
    }

    public ButtonBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ButtonBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ButtonBarBinding's parameter order, not slot order: slot 3 becomes
        // cancelButton, 0 buttonRow, 2 negativeButton and 1 positiveButton. Swapping two casts
        // would wire the wrong button.
        super(bindingComponent, root, 0
            , (TextViewFonted) bindings[3]
            , (LinearLayout) bindings[0]
            , (TextViewFonted) bindings[2]
            , (TextViewFonted) bindings[1]
            );
        this.buttonRow.setTag(null);
        setRootTag(root);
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

    /**
     * Returns false because the binding observes no fields (local field count 0), so no field
     * change triggers a rebind.
     */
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
