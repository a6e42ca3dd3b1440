/*
 * Builds the binding for the links form from the inflated root. mapBindings fills a six-slot
 * array: slot 0 is the root LinearLayout and slots 1 to 5 are the fields listed in sViewsWithIds,
 * which the constructor passes up in the base's parameter order. With no bound expressions, the
 * dirty flag only tracks whether a rebind is pending.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.privetec.android.speakerswire.R;

/**
 * Binding of the social-network links form (layout activity_social_network). It has no variables.
 */
public class SocialLinksBindingImpl extends SocialLinksBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.facebook_etv, 1);
        sViewsWithIds.put(R.id.instagram_etv, 2);
        sViewsWithIds.put(R.id.linked_in_etv, 3);
        sViewsWithIds.put(R.id.twitter_etv, 4);
        // Slots 1 to 5 line up with the order of the EditText parameters of the base constructor,
        // so changing one side without the other would hand a field the wrong view.
        sViewsWithIds.put(R.id.youtube_etv, 5);
    }

    private final LinearLayout mboundView0;
    // dirty flags: 0x1 is a full rebind
    private long mDirtyFlags = -1L;

    public SocialLinksBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six is the root plus the five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SocialLinksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[1]
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (EditText) bindings[4]
                , (EditText) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag before requestRebind lets hasPendingBindings report true until
            // executeBindings runs and zeroes it.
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
}
