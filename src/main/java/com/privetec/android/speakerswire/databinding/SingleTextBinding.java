/*
 * Binds a layout made of a single TextViewFonted. With no includes and no id table, mapBindings
 * returns a one-slot array whose slot 0 becomes text. The constructor clears that view's tag and
 * calls invalidateAll. executeBindings then simply clears the single dirty bit that invalidateAll
 * set.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.views.TextViewFonted;

public class SingleTextBinding extends SingleTextBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Null because no views besides slot 0 are looked up by id.
        sViewsWithIds = null;
    }

    public SingleTextBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // A single slot, holding the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, SingleTextBinding.sIncludes, SingleTextBinding.sViewsWithIds));
    }

    private SingleTextBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // text is the view in slot 0, the layout root.
        super(bindingComponent, root, 0, (TextViewFonted) bindings[0]);
        this.mDirtyFlags = -1L;
        this.text.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used; executeBindings clears it.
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
