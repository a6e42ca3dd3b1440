/*
 * Binds the upgrade dialog. mapBindings fills five slots with the root and four ids, the private
 * constructor casts them into the base fields, and setRootTag attaches this binding to the root
 * view. With no expressions or observables, invalidateAll marks the binding pending and
 * executeBindings clears it without touching any view.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.views.TextViewFonted;

public class UpgradeDialogBindingImpl extends UpgradeDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public UpgradeDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0 plus title, description, upgrade and cancel at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private UpgradeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, so the base root field and the inflated root refer to the
        // same RelativeLayout.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (Button) bindings[4], (TextViewFonted) bindings[2], (TextViewFonted) bindings[1], (Button) bindings[3]);
        this.mDirtyFlags = -1L;
        // this.root is the field, while the plain root below is the constructor parameter; both
        // name the same view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.desc_tv, 2);
        sViewsWithIds.put(R.id.upgrade_btn, 3);
        sViewsWithIds.put(R.id.cancel_btn, 4);
    }
}
