/*
 * Binds a layout whose root is a CardView holding a ConstraintLayout, a ViewPager and a TabLayout.
 * The card is found by binding tag and the other three by resource id. TabPagerBindingBase
 * receives the three id-mapped views, while the card stays in a private field. There are no
 * variables or observables, so the only state is the synchronized mDirtyFlags: invalidateAll sets
 * it, hasPendingBindings tests it and executeBindings clears it.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.privetec.android.speakerswire.R;

public class TabPagerBinding extends TabPagerBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // R.id.parent goes to slot 1, R.id.pager to slot 2 and R.id.indicator to slot 3, and
        // mapBindings places each view found by id at its slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent, 1);
        sViewsWithIds.put(R.id.pager, 2);
        sViewsWithIds.put(R.id.indicator, 3);
    }

    @NonNull
    private final CardView card;

    public TabPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 is the root CardView, found by its binding tag, and slots 1 to 3 are
        // the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The TabLayout passed as tabs is slot 3, the view with R.id.indicator. The pager is slot
        // 2 and parent is slot 1, so the arguments run in reverse slot order. The 0 reserves no
        // observable slots.
        super(bindingComponent, root, 0
                , (TabLayout) bindings[3]
                , (ViewPager) bindings[2]
                , (ConstraintLayout) bindings[1]
        );
        this.card = (CardView) bindings[0];
        // Only the card was found by tag, so only its tag is cleared.
        this.card.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single full-refresh flag. It overwrites the all-ones initializer.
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
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
