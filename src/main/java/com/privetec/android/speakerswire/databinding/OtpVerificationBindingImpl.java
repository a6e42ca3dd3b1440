/*
 * Binds the one-time-code layout by mapping its root and eight id'd views in one mapBindings pass.
 * The eight views go to AbstractPinEntryBinding's constructor in slot order. With no variables and
 * no observed fields, the only state is the pending flag, which invalidateAll sets at construction
 * and executeBindings clears.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.views.PinEntryEditText;
import com.privetec.android.speakerswire.views.TextViewFonted;

/**
 * Binding of the one-time-code screen (layout otp_fragment). It has no variables.
 */
public class OtpVerificationBindingImpl extends AbstractPinEntryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 must match the argument order of the base constructor call below; slot 0 is
        // the root.
        sViewsWithIds.put(R.id.back_button_iv, 1);
        sViewsWithIds.put(R.id.header_text, 2);
        sViewsWithIds.put(R.id.description_text, 3);
        sViewsWithIds.put(R.id.pin_entry, 4);
        sViewsWithIds.put(R.id.resend_otp_tv, 5);
        sViewsWithIds.put(R.id.change_number_text, 6);
        sViewsWithIds.put(R.id.help_text, 7);
        sViewsWithIds.put(R.id.send_voice_call_tv, 8);
    }

    private final ConstraintLayout mboundView0;
    // dirty flags: 0x1 is a full rebind
    private long mDirtyFlags = -1L;

    public OtpVerificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private OtpVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six of the eight views are cast to TextViewFonted and one to PinEntryEditText, so the
        // layout must use exactly those view classes at these ids, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextViewFonted) bindings[2]
                , (TextViewFonted) bindings[3]
                , (PinEntryEditText) bindings[4]
                , (TextViewFonted) bindings[5]
                , (TextViewFonted) bindings[6]
                , (TextViewFonted) bindings[7]
                , (TextViewFonted) bindings[8]);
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
        // True from construction until the first executeBindings run, and true again after each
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
