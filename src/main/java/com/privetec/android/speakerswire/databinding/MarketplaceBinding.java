/*
 * Concrete marketplace binding. mapBindings fills a 15-slot array from the id table, and the
 * private constructor casts each slot into a base field. No separate root field is kept, so the
 * view in slot 0 serves as balanceLayout. No observable is watched, so the dirty flag only tracks
 * whether a pass is pending between invalidateAll and executeBindings.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.views.NoInternetConnectionView;
import com.privetec.android.speakerswire.views.StateView;

public class MarketplaceBinding extends MarketplaceBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table covering slots 1 to 14. The array size passed to mapBindings must stay
     * above the highest slot, so 15 covers slot 14.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_market, 1);
        sViewsWithIds.put(R.id.close_iv, 2);
        sViewsWithIds.put(R.id.market_text, 3);
        sViewsWithIds.put(R.id.balance_tv, 4);
        sViewsWithIds.put(R.id.wallet_iv, 5);
        sViewsWithIds.put(R.id.line_v, 6);
        sViewsWithIds.put(R.id.gems_count, 7);
        sViewsWithIds.put(R.id.coins_count, 8);
        sViewsWithIds.put(R.id.marketplace_scroll, 9);
        sViewsWithIds.put(R.id.swipe_refresh_container, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.no_internet_view, 12);
        sViewsWithIds.put(R.id.no_data, 13);
        sViewsWithIds.put(R.id.data_loading_pb, 14);
    }

    private long mDirtyFlags = -1L;

    public MarketplaceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private MarketplaceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order. For example, titleText takes slot 4
        // (R.id.balance_tv), subtitleText takes slot 8 and emptyLayout takes slot 1
        // (R.id.top_market). If a view's type in the layout changes, the matching cast throws at
        // runtime.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (ImageView) bindings[2]
                , (TextView) bindings[8]
                , (ProgressBar) bindings[14]
                , (TextView) bindings[7]
                , (View) bindings[6]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[9]
                , (StateView) bindings[13]
                , (NoInternetConnectionView) bindings[12]
                , (RecyclerView) bindings[11]
                , (SwipeRefreshLayout) bindings[10]
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[5]
        );
        // balanceLayout holds slot 0, so this clears the tag mapBindings read from that view
        // before setRootTag links root to this binding.
        this.balanceLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the all-bits initial value with 0x1. requestRebind then schedules
            // executeBindings instead of running it at once.
            mDirtyFlags = 0x1L;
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
        // Returns false for every id, because localFieldCount is 0 and there is nothing to
        // observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
