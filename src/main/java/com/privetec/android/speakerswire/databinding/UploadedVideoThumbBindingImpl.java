/*
 * Binds a thumbnail layout that includes a nested uploaded_video_thumb_lay layout, held as the
 * child binding contentLay, alongside two image views. Each binding call is passed on to that
 * child: invalidateAll invalidates it, hasPendingBindings also asks it, setLifecycleOwner hands it
 * the owner, and executeBindings runs its pending bindings. A whole-object change reported by the
 * child sets dirty bit 0x1 and requests a rebind of this binding.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.privetec.android.speakerswire.BR;
import com.privetec.android.speakerswire.R;

public class UploadedVideoThumbBindingImpl  extends ActionBarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots; slot 0's include list names the nested layout at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root (slot 0) contains the include, and its binding is placed in slot 1.
        sIncludes.setIncludes(
            0,
            new String[] {"uploaded_video_thumb_lay"},
            new int[] {1},
            new int[] {R.layout.uploaded_video_thumb_lay});
        sViewsWithIds = new SparseIntArray();
        // The id-mapped image views take slots 2 and 3, after the include.
        sViewsWithIds.put(R.id.img_view, 2);
        sViewsWithIds.put(R.id.cross, 3);
    }
    // views
    private final ConstraintLayout rootLayout;

    public UploadedVideoThumbBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private UploadedVideoThumbBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field id 0 is the included binding, as onFieldChange shows. bindings[1] is that
        // binding, and bindings[3] and [2] are the two image views in the parent constructor's
        // order.
        super(bindingComponent, view, 1
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (UploadedVideoThumbLayBinding) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes its views rebind too.
        contentLay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding.
        if (contentLay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so it observes under the same lifecycle as this binding.
        contentLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included layout's binding.
                return onChangeIncludedLayout((UploadedVideoThumbLayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedLayout(UploadedVideoThumbLayBinding IncludedLayout, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change sets 0x1 and returns true; other property ids return
            // false and are ignored.
            case BR._all: {
                synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This binding has no bound values of its own, so a pass consists of running the child's
        // pending bindings.
        executeBindingsOn(contentLay);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentLay
        flag 1 (0x2L): null
    flag mapping end*/
}
