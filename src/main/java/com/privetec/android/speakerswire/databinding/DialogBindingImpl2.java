/*
 * Maps a dialog layout into DialogBinding2 and keeps a dirty flag that never drives any view
 * update, since executeBindings only clears it. The public constructor asks mapBindings for six
 * slots. The private one casts each slot to its field type, clears the root's tag, and registers
 * this binding on the root before scheduling the first pass.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.views.TextViewFonted;

public class DialogBindingImpl2 extends DialogBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for the views found by id; slot 0 is left for the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swDialogLay, 1);
        sViewsWithIds.put(R.id.dialog_heading_tv, 2);
        sViewsWithIds.put(R.id.dialog_detail_tv, 3);
        sViewsWithIds.put(R.id.yes_btn, 4);
        sViewsWithIds.put(R.id.later_btn, 5);
    }

    private long mDirtyFlags = -1L;
    public DialogBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so slot 3 goes
        // first. Moving a slot here would put a view into the wrong field or fail the cast.
        super(bindingComponent, root, 0
                , (TextViewFonted) bindings[3]
                , (TextViewFonted) bindings[2]
                , (android.widget.Button) bindings[5]
                , (android.widget.RelativeLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.Button) bindings[4]
        );
        // initialize components
        this.rootLayout.setTag(null);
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass. Nothing is bound in this layout, so after the
            // first rebind hasPendingBindings returns false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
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
        // No fields are observed (the base was given a count of zero), so no change is ever
        // reported as needing a rebind.
        return false;
    }

}
