/*
 * Maps the one-time-code layout's views by id into an eleven-slot array and passes them to
 * OtpBinding. The private constructor casts each slot to its view type, keeps the root
 * ConstraintLayout from slot 0, tags the root and calls invalidateAll. A single dirty flag guarded
 * by the instance lock tracks pending rebinds: invalidateAll sets it, hasPendingBindings reads it
 * and executeBindings clears it.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.views.PinEntryEditText;
import com.privetec.android.speakerswire.views.RoundedTextView;
import com.privetec.android.speakerswire.views.TextViewFonted;

public class OtpBindingImpl extends OtpBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Gives each of the ten view ids a fixed slot from 1 to 10. Slot 0 holds the root layout,
        // which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button_iv, 1);
        sViewsWithIds.put(R.id.set_payment_heading, 2);
        sViewsWithIds.put(R.id.verify_phone_tv, 3);
        sViewsWithIds.put(R.id.tick_iv, 4);
        sViewsWithIds.put(R.id.otp_send_msg, 5);
        sViewsWithIds.put(R.id.enter_otp_sent_to_tv, 6);
        sViewsWithIds.put(R.id.otp_etv, 7);
        sViewsWithIds.put(R.id.otp_directive_tv, 8);
        sViewsWithIds.put(R.id.resend_otp_tv, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
    }

    /**
     * Every bit is set at construction, so a pending rebind is reported before invalidateAll has
     * even run.
     */
    private long mDirtyFlags = -1L;

    public OtpBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root at index 0 plus the ten ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private OtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextViewFonted) bindings[6]
                , (TextViewFonted) bindings[8]
                , (PinEntryEditText) bindings[7]
                , (TextView) bindings[5]
                , (ProgressBar) bindings[10]
                , (RoundedTextView) bindings[9]
                , (TextView) bindings[2]
                , (ImageView) bindings[4]
                , (TextViewFonted) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Placed after all field assignments, because it flags the binding dirty and requests the
        // first rebind.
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
        // Never requests a rebind, because the binding has no observable fields (0 was passed as
        // localFieldCount).
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Only zeroes the flags, so hasPendingBindings becomes false; no view is changed here.
            mDirtyFlags = 0;
        }
    }
}
