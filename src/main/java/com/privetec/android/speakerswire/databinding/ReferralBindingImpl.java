/*
 * Binds the referral layout: mapBindings fills an eight-slot array in one walk of the view tree.
 * Slots 1 to 7 go to ReferralBinding's constructor in the order registered below, while the root
 * stays private to this class. There are no variables or observed fields, so the only state is a
 * pending-rebind flag.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.privetec.android.speakerswire.R;

/**
 * Binding of the referral screen (layout activity_referral). It has no variables.
 */
public class ReferralBindingImpl extends ReferralBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers fix the index each view takes in the bindings array, and they must
        // match the casts passed to the base constructor.
        sViewsWithIds.put(R.id.close_icon, 1);
        sViewsWithIds.put(R.id.refer_image, 2);
        sViewsWithIds.put(R.id.share_referral_code_tv, 3);
        sViewsWithIds.put(R.id.referral_code_et, 4);
        sViewsWithIds.put(R.id.apply_referral_tv, 5);
        sViewsWithIds.put(R.id.error_referral_tv, 6);
        sViewsWithIds.put(R.id.generate_button, 7);
    }

    private final ConstraintLayout mboundView0;
    // dirty flags: 0x1 is a full rebind
    private long mDirtyFlags = -1L;

    public ReferralBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 plus the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ReferralBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is cast to EditText and slots 1 and 2 to ImageView, while the remaining four are
        // TextView, so those layout views must be of these classes.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (EditText) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Stays true until executeBindings zeroes the flags, and becomes true again after any
        // invalidateAll.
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
