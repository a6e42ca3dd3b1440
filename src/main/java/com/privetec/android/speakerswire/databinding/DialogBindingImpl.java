/*
 * Binds the dialog layout, which has no data variables. The constructor maps its six views once,
 * and the dirty-flag methods only record and clear a single pending rebind because there is
 * nothing to evaluate.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;

public class DialogBindingImpl extends DialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 come from these ids; slot 0 is the RelativeLayout root, located by its tag,
        // which makes six slots in all.
        sViewsWithIds.put(R.id.dialog_content_rv, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.button_separator, 4);
        sViewsWithIds.put(R.id.cta, 5);
    }

    public DialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes to separator, 5 to ctaText, 1 to contentLayout, 3 to contentText, 0 to
        // rootLayout and 2 to titleText, matching DialogBinding's parameter order. The cast types
        // must match the views in the layout.
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            );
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
    public boolean hasPendingBindings() {
        // Returns true while the flag set by invalidateAll remains, that is, until executeBindings
        // runs.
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
