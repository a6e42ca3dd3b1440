/*
 * Binds a country code picker layout to the RecyclerInputBinding fields: a close icon, a search
 * row with an edit field and a list of codes, all resolved by id inside a root relative layout. No
 * values are bound, so a rebind pass only clears the dirty flag set by invalidateAll.
 * hasPendingBindings stays true until that pass runs.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetec.android.speakerswire.R;

public class CountryCodesBindingImpl extends RecyclerInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here index the array mapBindings fills, with slot 0 the root; the
        // constructor's casts rely on them.
        sViewsWithIds.put(R.id.ic_close, 1);
        sViewsWithIds.put(R.id.search_ll, 2);
        sViewsWithIds.put(R.id.search_country_etv, 3);
        sViewsWithIds.put(R.id.country_codes_rv, 4);
    }
    /**
     * -1 flags all bits pending until the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public CountryCodesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CountryCodesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the RecyclerInputBinding constructor order: RecyclerView 4, ImageView 1,
        // EditText 3, LinearLayout 2. Reordering them breaks the casts.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (ImageView) bindings[1]
            , (EditText) bindings[3]
            , (LinearLayout) bindings[2]
            );
        // The root has no field in RecyclerInputBinding, so it is held here and its tag is cleared
        // before setRootTag attaches this binding.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock is the whole pass, which makes
        // hasPendingBindings false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
