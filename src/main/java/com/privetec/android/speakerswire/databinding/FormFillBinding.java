/*
 * Binds a scrolling form that embeds two included layouts and observes each one as a local field.
 * sIncludes has mapBindings bind the two includes into slots 2 and 3 under the LinearLayout in
 * slot 1. The private constructor casts them, together with the close icon, text fields and submit
 * button, and passes them to PaymentInputsBinding. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each forward to firstInputInclude and secondInputInclude, so parent and
 * children are invalidated, queried and given an owner together. executeBindings clears this
 * binding's mask and then runs both includes' bindings.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.privetec.android.speakerswire.BR;
import com.privetec.android.speakerswire.R;

public class FormFillBinding extends PaymentInputsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Starts with all bits set. The constructor's invalidateAll then narrows the mask to 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        // Nine slots in total. Both includes are registered under slot 1, the LinearLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The arrays pair up by position: each layout name goes with a target slot (2, then 3) and
        // a layout resource.
        sIncludes.setIncludes(1, new String[]{"form_fill_describe_yourself_lay", "form_fill_social_network_lay"}, new int[]{2, 3}, new int[]{R.layout.form_fill_describe_yourself_lay, R.layout.form_fill_social_network_lay});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_close, 4);
        sViewsWithIds.put(R.id.user_name_et, 5);
        sViewsWithIds.put(R.id.email_et, 6);
        sViewsWithIds.put(R.id.detail_et, 7);
        sViewsWithIds.put(R.id.submit_btn, 8);
    }

    public FormFillBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Nine slots, 0 to 8, matching the size given to sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, FormFillBinding.sIncludes, FormFillBinding.sViewsWithIds));
    }

    private FormFillBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // A localFieldCount of 2 gives local ids 0 and 1, which onFieldChange routes to the two
        // included bindings.
        super(bindingComponent, root, 2, (EditText) bindings[7], (EditText) bindings[6], (SkillsLayoutBinding) bindings[2], (SocialLinksLayoutBinding) bindings[3], (ImageView) bindings[4], (Button) bindings[8], (EditText) bindings[5]);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks a full invalidation, while 0x1 and 0x2 come from changes reported by the
            // includes.
            this.mDirtyFlags = 4L;
        }
        // Both includes are invalidated as well, so a full refresh reaches the nested layouts too.
        this.firstInputInclude.invalidateAll();
        this.secondInputInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // If either child has pending work, the whole form reports pending, even when this mask is
        // zero.
        if (this.firstInputInclude.hasPendingBindings()) {
            return true;
        }
        if (this.secondInputInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner owner) {
        // The owner is passed down so both includes use the same lifecycle owner as the parent.
        super.setLifecycleOwner(owner);
        this.firstInputInclude.setLifecycleOwner(owner);
        this.secondInputInclude.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        // Id 0 is the SkillsLayoutBinding include and id 1 is the SocialLinksLayoutBinding
        // include. Any other id returns false.
        switch (localFieldId) {
            case 0: {
                return this.onChangeDescribeYourself((SkillsLayoutBinding) object, fieldId);
            }
            case 1: {
                return this.onChangeSocialNetwork((SocialLinksLayoutBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeDescribeYourself(final SkillsLayoutBinding object, final int fieldId) {
        // Field id 0 means "all properties changed"
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSocialNetwork(final SocialLinksLayoutBinding object, final int fieldId) {
        // Only a whole-object change is recorded. Any other field id returns false, so no rebind
        // is requested.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The mask is cleared first. Both includes are then rebound on every pass, whichever
            // bits were set.
            this.mDirtyFlags = 0L;
        }
        // Each child's pending bindings are run as part of this parent pass.
        executeBindingsOn(this.firstInputInclude);
        executeBindingsOn(this.secondInputInclude);
    }
}
