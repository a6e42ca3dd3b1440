/*
 * Concrete profile-edit binding whose layout includes a toolbar. mapBindings fills a 15-slot
 * array, with slot 1 holding the ToolbarBinding built from the include, and the base class
 * receives the views plus that nested binding. The long flag uses 0x1 and 0x2 for changes reported
 * through observable slots 0 and 1, and 0x4 for a full invalidation. Each step of the binding
 * cycle is also passed on to the nested binding.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.privetec.android.speakerswire.BR;
import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.viewmodel.UserProfileViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public class ProfileEditBinding extends ProfileBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares that the view in slot 0 contains one include tagged "toolbar", which
        // mapBindings binds with R.layout.toolbar and stores in slot 1. The size 15 matches the
        // mapBindings array size.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0
                , new String[]{"toolbar"}
                , new int[]{1}
                , new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_pic, 2);
        sViewsWithIds.put(R.id.upload_profile, 3);
        sViewsWithIds.put(R.id.name_user, 4);
        sViewsWithIds.put(R.id.handle_user, 5);
        sViewsWithIds.put(R.id.line_v, 6);
        sViewsWithIds.put(R.id.virtual_coin, 7);
        sViewsWithIds.put(R.id.virtual_gems, 8);
        sViewsWithIds.put(R.id.gem_seperator, 9);
        sViewsWithIds.put(R.id.payment_info_seperator, 10);
        sViewsWithIds.put(R.id.payment_number_header, 11);
        sViewsWithIds.put(R.id.set_number_action, 12);
        sViewsWithIds.put(R.id.payment_number_text, 13);
        sViewsWithIds.put(R.id.payment_num_set_header, 14);
    }

    private long mDirtyFlags = -1L;

    public ProfileEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves observable slots 0 and 1, which are the two ids that
        // onFieldChange handles. View slot 0 goes to rootLayout and slot 1 goes to
        // profileViewModel.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[0]
                , (View) bindings[9]
                , (TextView) bindings[5]
                , (View) bindings[6]
                , (TextView) bindings[4]
                , (View) bindings[10]
                , (TextView) bindings[14]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (ToolbarBinding) bindings[1]
                , (ImageView) bindings[3]
                , (RoundedImageView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 marks a full pass, and bits 0x1 and 0x2 are left for the field handlers. For
            // example, invalidateAll gives 0x4, a BR._all change on slot 0 then makes it 0x5, and
            // executeBindings resets it to 0.
            mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        this.profileViewModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar binding counts as pending here, even when this
        // binding's own flags are 0.
        if (profileViewModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding uses the same lifecycle owner as this one.
        this.profileViewModel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by observable slot: 0 goes to the toolbar binding handler and 1 goes to the
        // UserProfileViewModel handler. Any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeProfileViewModel((ToolbarBinding) object, fieldId);
            case 1:
                return onChangeWalletViewModel((UserProfileViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Returns true, which requests a rebind, only for BR._all, after setting bit 0x1. Any single
     * property id returns false and leaves the flags unchanged.
     */
    private boolean onChangeProfileViewModel(ToolbarBinding profileViewModel, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Follows the same pattern for observable slot 1, setting bit 0x2 on BR._all.
     */
    private boolean onChangeWalletViewModel(UserProfileViewModel walletViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included toolbar binding's pending work inside this pass, after this binding's
        // own flags have been cleared.
        executeBindingsOn(profileViewModel);
    }
}
