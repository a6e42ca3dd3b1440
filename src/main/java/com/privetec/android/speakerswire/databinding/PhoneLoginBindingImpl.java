/*
 * Concrete binding for the phone login layout. mapBindings scans the inflated tree into thirteen
 * slots: slot 0 is the RelativeLayout root and slots 1 to 12 are the views listed by id. The
 * private constructor casts those slots to the types the abstract base expects. There are no bound
 * variables or observed fields, so the dirty flag only tracks whether a full pass is pending, and
 * executeBindings never writes to a view.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.views.TextViewFonted;

public class PhoneLoginBindingImpl extends AbstractPhoneLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Id-to-slot table. Each index must match a cast in the constructor; because the base
        // takes views in its own parameter order, the slots are passed out of numeric order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button_iv, 1);
        sViewsWithIds.put(R.id.login_with_text_tv, 2);
        sViewsWithIds.put(R.id.country_code_ll, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.country_code_tv, 5);
        sViewsWithIds.put(R.id.edit_text_fl, 6);
        sViewsWithIds.put(R.id.login_phone_etv, 7);
        sViewsWithIds.put(R.id.clear_text_iv, 8);
        sViewsWithIds.put(R.id.phone_directive_tv, 9);
        sViewsWithIds.put(R.id.terms_conditions_tv, 10);
        sViewsWithIds.put(R.id.login_tv, 11);
        sViewsWithIds.put(R.id.progress_dealy_bar, 12);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1;

    /**
     * Entry point used after inflation. The count 13 sizes the bindings array, one more than the
     * highest slot index, 12.
     */
    public PhoneLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes,
                sViewsWithIds));
    }

    private PhoneLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot by index. Changing a layout view's type, or this table, without
        // updating the list throws ClassCastException at construction.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[3]
                , (TextViewFonted) bindings[5]
                , (FrameLayout) bindings[6]
                , (EditText) bindings[7]
                , (TextViewFonted) bindings[11]
                , (TextViewFonted) bindings[2]
                , (TextViewFonted) bindings[9]
                , (ProgressBar) bindings[4]
                , (ProgressBar) bindings[12]
                , (TextViewFonted) bindings[10]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind flag set, so the first pass runs executeBindings completely.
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
        // Synchronized so the flags are read consistently with invalidateAll and executeBindings,
        // which may run on other threads.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With zero observed local fields passed to the base, there is nothing to match. Every call
     * returns false and requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
