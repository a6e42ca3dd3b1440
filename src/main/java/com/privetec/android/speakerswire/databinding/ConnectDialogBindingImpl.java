/*
 * Binds the connect dialog layout, which declares no variables. The constructor resolves its nine
 * views once through mapBindings, and rebinding only resets the dirty flag because nothing is
 * evaluated.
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

public class ConnectDialogBindingImpl extends ConnectDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids map to slots 1 to 8; the RelativeLayout root is found by its tag and takes
        // slot 0, which is why mapBindings is told 9 slots.
        sViewsWithIds.put(R.id.dialog_content_rv, 1);
        sViewsWithIds.put(R.id.please_create_tv, 2);
        sViewsWithIds.put(R.id.heading_separator, 3);
        sViewsWithIds.put(R.id.connect_title_tv, 4);
        sViewsWithIds.put(R.id.connect_message_tv, 5);
        sViewsWithIds.put(R.id.connect_button, 6);
        sViewsWithIds.put(R.id.button_separator, 7);
        sViewsWithIds.put(R.id.ic_close, 8);
    }

    public ConnectDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ConnectDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow ConnectDialogBinding's parameter order: 7 buttonSeparator, 6 connectButton,
        // 5 connectMessage, 4 connectTitle, 1 contentList, 3 headingSeparator, 8 closeIcon, 0
        // rootLayout, 2 pleaseCreateText. A mismatch with the id table throws ClassCastException,
        // or binds the wrong view when the types happen to agree.
        super(bindingComponent, root, 0
            , (View) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (View) bindings[3]
            , (TextView) bindings[8]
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
        // Asks the base class to run executeBindings later, which then clears the flag set above.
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
    /**
     * Begins with all bits set; the constructor's invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
