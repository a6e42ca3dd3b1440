/*
 * Binds a bingo cell whose four labels come from several root views and shows the item's marks in
 * the value label. setItem stores the item, sets a dirty bit and requests a rebind.
 * executeBindings then reads and clears the flags and writes the marks text. Only valueLabel is
 * written; the other three labels are located but keep their inflated content.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privetec.android.speakerswire.games.bingo.binders.BingoLostBinder;

public class BingoCellBinding2 extends BingoCellBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 marks a changed item and bit 0x2 a full invalidation; the field starts with all bits
     * set.
     */
    private long mDirtyFlags = -1;

    public BingoCellBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // With no id map, all 4 views are found through their binding tags across the root views.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }

    private BingoCellBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots, @NonNull Object[] bindings) {
        // roots[0] acts as the binding root; bindings[0] becomes footerLabel and bindings[3]
        // becomes titleLabel, so the slot order differs from the field order.
        super(bindingComponent, roots[0], 0
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[0]
        );
        this.titleLabel.setTag(null);
        this.valueLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.footerLabel.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
    public void setItem(@Nullable BingoLostBinder item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners that the property with id 8 changed, before the rebind is scheduled.
        notifyPropertyChanged(8);
        super.requestRebind();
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
        final BingoLostBinder item = this.item;
        // Either bit triggers the text update: after setItem alone the flags are 1 and 1 & 3 = 1;
        // after invalidateAll they are 2 and 2 & 3 = 2.
        final long dirtyFlagsPrimitive = dirtyFlags & 3L;
        String itemMarks = null;
        if (dirtyFlagsPrimitive != 0) {
            // A null item leaves itemMarks null, and that null is what gets passed to setText for
            // the label.
            if (item != null) {
                itemMarks = item.getMarks();
            }
        }
        if (dirtyFlagsPrimitive != 0) {
            TextViewBindingAdapter.setText(this.valueLabel, itemMarks);
        }
    }
}
