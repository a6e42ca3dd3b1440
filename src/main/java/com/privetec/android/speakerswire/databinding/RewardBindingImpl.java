/*
 * Concrete reward-row binding over a set of root views. mapBindings fills three slots, with the
 * image and text found by id and the root ConstraintLayout found by tag, and the constructor wires
 * them into the parent before requesting a rebind. No expressions are bound, so executeBindings
 * only clears the dirty flags.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;

public class RewardBindingImpl extends RewardBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mRoot;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.reward_type_iv, 1);
        RewardBindingImpl.sViewsWithIds.put(R.id.reward_tv, 2);
    }

    public RewardBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View[] array) {
        this(bindingComponent, array, mapBindings(bindingComponent, array, 3, RewardBindingImpl.sIncludes, RewardBindingImpl.sViewsWithIds));
    }

    private RewardBindingImpl(final DataBindingComponent bindingComponent, final View[] array, final Object[] bindings) {
        // The parent takes the text before the image, so slots 2 and 1 are passed in that order.
        super(bindingComponent, array[0], 0, (TextView) bindings[2], (ImageView) bindings[1]);
        this.mRoot = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, because the other two views are matched by id.
        this.mRoot.setTag(null);
        setRootTag(array);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single flag bit marks a full rebind, and it is cleared on the next
            // executeBindings.
            this.mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        long mDirtyFlags = 0L;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        return false;
    }

}
