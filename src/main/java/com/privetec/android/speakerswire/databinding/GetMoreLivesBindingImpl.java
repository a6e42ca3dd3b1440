/*
 * Turns an inflated get-more-lives root into a binding. mapBindings fills a seven-slot array with
 * the root and the six ids from sViewsWithIds, the private constructor casts each slot into its
 * base field, and the root gets this binding as its tag. The layout has no expressions or
 * observables, so invalidateAll sets mDirtyFlags and executeBindings clears it without touching
 * any view.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;

public class GetMoreLivesBindingImpl extends GetMoreLivesBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout container;
    private long mDirtyFlags;

    public GetMoreLivesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots hold the root at index 0 plus the six ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private GetMoreLivesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 1 guideline, 2 close image, 3 heart, 4 button, 5 message, 6 progress bar;
        // the heart comes before the button in the array but after it in the argument list.
        super(bindingComponent, root, 0, (Guideline) bindings[1], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[5], (ImageView) bindings[3], (ProgressBar) bindings[6]);
        this.mDirtyFlags = -1L;
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, so this single bit keeps hasPendingBindings
            // true until the next pass.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.center_horizontal_guideline, 1);
        sViewsWithIds.put(R.id.close_watch_iv, 2);
        sViewsWithIds.put(R.id.heart_iv, 3);
        sViewsWithIds.put(R.id.get_more_live, 4);
        sViewsWithIds.put(R.id.get_more_lives_message, 5);
        sViewsWithIds.put(R.id.videoAdsLoadBar, 6);
    }
}
