/*
 * Binds a title-and-message layout. mapBindings walks the inflated tree into a three-slot array.
 * The private constructor passes the two text views to the parent and keeps the root constraint
 * layout in its own field. A single dirty bit is set by invalidateAll and cleared by
 * executeBindings, which sets no view values because nothing is bound.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;

public class TitleMessageBinding extends TitleMessageLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes
             = null;
    /**
     * title maps to 1 and message to 2; index 0 is the root, kept in mboundView0, so mapBindings
     * gets 3.
     */
    private static final SparseIntArray sViewsWithIds
            = new SparseIntArray();static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.message, 2);
    };

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public TitleMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes message first and then title, so slot 2 comes before slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // The root is cast from slot 0 into a private field because the parent has no field for
        // it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
