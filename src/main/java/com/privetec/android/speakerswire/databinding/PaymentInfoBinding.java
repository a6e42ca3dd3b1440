/*
 * Concrete binding for a payment screen with a ConstraintLayout root. mapBindings fills a 6-slot
 * array from the five listed ids. The private constructor hands slots 1 to 5 to the base fields,
 * keeps slot 0 as rootLayout, then tags root and schedules a first pass. With no observables, the
 * dirty flag is the only state.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;

public class PaymentInfoBinding extends PaymentInfoBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button_iv, 1);
        sViewsWithIds.put(R.id.payment_info_image, 2);
        sViewsWithIds.put(R.id.payment_header, 3);
        sViewsWithIds.put(R.id.payment_info, 4);
        sViewsWithIds.put(R.id.enter_number_action, 5);
    }

    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;

    public PaymentInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 6 must stay above the highest listed slot, which is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PaymentInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // titleText gets slot 5 (R.id.enter_number_action), subtitleText gets slot 3 and
        // actionText gets slot 4. Field order therefore does not follow id order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the all-bits initial flag with 0x1. requestRebind then schedules the first pass
        // instead of running it inline.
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
