/*
 * Concrete binding for a refreshable list screen that includes a faq_contest layout. mapBindings
 * fills a 7-slot array, with slot 0 holding the root ConstraintLayout and slot 1 the included
 * FaqItemLayoutBinding. One observable slot is reserved. The flag uses 0x1 for a change reported
 * through that slot and 0x2 for a full invalidation, and each step of the binding cycle is also
 * passed on to the included binding.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privetec.android.speakerswire.BR;
import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.views.NoInternetConnectionView;
import com.privetec.android.speakerswire.views.StateView;

public class SwipeRecyclerStateBinding extends RecyclerStateBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The view in slot 0 holds one include tagged "faq_contest", which is bound with
        // R.layout.faq_contest into slot 1. The size 7 must match the mapBindings array size.
        sIncludes.setIncludes(0, new String[]{"faq_contest"}, new int[]{1}, new int[]{R.layout.faq_contest});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_container, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.no_internet_view, 4);
        sViewsWithIds.put(R.id.no_data, 5);
        sViewsWithIds.put(R.id.data_loading_pb, 6);
    }

    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;

    public SwipeRecyclerStateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SwipeRecyclerStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 matches the single case in onFieldChange.
        super(bindingComponent, root, 1
                , (ProgressBar) bindings[6]
                , (FaqItemLayoutBinding) bindings[1]
                , (StateView) bindings[5]
                , (NoInternetConnectionView) bindings[4]
                , (RecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // For example, invalidateAll sets 0x2, a later BR._all change on slot 0 raises it to
            // 0x3, and executeBindings clears it to 0.
            mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own flags, so it is invalidated separately.
        this.listViewModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are 0.
        if (listViewModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.listViewModel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is routed. Any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((FaqItemLayoutBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Sets bit 0x1 and returns true, which requests a rebind, only for BR._all. Any single
     * property id is ignored.
     */
    private boolean onChangeViewModel(FaqItemLayoutBinding listViewModel, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this pass.
        executeBindingsOn(listViewModel);
    }
}
