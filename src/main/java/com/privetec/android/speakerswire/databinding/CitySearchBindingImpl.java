/*
 * Locates the city-search views once and passes them into the base fields. The layout has no bound
 * expressions or observed fields, so the dirty flag only tracks whether the first pass has run.
 * invalidateAll sets that flag, hasPendingBindings reports it, and executeBindings clears it.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetec.android.speakerswire.R;

public class CitySearchBindingImpl extends CitySearchBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and the IDs fill slots 1 to 5, which is why mapBindings is asked for
        // six slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.city_tv_title, 1);
        sViewsWithIds.put(R.id.close_iv, 2);
        sViewsWithIds.put(R.id.search_layout, 3);
        sViewsWithIds.put(R.id.query_et, 4);
        sViewsWithIds.put(R.id.city_data, 5);
    }

    // dirty flags
    private long mDirtyFlags = -1L;

    public CitySearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, so onFieldChange has no work and returns
        // false.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
                , (EditText) bindings[4]
                , (ConstraintLayout) bindings[3]
        );
        // Only the root carries a binding tag to clear.
        this.root.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Clearing the flag is all this pass does; afterwards hasPendingBindings returns false.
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
