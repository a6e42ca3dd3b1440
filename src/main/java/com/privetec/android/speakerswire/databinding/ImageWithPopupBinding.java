/*
 * Binds a layout holding an image and an included popup list, and forwards lifecycle, invalidation
 * and execution to the included binding. The included binding is observed as local field 0, so
 * when it reports a change to all its properties this binding marks itself dirty.
 * hasPendingBindings is true when either this binding or the included one has work.
 * executeBindings clears its own flags and then runs the included binding's pass.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.privetec.android.speakerswire.BR;
import com.privetec.android.speakerswire.R;

public class ImageWithPopupBinding extends ImageWithIncludeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // One layout has includes. Index 0, the root, includes view_selection_popup_list into slot
        // 1, so the included binding arrives as bindings[1].
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
                , new String[]{"view_selection_popup_list"}
                , new int[]{1}
                , new int[]{R.layout.view_selection_popup_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selection_img, 2);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1;

    public ImageWithPopupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Three slots: the root, the included binding, and the image found by id at slot 2.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }

    private ImageWithPopupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots, @NonNull Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the included binding.
        super(bindingComponent, roots[0], 1
                , (ImageView) bindings[2]
                , (RecyclerBindingBase) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Invalidating the child as well makes a full pass refresh the popup list too.
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included binding's lifecycle-aware data follows the same
        // owner.
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncluded((RecyclerBindingBase) object, fieldId);
        }
        return false;
    }

    // Any change of the included binding as a whole marks this binding dirty
    private boolean onChangeIncluded(RecyclerBindingBase included, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        executeBindingsOn(included);
    }
}
