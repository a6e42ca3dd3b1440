/*
 * Binds an avatar ring layout that has no data variables. It locates a root ConstraintLayout and
 * three views by id and hands the three views to AvatarBinding. The constructor maps the views,
 * clears their tags, tags the root and schedules a first pass. After that, executeBindings only
 * clears the single dirty flag because nothing is bound.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AvatarRingBinding extends AvatarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array, where slot 0 is the root, so the
        // ids use slots 1 to 3; slot 1 (ring) becomes frameImage and slot 2 (background) becomes
        // avatarImage.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ring, 1);
        sViewsWithIds.put(R.id.background, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so the binding reports pending work until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public AvatarRingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 4 slots: the root plus the three ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AvatarRingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // No observable fields are registered (count 0), which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
                , (RoundedImageView) bindings[2]
                , (ProgressBar) bindings[3]
                , (ImageView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one flag bit exists here; the value 1 means a full pass is pending.
            mDirtyFlags = 1;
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
        // Reading and clearing under the lock means a concurrent invalidateAll either lands before
        // this pass or leaves the flag set for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
