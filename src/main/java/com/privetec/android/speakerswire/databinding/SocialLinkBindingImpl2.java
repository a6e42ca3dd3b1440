/*
 * Fills SocialLinkBinding2 from a row layout whose LinearLayout root is kept in a private field
 * instead of in the base class. Four slots are mapped: the root at 0 and three children by id. The
 * private constructor sends slots 1 to 3 to the base and stores slot 0 itself. It then clears the
 * root's tag and registers the binding on the root view. The binding pass only clears the dirty
 * flag.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.views.TextViewFonted;

public class SocialLinkBindingImpl2 extends SocialLinkBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.social_link_iv, 1);
        sViewsWithIds.put(R.id.social_link_type_tv, 2);
        sViewsWithIds.put(R.id.verified_tv, 3);
    }

    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;
    /**
     * A slot count of 4 covers the root plus the three ids in the table above, so adding an id
     * needs a larger count.
     */
    public SocialLinkBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SocialLinkBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2 and 3 go to the image, the type label and the verified label, in the base's
        // parameter order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (TextViewFonted) bindings[2]
                , (TextViewFonted) bindings[3]
        );
        // initialize components
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Reset to a single bit rather than OR-ed, since there is only one kind of pending
            // work.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // No expressions follow the reset, so the row's text and image are set only by code
            // holding the public fields.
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
        // Returns false because the base was told there are zero local fields to observe.
        return false;
    }

}
