/*
 * Binds the social sign-in layout. mapBindings fills a four-slot array from the inflated tree. The
 * private constructor casts the root constraint layout, the skip label, a SocialSignInView and the
 * terms text, then hands them to SocialSignInBase. No variables feed the layout, so one dirty bit
 * only marks that a rebind was requested; executeBindings clears it and sets no view values.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.ui.social.SocialSignInView;
import com.privetec.android.speakerswire.views.TextViewFonted;

public class SocialSignInBinding extends SocialSignInBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes
             = null;
    /**
     * Three ids take indices 1 to 3 with the root at 0, which fixes the count 4.
     */
    private static final SparseIntArray sViewsWithIds
            = new SparseIntArray();static {
        sViewsWithIds.put(R.id.social_sign_in_view, 1);
        sViewsWithIds.put(R.id.skip, 2);
        sViewsWithIds.put(R.id.terms_conditions_tv, 3);
    };

    private long mDirtyFlags = -1L;

    public SocialSignInBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SocialSignInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextViewFonted) bindings[2]
            , (SocialSignInView) bindings[1]
            , (TextView) bindings[3]
            );
        // this.root is the parent's field for slot 0, not the constructor argument root. That
        // field's tag is cleared, and then setRootTag uses the argument.
        this.root.setTag(null);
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
