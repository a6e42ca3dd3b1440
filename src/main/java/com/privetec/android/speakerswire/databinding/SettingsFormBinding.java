/*
 * Binds a settings form whose root is a LinearLayout. Eight child views are found by resource id
 * and handed to the FormBinding superclass, and the root is kept in a private field. The binding
 * has no variables or observables, so executeBindings only clears the dirty flags. invalidateAll
 * and hasPendingBindings share the synchronized mDirtyFlags, and the constructor runs
 * invalidateAll once.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.views.TextViewFonted;

public class SettingsFormBinding extends FormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id names a slot in the bindings array, and mapBindings puts the view carrying that
        // id at that index. For example, the view with R.id.submit lands in slot 8 and is cast to
        // TextViewFonted.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.country, 1);
        sViewsWithIds.put(R.id.webappurl, 2);
        sViewsWithIds.put(R.id.list_api_version, 3);
        sViewsWithIds.put(R.id.firebase, 4);
        sViewsWithIds.put(R.id.firestore, 5);
        sViewsWithIds.put(R.id.marker, 6);
        sViewsWithIds.put(R.id.polling, 7);
        sViewsWithIds.put(R.id.submit, 8);
    }

    @NonNull
    private final LinearLayout rootLayout;

    public SettingsFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 is the root LinearLayout, found by its binding tag, and slots 1 to 8
        // are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SettingsFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in slot order 1, 4, 5, 3, 6, 7, 8, 2. For example, the
        // webappurl view in slot 2 is passed last. Each cast has to match the view type at that
        // slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
                , (TextInputEditText) bindings[1]
                , (CheckBox) bindings[4]
                , (CheckBox) bindings[5]
                , (TextInputEditText) bindings[3]
                , (CheckBox) bindings[6]
                , (CheckBox) bindings[7]
                , (TextViewFonted) bindings[8]
                , (TextInputEditText) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root was located by tag, so only its tag needs clearing.
        this.rootLayout.setTag(null);

        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag and means a full refresh. It replaces the all-ones initial
            // value.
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
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
