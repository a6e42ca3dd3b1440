/*
 * Binds the upload note layout, resolving five views by id under a frame layout root that is
 * exposed as rootLayout. Nothing is bound to data, so each rebind pass only clears the 0x1 flag
 * set by invalidateAll.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.views.RoundedTextView;

public class UploadNoteBindingImpl extends UploadNoteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 5 of the array mapBindings fills; slot 0 is the root, hence 6
        // slots.
        sViewsWithIds.put(R.id.heading_tv, 1);
        sViewsWithIds.put(R.id.upload_tv, 2);
        sViewsWithIds.put(R.id.record_tv, 3);
        sViewsWithIds.put(R.id.state_tv, 4);
        sViewsWithIds.put(R.id.note_upload_detail_tv, 5);
    }
    /**
     * -1 keeps every bit pending until the constructor's invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1L;

    public UploadNoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UploadNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parent order, not slot order: heading 1, detail 5, record 3, state
        // 4, root 0, upload 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (RoundedTextView) bindings[3]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[0]
            , (RoundedTextView) bindings[2]
            );
        // Clears the root's layout tag through rootLayout before setRootTag attaches this binding
        // to it.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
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

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
