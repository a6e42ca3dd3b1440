/*
 * Binds a login layout with more than one root view: slot 0 is the ConstraintLayout root, and
 * slots 1 to 3 are views found by id through the static map. The constructor passes all four to
 * the base class, clears the root's tag, attaches the binding to every root and marks it dirty.
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear bit 0x1, so no
 * view values are written.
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
import androidx.recyclerview.widget.RecyclerView;

import com.privetec.android.speakerswire.R;

public class LoginBinding extends LoginBaseBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds;
    static {
        // Slot numbers here must agree with the casts in the private constructor: login_sign_up_tv
        // is 1, social_icons_rv 2 and login_message_tv 3.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.login_sign_up_tv, 1);
        sViewIds.put(R.id.social_icons_rv, 2);
        sViewIds.put(R.id.login_message_tv, 3);
    }

    private long mDirtyFlags = -1L;

    public LoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewIds));
    }
    private LoginBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The two TextView parameters take slot 3 then slot 1, the root takes slot 0 and the
        // RecyclerView slot 2.
        super(bindingComponent, roots[0], 0
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[2]
        );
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
