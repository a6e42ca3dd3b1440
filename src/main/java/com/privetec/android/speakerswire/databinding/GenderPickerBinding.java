/*
 * Wires the gender picker's title, close icon and RecyclerView into the abstract binding's fields
 * through a four-slot array from mapBindings, keeping slot 0 as the root. The binding has no
 * variables, so rebinds never change these views.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetec.android.speakerswire.R;

public class GenderPickerBinding extends AbstractGenderPickerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Slots are fixed: title 1, close icon 2, list 3. The constructor's casts to TextView,
        // ImageView and RecyclerView assume exactly these slots.
        viewsWithIds.put(R.id.gender_tv_title, 1);
        viewsWithIds.put(R.id.close_iv, 2);
        viewsWithIds.put(R.id.gender_rv, 3);
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 0x1.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public GenderPickerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    private GenderPickerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slots are reordered to the parent's argument order: closeImage from slot 2,
        // genderList from slot 3, genderTitle from slot 1.
        super(bindingComponent, view, 0
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags is the whole bind step here, and it makes
        // hasPendingBindings return false afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
