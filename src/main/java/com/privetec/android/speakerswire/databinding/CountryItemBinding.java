/*
 * Maps a country row layout into CountryItemBase with no bound expressions. mapBindings fills four
 * slots, and the private constructor casts them in CountryItemBase's parameter order, clears the
 * root's tag and calls invalidateAll. invalidateAll sets the single dirty bit and requests a
 * rebind. executeBindings then only clears that bit, so hasPendingBindings returns false after the
 * first pass until the next invalidation.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.views.TextViewFonted;

public class CountryItemBinding extends CountryItemBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.country_flag_iv, 1);
        CountryItemBinding.sViewsWithIds.put(R.id.country_name_tv, 2);
        CountryItemBinding.sViewsWithIds.put(R.id.country_code_tv, 3);
    }

    public CountryItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, CountryItemBinding.sIncludes, CountryItemBinding.sViewsWithIds));
    }

    private CountryItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // The order follows the base constructor, not the slot numbers. The code view (slot 3) is
        // passed before the flag (slot 1) and the name (slot 2).
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextViewFonted) bindings[3], (ImageView) bindings[1], (TextViewFonted) bindings[2]);
        this.mDirtyFlags = -1L;
        this.root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the single bit 0x1. No observed field exists that could set any other bit.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
