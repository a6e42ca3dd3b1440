/*
 * Maps a contest layout's views into ContestBase and keeps the usual dirty-flag bookkeeping,
 * though no expression writes to any view. The public constructor collects six views with
 * mapBindings. The private one casts them, keeps the root ConstraintLayout in mboundView0, and
 * then calls invalidateAll to mark the single dirty bit and request a rebind. executeBindings only
 * takes and clears that bit under the lock.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.views.RoundedTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class ContestBinding extends ContestBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Held privately because ContestBase exposes no root field. It comes from slot 0.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.imageView, 1);
        ContestBinding.sViewsWithIds.put(R.id.contestType, 2);
        ContestBinding.sViewsWithIds.put(R.id.demo, 3);
        ContestBinding.sViewsWithIds.put(R.id.divider, 4);
        ContestBinding.sViewsWithIds.put(R.id.recyclerView, 5);
    }

    public ContestBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // An array length of 6 covers slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, ContestBinding.sIncludes, ContestBinding.sViewsWithIds));
    }

    private ContestBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (RoundedTextView) bindings[3], (View) bindings[4], (RoundedImageView) bindings[1], (RecyclerView) bindings[5]);
        // All bits are set until invalidateAll narrows the mask to 0x1.
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // With zero local fields no observable is registered, so this class has no field changes
        // to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the mask is the whole binding pass. Afterwards hasPendingBindings reports
            // false until the next invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }
}
