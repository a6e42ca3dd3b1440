/*
 * Locates the list-screen views by id, hands them to ListScreenBinding and keeps a dirty flag that
 * says whether a rebind is pending. The public constructor builds a nine-slot array from the view
 * tree, and the private one casts the slots into fields, tags the root and calls invalidateAll.
 * The flag is guarded by the instance lock: invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.views.NoInternetConnectionView;
import com.privetec.android.speakerswire.views.StateView;

public class ListScreenBindingImpl extends ListScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Assigns each of the eight view ids a fixed slot from 1 to 8. Slot 0 is reserved for the
        // root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.back_btn, 3);
        sViewsWithIds.put(R.id.swipe_refresh_container, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.no_internet_view, 6);
        sViewsWithIds.put(R.id.no_data, 7);
        sViewsWithIds.put(R.id.data_loading_pb, 8);
    }

    /**
     * Starts at -1L (every bit set), so the binding counts as pending until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ListScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 plus the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ListScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ProgressBar) bindings[8]
                , (TextView) bindings[2]
                , (StateView) bindings[7]
                , (NoInternetConnectionView) bindings[6]
                , (RecyclerView) bindings[5]
                , (SwipeRefreshLayout) bindings[4]
                , (Toolbar) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Must come last, because it marks the binding dirty and schedules the first rebind after
        // all fields exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Returns false for any change, because the binding observes no fields (localFieldCount
        // 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Just clears the flags under the lock; afterwards hasPendingBindings reports false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
