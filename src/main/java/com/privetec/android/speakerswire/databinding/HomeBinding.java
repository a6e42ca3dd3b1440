/*
 * Binds the home screen layout without any variables. The public constructor lets mapBindings
 * collect eleven views: slot 0 is the CoordinatorLayout root and slots 1 to 10 come from the id
 * table. The private constructor passes them to HomeBaseBinding. Because nothing is observed or
 * bound, onFieldChange always returns false and executeBindings only clears the dirty flags.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.views.BalanceView;
import com.privetec.android.speakerswire.views.NoInternetConnectionView;

public class HomeBinding extends HomeBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CoordinatorLayout rootLayout;
    private long mDirtyFlags = -1L;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parameter order of HomeBaseBinding, not slot order. For
        // example, autoTimeText is second but comes from slot 10, and toolbar is last but comes
        // from slot 2, so a new view must be added to both the id table and this call.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (AppCompatTextView) bindings[10], (ImageView) bindings[3], (ProgressBar) bindings[9], (BalanceView) bindings[4], (NoInternetConnectionView) bindings[8], (ImageView) bindings[5], (RecyclerView) bindings[7], (SwipeRefreshLayout) bindings[6], (Toolbar) bindings[2]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Only the root's tag is cleared here; every other slot is filled through sViewsWithIds.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 0 marks a pending rebind that executeBindings consumes.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.balance_tv, 3);
        sViewsWithIds.put(R.id.lives_tv, 4);
        sViewsWithIds.put(R.id.profile_icon, 5);
        sViewsWithIds.put(R.id.swipe_refresh_container, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.no_internet_view, 8);
        sViewsWithIds.put(R.id.data_loading_pb, 9);
        sViewsWithIds.put(R.id.auto_time_tv, 10);
    }
}
