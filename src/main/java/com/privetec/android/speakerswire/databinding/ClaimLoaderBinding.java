/*
 * Concrete binding for the claim-loader layout, built on LottieEmptyLayoutBinding. It finds the
 * layout's views, passes five of them to the superclass constructor and keeps the root container
 * itself. There are no bound expressions or observed fields, so the dirty flag only marks whether
 * the first pass has happened. executeBindings clears that flag and touches no view.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.privetec.android.speakerswire.R;

public class ClaimLoaderBinding extends LottieEmptyLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The five IDs take slots 1 to 5 and the root takes slot 0, hence six slots in
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.grid, 2);
        sViewsWithIds.put(R.id.claim_bg, 3);
        sViewsWithIds.put(R.id.loader, 4);
        sViewsWithIds.put(R.id.claim, 5);
    }

    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mRoot;

    public ClaimLoaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ClaimLoaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: the slot 5 text
        // view first, then the image, the list, the animation view and the plain view. A type
        // mismatch at any slot fails its cast.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[5]
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[2]
                , (LottieAnimationView) bindings[4]
                , (View) bindings[1]
        );
        // The root is kept here and its binding tag cleared.
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the full-invalidation bit and the only flag this binding uses.
            mDirtyFlags = 1L;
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
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
