/*
 * Binds the add-video item. mapBindings walks the inflated view tree into a two-slot array, and
 * the private constructor hands slot 1 to the parent as videoImage and keeps slot 0 as the root.
 * There are no variables, so executeBindings only clears the dirty flags, and a rebind changes
 * nothing on screen.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AddVideoItemBinding extends AbstractAddVideoItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Places the view with this id at array index 1; the constructor's cast of bindings[1]
        // relies on that slot.
        viewsWithIds.put(R.id.videoText, 1);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces them with the single
     * invalidate bit 0x1.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public AddVideoItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includes, viewsWithIds));
    }

    private AddVideoItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (RoundedImageView) bindings[1]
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
