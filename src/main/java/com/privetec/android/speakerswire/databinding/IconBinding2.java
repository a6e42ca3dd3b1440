/*
 * Binds a label string to an icon image. setLabel stores the label, marks bit 0x1 and schedules a
 * rebind. executeBindings hands the current label and the icon view to
 * ViewExtensionsKt.setImageResourceByName whenever bit 0x1 or the full-rebind bit 0x2 is set. Here
 * the root layout and the icon are private fields rather than fields of the parent, which holds
 * only the label.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.view.ViewExtensionsKt;

public class IconBinding2 extends IconTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final AppCompatImageView icon;

    /**
     * Bit 0x1 means the label was set and bit 0x2 a full rebind. It begins at -1 and is reset to 2
     * by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setLabel(@Nullable final String label) {
        this.label = label;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks under id 38.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0L;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String label = this.label;
        // If a rebind runs before setLabel has been called, a null label is passed through
        // unchanged.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            ViewExtensionsKt.setImageResourceByName(this.icon, label);
        }
    }

    static {
        // This block runs when the class loads, before any constructor, even though it sits after
        // the methods. With no id map, both slots come from binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public IconBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, IconBinding2.sIncludes, IconBinding2.sViewsWithIds));
    }

    private IconBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        // Slot 0 is the root layout and slot 1 the icon; each tag is cleared once the view is
        // mapped.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon = (AppCompatImageView) bindings[1];
        this.icon.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        return false;
    }

}
