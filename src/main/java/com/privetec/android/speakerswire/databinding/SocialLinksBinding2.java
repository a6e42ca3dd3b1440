/*
 * Binds the social-links form. mapBindings walks the inflated tree into a fourteen-slot array. The
 * private constructor casts the root relative layout, divider, heading, hint, and an icon and text
 * field for each of five networks, then hands them to the parent. One dirty bit records a
 * requested rebind; executeBindings clears it and sets no view values.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.views.TextViewFonted;

public class SocialLinksBinding2 extends SocialLinksLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes
             = null;
    /**
     * Thirteen ids fill indices 1 to 13 and the root relative layout takes 0, hence the size 14.
     * Icons sit on the even indices and text fields on the odd ones from 4 to 13.
     */
    private static final SparseIntArray sViewsWithIds
            = new SparseIntArray();static {
        sViewsWithIds.put(R.id.top_divider, 1);
        sViewsWithIds.put(R.id.heading, 2);
        sViewsWithIds.put(R.id.heading_hint, 3);
        sViewsWithIds.put(R.id.fb_iv, 4);
        sViewsWithIds.put(R.id.fb_et, 5);
        sViewsWithIds.put(R.id.twitter_iv, 6);
        sViewsWithIds.put(R.id.twitter_et, 7);
        sViewsWithIds.put(R.id.linkedin_iv, 8);
        sViewsWithIds.put(R.id.linkedin_et, 9);
        sViewsWithIds.put(R.id.insta_iv, 10);
        sViewsWithIds.put(R.id.insta_et, 11);
        sViewsWithIds.put(R.id.ytube_iv, 12);
        sViewsWithIds.put(R.id.ytube_et, 13);
    };

    private long mDirtyFlags = -1L;

    public SocialLinksBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SocialLinksBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent in alphabetical field order, not index order. For example, fbEt
        // is slot 5 and fbIv is slot 4, so each cast must match the type its index holds.
        super(bindingComponent, root, 0
            , (EditText) bindings[5]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[0]
            , (TextViewFonted) bindings[2]
            , (TextViewFonted) bindings[3]
            , (EditText) bindings[11]
            , (ImageView) bindings[10]
            , (EditText) bindings[9]
            , (ImageView) bindings[8]
            , (View) bindings[1]
            , (EditText) bindings[7]
            , (ImageView) bindings[6]
            , (EditText) bindings[13]
            , (ImageView) bindings[12]
            );
        // fragmentSocialLinkR is the root from slot 0; its tag is cleared before setRootTag
        // attaches this binding.
        this.fragmentSocialLinkR.setTag(null);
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
