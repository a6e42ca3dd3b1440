/*
 * Concrete binding for a CoordinatorLayout root with an app bar. The public constructor has
 * mapBindings walk the view tree into a 10-slot array. The private constructor casts those slots
 * into the superclass fields, keeps slot 0 as rootLayout, tags root and schedules a first pass.
 * Nothing is observed, so the dirty flag only records whether a pass is pending: invalidateAll
 * sets it and executeBindings clears it.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.views.BalanceView;

public class MainBinding extends MainAppBarBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is not listed
     * here and is read as the root CoordinatorLayout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.daily_rewards_iv, 3);
        sViewsWithIds.put(R.id.balance_tv, 4);
        sViewsWithIds.put(R.id.coins_tv, 5);
        sViewsWithIds.put(R.id.gems_tv, 6);
        sViewsWithIds.put(R.id.profile_icon, 7);
        sViewsWithIds.put(R.id.tablayout, 8);
        sViewsWithIds.put(R.id.viewpager, 9);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the first pass.
     * invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    private final CoordinatorLayout rootLayout;

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 10 must stay above the highest slot in sViewsWithIds, which is 9 here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow the superclass argument order. For example, firstIcon takes slot 4
        // (R.id.balance_tv), balanceView takes slot 5 and secondIcon takes slot 3. Moving an id to
        // another slot above changes which view lands in which field, and a type mismatch fails
        // with ClassCastException at runtime.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (ImageView) bindings[4]
                , (BalanceView) bindings[5]
                , (ImageView) bindings[3]
                , (BalanceView) bindings[6]
                , (ImageView) bindings[7]
                , (TabLayout) bindings[8]
                , (Toolbar) bindings[2]
                , (ViewPager) bindings[9]
        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings read from the root layout, before setRootTag stores this
        // binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
