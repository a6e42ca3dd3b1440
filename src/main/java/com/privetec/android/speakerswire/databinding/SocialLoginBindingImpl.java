/*
 * Concrete binding for the social login layout. mapBindings fills five slots: the root in slot 0
 * and four views found by id in slots 1 to 4. The constructor casts them into the base's public
 * fields, including the root layout itself. With no variables, it only tracks a single
 * invalidate-all flag, which executeBindings clears without touching any view.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.ui.social.SocialSignInView;
import com.privetec.android.speakerswire.views.TextViewFonted;

public class SocialLoginBindingImpl extends AbstractSocialLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rainbow_guidline, 1);
        sViewsWithIds.put(R.id.rainbow_iv, 2);
        sViewsWithIds.put(R.id.login_label, 3);
        sViewsWithIds.put(R.id.social_sign_in, 4);
    }

    private long dirtyFlags = -1;

    public SocialLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds));
    }

    private SocialLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes the inherited rootLayout field, so no private root reference is kept. The
        // argument order follows the base constructor, not the slot numbers.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextViewFonted) bindings[3]
                , (View) bindings[1]
                , (ImageView) bindings[2]
                , (SocialSignInView) bindings[4]
        );
        // Reads the field the base constructor just assigned and clears the tag mapBindings used
        // to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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


    /**
     * Taking and clearing the flags under the lock means a rebind requested during this call sets
     * fresh flags instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
