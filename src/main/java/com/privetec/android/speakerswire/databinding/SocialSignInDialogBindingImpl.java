/*
 * Creates the social sign-in dialog binding from an inflated tree. Seven ids are looked up into an
 * eight-slot array, with the root RelativeLayout in slot 0, and the private constructor passes
 * each cast slot to the SocialSignInLayoutBase constructor. With no variables or observed fields,
 * the dirty flag only marks a requested rebind, and executeBindings clears it.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.ui.social.SocialSignInView;

public class SocialSignInDialogBindingImpl extends SocialSignInLayoutBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each number is the slot the constructor casts; for example, social_sign_in at 4 becomes
        // the SocialSignInView and guideline at 7 becomes the Guideline.
        sViewsWithIds.put(R.id.dialog_content_rv, 1);
        sViewsWithIds.put(R.id.please_create_tv, 2);
        sViewsWithIds.put(R.id.heading_separator, 3);
        sViewsWithIds.put(R.id.social_sign_in, 4);
        sViewsWithIds.put(R.id.button_separator, 5);
        sViewsWithIds.put(R.id.ic_close, 6);
        sViewsWithIds.put(R.id.guideline, 7);
    }

    public SocialSignInDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SocialSignInDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so the slots appear out of
        // order; slot 0 is passed as the RelativeLayout.
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (Guideline) bindings[7]
            , (View) bindings[3]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            , (SocialSignInView) bindings[4]
            );
        // this.root refers to a field, not the constructor's root parameter. Its tag is cleared
        // before setRootTag stores this binding on the parameter view.
        this.root.setTag(null);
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
        switch (localFieldId) {
        }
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
