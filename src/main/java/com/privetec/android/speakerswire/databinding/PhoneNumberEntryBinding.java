/*
 * Binds a phone number entry layout with a ConstraintLayout root to PhoneNumberBaseBinding. A
 * static table assigns twelve view ids to slots, mapBindings fills a 13-slot array in one walk of
 * the tree, and the private constructor casts each slot to the type its base parameter expects.
 * The binding has no variables or observables, so its single dirty bit is set by invalidateAll and
 * cleared by executeBindings with no view updates.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.views.RoundedTextView;
import com.privetec.android.speakerswire.views.TextViewFonted;

public class PhoneNumberEntryBinding extends PhoneNumberBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The ids take slots 1 to 12 after the root in slot 0, giving 13 slots in all; adding a
        // view means adding a slot here, raising the count passed to mapBindings and adding a cast
        // in the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.back_button_iv, 1);
        viewsWithIds.put(R.id.set_payment_heading, 2);
        viewsWithIds.put(R.id.mobile_text_tv, 3);
        viewsWithIds.put(R.id.paytm_number_ll, 4);
        viewsWithIds.put(R.id.country_flag_iv, 5);
        viewsWithIds.put(R.id.country_code_tv, 6);
        viewsWithIds.put(R.id.payment_phone_etv, 7);
        viewsWithIds.put(R.id.server_error_tv, 8);
        viewsWithIds.put(R.id.imageView2, 9);
        viewsWithIds.put(R.id.phone_directive_tv, 10);
        viewsWithIds.put(R.id.next_tv, 11);
        viewsWithIds.put(R.id.progressBar, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public PhoneNumberEntryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }
    private PhoneNumberEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot table: slot 1 is the back button, slot 6 the country code
        // and slot 9 the view with id imageView2, which the base class stores as imageView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextViewFonted) bindings[6]
            , (ImageView) bindings[5]
            , (ImageView) bindings[9]
            , (TextViewFonted) bindings[3]
            , (RoundedTextView) bindings[11]
            , (EditText) bindings[7]
            , (LinearLayout) bindings[4]
            , (TextViewFonted) bindings[10]
            , (ProgressBar) bindings[12]
            , (TextViewFonted) bindings[8]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag links the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The local field count is 0, so no observable can reach this and the result is false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only the 0x1 bit set by invalidateAll is consumed here, and no view depends on it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
